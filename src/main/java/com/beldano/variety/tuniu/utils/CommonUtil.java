/*
 * Two helpers that read the display metrics of the given context's resources.
 */
package com.beldano.variety.tuniu.utils;

import android.content.Context;

/**
 * Sizes for the detail screens' scrolling header.
 */
public class CommonUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
