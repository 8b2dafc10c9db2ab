/*
 * Wraps a possibly null value; isPresent tests for non-null, while get and getData both return it.
 */
package com.mobile.base.data.net;

/**
 * 可为空的请求结果
 */
public class NullableResult<T> {
    private final T data;

    public NullableResult(T data) {
        this.data = data;
    }

    public boolean isPresent() {
        return data != null;
    }

    public T get() {
        return data;
    }

    public T getData() {
        return data;
    }
}
