package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Asks the cloud screen in front to show (1004) or hide (1005) its progress dialog, or to toast (1006) msg.
 */
public class CloudFileDialogEvent {
    public int status;
    public String msg;

    public CloudFileDialogEvent() {
    }

    public CloudFileDialogEvent(int status, String msg) {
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
