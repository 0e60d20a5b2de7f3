/*
 * Carries a numeric code and an optional payload along with the message. Error handlers can branch
 * on getCode() and read getDataInfo() instead of parsing text.
 */
package com.lorvovex.voicefun.base.request.exception;

/**
 * A failed request: the envelope's code (or -9 for a local failure), a message, and the envelope's
 * dataInfo when the server sent one with the error.
 */
public class ApiException extends Exception {

    private final int code;
    private final Object dataInfo;

    public ApiException(int code, String message) {
        // The two-argument form leaves dataInfo null.
        this(code, message, null);
    }

    public ApiException(int code, String message, Object dataInfo) {
        super(message);
        this.code = code;
        this.dataInfo = dataInfo;
    }

    public int getCode() {
        return code;
    }

    public Object getDataInfo() {
        return dataInfo;
    }
}
