/*
 * Checks phone-number text against one precompiled pattern.
 */
package com.lanvodex.linshu.driver.utils;

import java.util.regex.Pattern;

public class ValidationUtils {

    /** 11 digits, a 1 and then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        // Null gives false; matches() must cover the whole string, so "13800000000 " with a
        // trailing space fails.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
