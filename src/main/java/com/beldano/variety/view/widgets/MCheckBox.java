/*
 * An AppCompatCheckBox with no behaviour of its own. Only the inflation constructor exists, so it
 * cannot be built in code from a context alone.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The tick beside a payment method.
 */
public class MCheckBox extends AppCompatCheckBox {

    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
