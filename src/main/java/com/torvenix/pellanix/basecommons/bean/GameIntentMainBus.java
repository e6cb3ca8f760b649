package com.torvenix.pellanix.basecommons.bean;

/**
 * Asks the main screen to switch to a page.
 */
public class GameIntentMainBus {
    private String appId;
    private int status;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GameIntentMainBus(int status) {
        this.status = status;
    }

    public int getStauts() {
        return status;
    }
}
