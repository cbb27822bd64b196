/*
 * Wraps any reply's payload under data, read back through getData.
 */
package com.beldano.variety.tuikit.circle.bean;

/**
 * The envelope of the legacy circle service (DiscoverService).
 */
public class ResponseModel<T> {
    private T data;

    public T getData() {
        return data;
    }
}
