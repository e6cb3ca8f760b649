package com.torvenix.pellanix.basecommons.bean;

/**
 * A filing number shown at start, for one app name.
 */
public class FilingNumberEntity {
    private String appName;
    private String showText;
    private String jumpUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
