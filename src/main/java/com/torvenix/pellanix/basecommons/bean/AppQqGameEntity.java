package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The QQ mini-game a game entry opens.
 */
public class AppQqGameEntity implements Serializable {
    private long appId;
    private String qqAppId;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

}
