package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A screenshot of a game.
 */
public class AppScreenshotsEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
