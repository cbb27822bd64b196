/*
 * Declares the three no-argument callbacks that subclasses call from their yes, no and close
 * buttons. Otherwise it is a plain AppCompatDialog on the given context.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's small dialogs, with the button listeners they take.
 */
public class BaseDialog extends AppCompatDialog {

    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public BaseDialog(Context context) {
        super(context);
    }
}
