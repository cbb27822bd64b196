/*
 * Reads the oil endpoints' reply as a numeric code, a message and the typed payload; the fields
 * can only be read.
 */
package com.beldano.variety.http.response;

/**
 * Envelope of the oil endpoints: {code, msg, data}.
 */
public class Response<T> {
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
