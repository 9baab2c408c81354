package com.lanvodex.linshu.driver.data.network.http;

/**
 * The server's envelope around every answer: code 200 carries data, any other code carries msg.
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    /**
     * An envelope with no code reads as 0 and so counts as a failure.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
