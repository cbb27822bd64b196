/*
 * Turns a number from 0 to 99 into Chinese numerals using a table of the ten digits.
 */
package com.beldano.variety.utils;

/**
 * Numbers as Chinese numerals.
 */
public class NumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 1 → "一", 10 → "十", 12 → "十二", 25 → "二十五" (0 to 99). */
    public static String toChinese(int n) {
        // Single digits come straight from the table, and 0 gives the zero numeral.
        if (n < 10) {
            return DIGITS[n];
        }
        int tens = n / 10, ones = n % 10;
        // 10 gives tens 1, ones 0: no leading digit and no trailing digit, just the ten sign. 20
        // gives the digit two followed by the ten sign.
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
