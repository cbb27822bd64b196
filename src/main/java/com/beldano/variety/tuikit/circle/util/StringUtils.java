/*
 * Text checks that accept null. isEmpty counts only null and zero length as empty, while
 * isNotBlank also treats text of spaces alone as empty.
 */
package com.beldano.variety.tuikit.circle.util;

/**
 * String checks of the circle screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when the text holds something besides blanks. */
    public static boolean isNotBlank(CharSequence s) {
        // trim strips characters up to U+0020, so tabs and newlines count as blank but a
        // full-width space does not.
        return s != null && s.toString().trim().length() > 0;
    }
}
