/*
 * Only null and zero length count as empty; a string of spaces does not.
 */
package com.beldano.variety.common.utils;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
