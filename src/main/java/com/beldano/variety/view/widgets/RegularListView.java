/*
 * Measures with an AT_MOST height so large that ListView sizes itself to the sum of all its rows,
 * instead of the height its parent offers.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that shows all its rows at full height, for lists inside a scrolling page. */
public class RegularListView extends ListView {
    public RegularListView(Context context) {
        super(context);
    }

    public RegularListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec holds for size; the top two
        // bits carry the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
