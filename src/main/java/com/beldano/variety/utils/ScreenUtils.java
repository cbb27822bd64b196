/*
 * Gives the screen width in pixels, read from the activity's display metrics.
 */
package com.beldano.variety.utils;

import android.app.Activity;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    public static int getScreenW(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
