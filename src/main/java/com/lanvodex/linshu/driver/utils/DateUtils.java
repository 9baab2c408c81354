package com.lanvodex.linshu.driver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel as epoch milliseconds.
 */
public class DateUtils {
    private DateUtils() {
    }

    public static String convertToString(Long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
