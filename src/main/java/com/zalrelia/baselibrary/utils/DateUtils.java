/*
 * Parses in the device's default time zone, since no zone is set on the format. null, or text
 * whose start cannot be read, gives 0 instead of an exception.
 */
package com.zalrelia.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 when it cannot be read. */
    public static long formatTimeToData(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
