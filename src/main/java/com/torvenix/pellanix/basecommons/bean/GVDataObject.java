package com.torvenix.pellanix.basecommons.bean;

/**
 * A result of the video and forum APIs: {state, msg, data}, state "1" for success.
 */
public class GVDataObject<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

}
