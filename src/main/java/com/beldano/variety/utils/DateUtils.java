/*
 * Converts between Date, epoch milliseconds and text. Each call builds a new SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between threads. A failed parse becomes null, or 0 for
 * the millisecond form.
 */
package com.beldano.variety.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text in a given pattern.
 */
public class DateUtils {

    /** The text as a Date in the pattern (null when it does not fit). */
    public static Date parseDate(String text, String pattern) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
            // of failing. parse(String) also accepts text that only begins with a match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | RuntimeException e) {
            // The RuntimeException catch also turns a null text or an invalid pattern into null.
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String dateToStringDate(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String millisToStringDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /** The text's time in milliseconds (0 when it does not fit the pattern). */
    public static long string2Millis(String text, String pattern) {
        Date date = parseDate(text, pattern);
        // 0 is also the epoch itself, so a caller cannot tell a failed parse from that instant.
        return date == null ? 0 : date.getTime();
    }
}
