/*
 * Formats epoch milliseconds as text and parses text back, with a fresh SimpleDateFormat on each
 * call in the default time zone. getDayOffset counts calendar days by moving both instants to
 * local midnight with startOfDay before dividing.
 */
package com.lanvodex.linshu.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期工具：表单上的日期一律为 yyyy-MM-dd，实体里存毫秒。
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    public static String dateFormat(Date date) {
        // A new formatter is built on each call because a shared SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    public static String convertToString(Long time) {
        // A null time throws NullPointerException when it is unboxed.
        return dateFormat(new Date(time));
    }

    /** 毫秒时间按给定格式转成文字, 如 "yyyy-MM-dd HH:mm:ss" */
    public static String convertToString(Long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 按 pattern 解析；解析不了返回 null。 */
    public static Long convertToLong(String date, String pattern) {
        try {
            // parse reads only as much of the text as the pattern matches, so trailing characters
            // are ignored; text that matches nothing ends up in the catch below.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar getCalendar(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /** 日历天数 time1 - time2：time1 在 time2 之后为正，之前为负。 */
    public static long getDayOffset(long time1, long time2) {
        // 四舍五入：夏令时的那一天不是整 24 小时
        return Math.round((startOfDay(time1) - startOfDay(time2)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(long time) {
        Calendar calendar = getCalendar(time);
        // Zeroing the fields below the day moves the instant to local midnight, so 23:59 and 00:01
        // of the next day are one day apart.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
