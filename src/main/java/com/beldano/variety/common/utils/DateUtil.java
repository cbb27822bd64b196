package com.beldano.variety.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic and labels for the date pickers: days are "yyyy-MM-dd" in the device's zone.
 */
public class DateUtil {

    /** "星期一" … "星期日" for the day holding the given time. */
    public static String getWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return names[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getYearMonthDate(long millis) {
        return getYearMonthDate(millis, "yyyy-MM-dd");
    }

    public static String getYearMonthDate(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** The date that lies the given number of days after (or before, when negative) the given one. */
    public static Date dayOrientation(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** "yyyy-MM-dd" to a date; null when the text is not such a day. */
    public static Date strToData(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Whole calendar days from the first date to the second (nights of a stay). */
    public static int calculateDay(Date from, Date to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / 86400000.0);
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
