/*
 * Adds one flag to ViewPager. When the flag is false the pager neither intercepts nor handles
 * touches, so swipes are ignored while setCurrentItem still works.
 */
package com.beldano.variety.view.widgets.autoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (setScanScroll(false)); pages still change in code.
 */
public class AutoViewPager extends ViewPager {
    private boolean scanScroll = true;

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, the && short-circuits: the super call is skipped and false is
        // returned, so no drag ever starts.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
