/*
 * Treats null and whitespace-only strings alike as empty, so one check covers missing and blank
 * input.
 */
package com.beldano.variety.utils;

/**
 * Null-safe text checks; blank text counts as empty.
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
