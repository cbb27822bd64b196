/*
 * An AppCompatTextView with only the inflation constructor, so it can be declared in XML layouts
 * but cannot be created from a Context alone.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The circle's text button.
 */
public class TbcTextView extends AppCompatTextView {
    public TbcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
