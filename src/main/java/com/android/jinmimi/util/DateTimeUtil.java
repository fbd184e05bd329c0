/*
 * Formats millisecond timestamps as text through one private helper, using the device's default
 * time zone and Chinese locale rules.
 */
package com.android.jinmimi.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，时间为毫秒时间戳
 */
public class DateTimeUtil {

    // 今天：2018-05-01
    public static String getCurDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    // 2018-05-01 12:30:00
    public static String formatTimeType10(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    // 2018-05-01
    public static String formatTimeType11(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Each call builds its own SimpleDateFormat, so no formatter state is shared between threads.
     * For example, 0 in a UTC+8 zone gives "1970-01-01 08:00:00" with the full pattern.
     */
    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
