package com.obvatec.common.exception;

/**
 * A failed request: a transport or parse error turned into a code and a message that can be shown
 * to the user.
 */
public class ApiException extends RuntimeException {

    public final int code;
    private final String msg;

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    /**
     * The message meant for the user.
     */
    public String getMsg() {
        return msg;
    }
}
