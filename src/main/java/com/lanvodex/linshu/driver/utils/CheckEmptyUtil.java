/*
 * Decides emptiness by runtime type, and isNotEmpty is its negation.
 */
package com.lanvodex.linshu.driver.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具: null, empty text, an empty collection or map count as empty.
 */
public class CheckEmptyUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // Any other non-null value counts as non-empty, including arrays and text made only of
        // spaces.
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
