/*
 * Adds nothing to ConfirmDialog. The constructor only forwards the context, so every setter
 * behaves the same.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;

/**
 * The title/message/yes/no confirmation dialog, as ConfirmDialog.
 */
public class ConfirmDialog1 extends ConfirmDialog {
    public ConfirmDialog1(Context context) {
        super(context);
    }
}
