/*
 * Null-safe check for text that holds at least one character besides leading or trailing
 * whitespace.
 */
package com.beldano.variety.utils;

/**
 * String checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text holds something besides blanks. */
    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }
}
