/*
 * Passes every scroll change of this NestedScrollView to one registered listener, which gets the
 * new vertical offset as a float.
 */
package com.beldano.variety.tuniu.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its vertical scroll position, so a screen can animate its header.
 */
public class AnimationNestedScrollView extends NestedScrollView {

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float scrollY);
    }

    private OnAnimationScrollChangeListener listener;

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own scroll handling is done before the listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only t, the new vertical offset in pixels (0 at the top), is passed on; the
            // horizontal and old values are dropped.
            listener.onScrollChanged(t);
        }
    }
}
