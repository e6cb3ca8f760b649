package com.torvenix.pellanix.appcenter.data.bean.home;

/** Whether the user has taken part in a home activity (answered without the envelope). */
public class BmHomeActivityInfo {
    private int status;
    private String msg;
    private boolean isContent;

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

    public boolean isContent() {
        return isContent;
    }

    public void setContent(boolean isContent) {
        this.isContent = isContent;
    }
}
