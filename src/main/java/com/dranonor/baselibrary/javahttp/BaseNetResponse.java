package com.dranonor.baselibrary.javahttp;

/**
 * The server's answer envelope as the Retrofit client reads it.
 */
public class BaseNetResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getErrorCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
