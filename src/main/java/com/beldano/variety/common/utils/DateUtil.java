/*
 * Parses and formats days as yyyy-MM-dd with the China locale, shifts dates by whole days through
 * Calendar, and names the week day in Chinese. Nights between two dates are counted after both are
 * cut back to midnight. Each call makes its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.beldano.variety.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic and day texts ("yyyy-MM-dd", the week day) for the booking calendars.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1. Sunday is 1 in Calendar, so it maps to index 0.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** "2026-12-14" as a Date (null when the text is not a day). */
    public static Date strToData(String text) {
        try {
            return new SimpleDateFormat(DAY, Locale.CHINA).parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** The date days days after (or before, when negative) date. */
    public static Date dayOrientation(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over into the next month or year, so the last day of a month plus 1
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Whole days from begin to end (nights of a stay). */
    public static int calculateDay(Date begin, Date end) {
        // Cutting both dates to midnight first makes 23:00 on one day to 01:00 on the next count
        // as 1 night, not 0 for the 2 hours between them.
        return (int) TimeUnit.MILLISECONDS.toDays(startOfDay(end) - startOfDay(begin));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The week day of a time, e.g. "周一". */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Same as the two-argument form with the yyyy-MM-dd pattern.
     */
    public static String getYearMonthDate(long millis) {
        return getYearMonthDate(millis, DAY);
    }

    public static String getYearMonthDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The day of date as "yyyy-MM-dd". */
    public static String getTime(Date date) {
        return getYearMonthDate(date.getTime());
    }
}
