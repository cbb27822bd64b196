/*
 * Forwards info messages to android.util.Log unchanged.
 */
package com.zalrelia.baselibrary.utils;

import android.util.Log;

/**
 * Log helper.
 */
public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
