/*
 * Rounds doubles to a number of decimals by way of their string form.
 */
package cn.qualerel.app.common.utils;

import java.math.BigDecimal;

public class NumberUtils {
    /** Rounds half up to the given number of decimals. */
    public static double keepPrecision(double value, int scale) {
        // Going through the string, 2.675 rounds to 2.68, not to the binary value's 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
