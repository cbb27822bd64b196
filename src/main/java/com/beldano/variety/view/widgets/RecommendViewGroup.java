/*
 * Measures and places children left to right with no spacing, starting a new row when the next
 * child would pass the available width. onMeasure and onLayout repeat the same wrap rule, so a
 * change to one must be made to the other, or children land outside the measured height.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children (search words) out in rows, wrapping to the next row when one is full. */
public class RecommendViewGroup extends ViewGroup {
    public RecommendViewGroup(Context context) {
        super(context);
    }

    public RecommendViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's size is taken whatever the mode; under UNSPECIFIED it may be 0, which puts
        // each child on its own row.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a child wider than the row on an empty row instead of wrapping first.
            // E.g. width 100 with children 60, 50, 30: 60 fits, 60+50 > 100 wraps, and 50+30 fits,
            // so the rows are [60] and [50, 30].
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            // A row is as tall as its tallest child, and the total height is the sum of the row
            // heights.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Padding and child margins are not added in either pass.
        setMeasuredDimension(width, y + rowHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width, which matches the measured width when the parent honours it.
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
