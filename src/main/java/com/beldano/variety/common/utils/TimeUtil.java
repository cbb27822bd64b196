/*
 * Conversions for the group-buy countdown. Parsing is left to the base library's DateUtils, and
 * formatting is done here.
 */
package com.beldano.variety.common.utils;

import com.zalrelia.baselibrary.utils.DateUtils;

import java.util.Locale;

/**
 * Times of the group-buy countdown: a server time ("yyyy-MM-dd HH:mm:ss") as milliseconds, and a
 * remaining time as "HH:mm:ss" (days in front when there are any).
 */
public class TimeUtil {

    /** The server time as epoch milliseconds; 0 when it is missing or not a time. */
    public static long getStringToDate(String time) {
        return DateUtils.formatTimeToData(time);
    }

    /** 90061000 ms gives "1天01:01:01"; 3661000 ms gives "01:01:01". */
    public static String getTimeFormat(long millis) {
        // A negative remainder is clamped to 0 and shows 00:00:00. Leftover milliseconds are
        // dropped, not rounded.
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        // Hours are counted within the day, so 25 hours shows 1天01:00:00.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }
}
