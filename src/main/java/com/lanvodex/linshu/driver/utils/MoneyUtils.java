package com.lanvodex.linshu.driver.utils;

import java.math.BigDecimal;

/**
 * Amounts travel in fen (分); the screens show yuan (元).
 */
public class MoneyUtils {
    private MoneyUtils() {
    }

    /**
     * 分转元, two decimals: 12345 gives "123.45".
     */
    public static String parseYun(Long fen) {
        // A null amount throws when unboxed. movePointLeft(2) already leaves two decimals, so
        // setScale never has to round: 5 gives "0.05" and -150 gives "-1.50".
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
