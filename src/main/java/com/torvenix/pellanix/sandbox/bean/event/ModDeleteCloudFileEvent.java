package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Result of deleting cloud saves for the in-game float window (status 1 success, -1 failure).
 */
public class ModDeleteCloudFileEvent {
    public int status;
    public String msg;

    public ModDeleteCloudFileEvent() {
    }

    public ModDeleteCloudFileEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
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
}
