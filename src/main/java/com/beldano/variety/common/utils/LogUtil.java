/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null".
 * The one-argument e logs under the tag LogUtil.
 */
package com.beldano.variety.common.utils;

import android.util.Log;

/**
 * Log helpers with the app's tags.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }
}
