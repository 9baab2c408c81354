package com.lanvodex.linshu.driver.utils;

/**
 * 判空工具
 */
public class CheckEmptyUtil {

    public static boolean isEmpty(Object object) {
        return object == null;
    }
}
