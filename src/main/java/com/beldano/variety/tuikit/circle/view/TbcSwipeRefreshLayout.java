/*
 * Extends SwipeRefreshLayout with two setters. One moves the spinner's resting end point. The
 * other swaps the spinner's image by reaching the superclass's private spinner view through
 * reflection. If that field cannot be found, read or cast, the exception is swallowed and the
 * normal spinner keeps drawing.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/**
 * The circle's pull-to-refresh layout: a SwipeRefreshLayout whose spinner can be replaced by the
 * circle's own drawable and whose pull distance can be set.
 */
public class TbcSwipeRefreshLayout extends SwipeRefreshLayout {

    public TbcSwipeRefreshLayout(Context context) {
        super(context);
    }

    public TbcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far (px) the spinner travels when pulled. */
    public void setEndTarget(int end) {
        // false turns off the scale animation; end is measured in pixels from the top.
        setProgressViewEndTarget(false, end);
    }

    /** Shows the drawable in place of the standard spinner. */
    public void setProgressView(Drawable drawable) {
        try {
            // The field is looked up on SwipeRefreshLayout itself, because getDeclaredField only
            // sees fields declared by the class it is called on, not by its subclasses.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            f.setAccessible(true);
            ((ImageView) f.get(this)).setImageDrawable(drawable);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the standard spinner stays
        }
    }
}
