/*
 * paddingToStatusBar adds the system status bar height to the view's current top padding, so
 * calling it twice adds the height twice. Each click wrapper keeps its own time of the last
 * accepted tap.
 */
package com.zalrelia.baselibrary.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * View helpers: status-bar padding, and click listeners that ignore a second tap within half a
 * second.
 */
public class ViewUtils {
    private static final long CLICK_INTERVAL = 500;

    public static void paddingToStatusBar(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is missing, nothing is added.
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // last == 0 always lets the first tap through. A tap 300 ms after an accepted one
                // is dropped and does not move last, so the 500 ms window still counts from the
                // accepted tap.
                if (now - last >= CLICK_INTERVAL || last == 0) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
