/*
 * Keeps the application context, not the caller's, in a static field, so no activity is held alive
 * by it.
 */
package cn.qualerel.app.utils;

import android.content.Context;

/**
 * Search support; holds the application context for later searches.
 */
public class SearchUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
