/*
 * An AppCompatDialog whose content is inflated from the layout id passed in. Callers find and wire
 * its views themselves.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog that shows the given layout.
 */
public class PopDialog extends AppCompatDialog {

    public PopDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
