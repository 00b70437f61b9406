// Stand-in for the com.szx utility library's ResponseVo: the {code, msg, data} envelope of every server reply ("1" = success).
package com.szx.rx.http;

public class ResponseVo<T> {

    private String code;
    private String msg;
    private T data;

    public ResponseVo(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
