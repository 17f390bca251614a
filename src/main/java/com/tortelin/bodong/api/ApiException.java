package com.tortelin.bodong.api;

/**
 * A reply whose code the app does not accept: the server's code and message.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
