/*
 * Both public methods make the activity's content extend under the status bar. They differ only in
 * the color given to the bar: fully transparent, or a translucent dark tint. Both lay out the
 * window the same way through translucent.
 */
package com.beldano.variety.tuikit.circle.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lets a screen draw its header image under the status bar.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** A fully transparent status bar over the content (the view to offset is not used). */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        translucent(activity, Color.TRANSPARENT);
    }

    /** A half-dark status bar over the content (the view to offset is not used). */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        translucent(activity, 0x40000000);
    }

    private static void translucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets content draw behind the status bar. LAYOUT_STABLE keeps the
        // reported insets steady when bars show or hide. setSystemUiVisibility replaces any flags
        // set earlier on the decor view.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor is an API level 21 method. The color shows only when the window draws
        // system bar backgrounds and is not flagged translucent-status.
        window.setStatusBarColor(color);
    }
}
