/*
 * Adds nothing to NestedScrollView. Both constructors only pass their arguments on, and layout
 * inflation uses the two-argument one.
 */
package com.beldano.variety.view.widgets.autoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the consume pages (id consume_scrollView).
 */
public class CustomView extends NestedScrollView {

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
