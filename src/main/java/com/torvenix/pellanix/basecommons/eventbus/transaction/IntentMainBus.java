package com.torvenix.pellanix.basecommons.eventbus.transaction;

/**
 * Asks the main screen to open a page: status 0 the game detail of appId, 1 phone binding.
 */
public final class IntentMainBus {
    private int status;
    private String appId;

    public IntentMainBus(int status, String appId) {
        this.status = status;
        this.appId = appId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
