package com.torvenix.pellanix.basecommons.bean;

/**
 * A reserved game to download when it is out.
 */
public class AutomaticDownloadEntity {
    private long appId;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

}
