package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Result of a cloud-save upload or download done by the 64-bit sandbox (stauts 1 success, 2 failure, 3 review switch), with the object name or message.
 */
public class Mod64CloudEvent {
    public int stauts;
    public String objecName;
    public int status;
    public String msg;
    /** The save the event is about. */
    public String url;

    public Mod64CloudEvent() {
    }

    public Mod64CloudEvent(int stauts, String objecName, int status, String msg) {
        this.stauts = stauts;
        this.objecName = objecName;
        this.status = status;
        this.msg = msg;
    }

    public int getStauts() {
        return stauts;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

    public String getObjecName() {
        return objecName;
    }

    public void setObjecName(String objecName) {
        this.objecName = objecName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
