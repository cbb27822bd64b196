/*
 * Adds no behaviour to SlidingScaleTabLayout: both constructors pass straight to the parent, so
 * tabs are built, selected and reported exactly as there.
 */
package com.beldano.variety.view.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The coupon centre's title row: a SlidingScaleTabLayout.
 */
public class MySlidingScaleTabLayout extends SlidingScaleTabLayout {

    public MySlidingScaleTabLayout(Context context) {
        super(context);
    }

    public MySlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
