package com.tortelin.bodong.entity;

/**
 * The envelope of every reply: code 200 is success, any other code is the server's refusal with
 * its message (9997: log in again). With secure != 0 the data comes encrypted (BaseEntitySecure).
 */
public class BaseEntity<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private int secure;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getSecure() {
        return secure;
    }

    public T getData() {
        return data;
    }

    public boolean isCodeInvalid() {
        return code != SUCCESS;
    }
}
