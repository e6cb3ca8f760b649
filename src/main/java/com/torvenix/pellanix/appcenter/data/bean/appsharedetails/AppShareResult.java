package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The result of sharing an app, as the share screens show it. */
public class AppShareResult {
    private boolean requestSuccess;
    private int appId;
    private int status;
    private String packageName;
    private String msg;

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getRequestSuccess() { return requestSuccess; }
}
