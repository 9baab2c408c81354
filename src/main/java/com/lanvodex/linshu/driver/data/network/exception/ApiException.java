package com.lanvodex.linshu.driver.data.network.exception;

/**
 * A failed request: the server's code and message, or a local one when the server was not reached.
 */
public class ApiException extends Exception {

    /** No answer from the server (connection, timeout, unreadable body). */
    public static final int NETWORK_ERROR = -1;

    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * getMessage() here gives the cause's text; read the message field for the fixed user-facing
     * text.
     */
    public ApiException(Throwable cause) {
        super(cause);
        this.code = NETWORK_ERROR;
        this.message = "网络连接失败，请稍后重试";
    }
}
