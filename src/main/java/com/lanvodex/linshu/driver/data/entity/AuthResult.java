/*
 * Parses the raw map once, in the constructor; the getters only return what was found, and a null
 * map leaves both fields null.
 */
package com.lanvodex.linshu.driver.data.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus from the result map, result_code from its "result" text.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            // Splits on & and keeps the last pair that starts with result_code=; for
            // a=1&result_code="200" with removeBrackets true this gives 200, and with false it
            // gives "200" with its quotes.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = value(pair.substring("result_code=".length()), removeBrackets);
                }
            }
        }
    }

    private static String value(String value, boolean removeBrackets) {
        // The length check stops a lone quote character, which both starts and ends with a quote,
        // from reaching substring(1, 0), which would throw.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
