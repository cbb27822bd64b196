/*
 * Converts density-independent pixels to whole pixels, rounded to the nearest; for example, 10dp
 * at density 1.5 gives 15.5, which becomes 15.
 */
package cn.qualerel.app.utils;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
