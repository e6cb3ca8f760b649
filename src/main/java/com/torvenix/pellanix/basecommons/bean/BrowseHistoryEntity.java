package com.torvenix.pellanix.basecommons.bean;

/**
 * A game the user looked at, and when.
 */
public class BrowseHistoryEntity {
    private AppInfoEntity appInfo;
    private String browseTime;

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

}
