package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The answer to sharing an app. */
public class ShareSuccess {
    private int appId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
