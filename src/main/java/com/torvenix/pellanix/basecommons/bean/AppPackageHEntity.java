package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The H5 (web) package of a game.
 */
public class AppPackageHEntity implements Serializable {
    private int id;
    private String name;
    private String downloadUrl;
    private String playSwitchDownloadUrl;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPlaySwitchDownloadUrl() {
        return playSwitchDownloadUrl;
    }

    public void setPlaySwitchDownloadUrl(String playSwitchDownloadUrl) {
        this.playSwitchDownloadUrl = playSwitchDownloadUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
