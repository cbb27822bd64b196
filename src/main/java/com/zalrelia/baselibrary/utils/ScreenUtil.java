/*
 * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 after truncation.
 */
package com.zalrelia.baselibrary.utils;

import android.content.res.Resources;

/**
 * Screen measures from the system's display metrics, so they work before any Context exists.
 */
public class ScreenUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
