/*
 * Converts density-independent sizes to pixels and reads the screen's pixel size from the
 * context's display metrics.
 */
package com.beldano.variety.tuikit.circle.util;

import android.content.Context;

/**
 * Sizes in pixels.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, and 27.5 + 0.5 casts to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
