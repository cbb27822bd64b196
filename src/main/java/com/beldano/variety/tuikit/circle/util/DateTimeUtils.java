/*
 * Reads the server's time strings into Dates and splits a Date into calendar parts. parseDateTime
 * tries three patterns from the most precise to the least and falls back to the current time, so
 * it never returns null. The getters read year, month and day through a Calendar in the device's
 * default time zone.
 */
package com.beldano.variety.tuikit.circle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The server's "yyyy-MM-dd HH:mm:ss" times and their parts.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /** The time, or now when it can't be read. */
    public static Date parseDateTime(String text) {
        if (text != null) {
            // The patterns go from longest to shortest. parse reads from the start of the text and
            // ignores anything left over, so a full text matches the first pattern. A text holding
            // only a date fails the first two patterns and is read as midnight by the third.
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    // A new SimpleDateFormat is made on every try because that class is not
                    // thread-safe. The default lenient parsing rolls out-of-range fields over
                    // instead of failing.
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
                } catch (ParseException ignored) {
                    // the next pattern
                }
            }
        }
        return new Date();
    }

    public static Integer getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static Integer getMonth(Date date) {
        // Calendar.MONTH counts from zero, so January comes back as 0 and is returned as 1.
        return field(date, Calendar.MONTH) + 1;
    }

    public static Integer getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }
}
