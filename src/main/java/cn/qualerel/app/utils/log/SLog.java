/*
 * A thin wrapper over Log.d; the tag and message pass through unchanged.
 */
package cn.qualerel.app.utils.log;

import android.util.Log;

/**
 * The module's log: debug lines go to Android's log under the caller's tag.
 */
public class SLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
