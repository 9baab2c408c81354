package com.lanvodex.linshu.driver.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空: null, 空字符串, 空集合和空 Map 都算空
 */
public class CheckEmptyUtil {

    private CheckEmptyUtil() {
    }

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
