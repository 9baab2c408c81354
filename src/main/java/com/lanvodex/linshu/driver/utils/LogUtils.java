/*
 * Wraps android.util.Log so that a null message is logged as the text "null" instead of failing.
 */
package com.lanvodex.linshu.driver.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
