// Stand-in for RxEasyHttp's ApiResult: the server envelope {code, msg, data}; success is code 0.
package com.zhouyou.http.model;

public class ApiResult<T> {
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

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
