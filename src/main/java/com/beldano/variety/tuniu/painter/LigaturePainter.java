package com.beldano.variety.tuniu.painter;

import android.content.Context;

import com.necer.painter.InnerPainter;

/**
 * 日历绘制: the plain month page of the date pickers (day numbers, the checked day marked, other
 * months and days outside the bookable range grey).
 */
public class LigaturePainter extends InnerPainter {

    public LigaturePainter(Context context) {
        super(context);
    }
}
