/*
 * Generic reply envelope with a status code, a message and a payload of type T, plus encData,
 * which this class exposes only through a getter. The two-argument constructor leaves data null.
 */
package com.androidx.lv.base.http;

public class BaseRes<T> {

    private int code;
    private String msg;
    private T data;
    private String encData;

    public BaseRes() {
    }

    public BaseRes(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getEncData() {
        return encData;
    }
}
