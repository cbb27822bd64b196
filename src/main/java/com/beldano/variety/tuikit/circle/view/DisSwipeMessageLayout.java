/*
 * A horizontal row whose last child is a button laid out past the visible width. A leftward swipe
 * of more than 20 px scrolls the row by that child's width to reveal it. Any other release scrolls
 * the row back. The static viewCache holds the one row currently open, so opening another row
 * closes it, and outside code can fetch it to close it.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A message row that slides left to show its delete button; the row slid last is remembered so
 * a tap elsewhere can close it.
 */
public class DisSwipeMessageLayout extends LinearLayout {
    private static DisSwipeMessageLayout viewCache;
    private float downX;

    public DisSwipeMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public static DisSwipeMessageLayout getViewCache() {
        return viewCache;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only a leftward distance counts. Down at x 300 and up at x 250 gives 50 > 20 and
            // opens the row, while a short or rightward move closes it.
            if (downX - ev.getX() > 20 && getChildCount() > 1) {
                if (viewCache != null && viewCache != this) {
                    viewCache.smoothClose();
                }
                // The scroll jumps at once by the last child's width, which is the part of the row
                // that is hidden when closed.
                scrollTo(getChildAt(getChildCount() - 1).getWidth(), 0);
                viewCache = this;
            } else {
                smoothClose();
            }
        }
        // Every event is consumed, including the down, so the row keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void smoothClose() {
        scrollTo(0, 0);
        // The cache is cleared only if it points to this row, so closing a different row leaves
        // the open one recorded.
        if (viewCache == this) {
            viewCache = null;
        }
    }
}
