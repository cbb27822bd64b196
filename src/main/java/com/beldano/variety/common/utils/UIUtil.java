/*
 * Sizes come from the system resources, so they follow the device density rather than any window's
 * configuration.
 */
package com.beldano.variety.common.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * Size helpers.
 */
public class UIUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Moves a view that is drawn under the status bar down by the bar's height. */
    public static void paddingToStatusBar(View view) {
        if (view == null) {
            return;
        }
        // Adds to the existing top padding, so calling it twice pads twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
