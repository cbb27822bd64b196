/*
 * True on API level 21 (Lollipop) and above.
 */
package com.zalrelia.baselibrary.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
