/*
 * Adapts InputPasswordDialog to the InputPasswordListener type by passing the listener's
 * callbackPassword as a method reference. All prompting is done by the parent.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;

import com.beldano.variety.view.widgets.dialog.InputPasswordDialog;

/**
 * Asks for the 6-digit payment password; the sixth digit hands it to the listener and closes
 * (the prompt of {@link InputPasswordDialog}, under the listener type its callers use).
 */
public class InputPwdDialog extends InputPasswordDialog {

    public interface InputPasswordListener {
        void callbackPassword(String password);
    }

    public InputPwdDialog(Context context, InputPasswordListener listener) {
        // The method reference is bound here, so a null listener fails at construction rather than
        // at entry.
        super(context, listener::callbackPassword);
    }
}
