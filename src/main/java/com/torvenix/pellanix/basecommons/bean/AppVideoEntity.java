package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The video of a game.
 */
public class AppVideoEntity implements Serializable {
    private String url;
    private String thumbnail;
    private String bannerImageUrl;
    private String machineDemoVideoUrl;
    private String machineDemoVideoCover;
    private String displayWay;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getMachineDemoVideoUrl() {
        return machineDemoVideoUrl;
    }

    public void setMachineDemoVideoUrl(String machineDemoVideoUrl) {
        this.machineDemoVideoUrl = machineDemoVideoUrl;
    }

    public String getMachineDemoVideoCover() {
        return machineDemoVideoCover;
    }

    public void setMachineDemoVideoCover(String machineDemoVideoCover) {
        this.machineDemoVideoCover = machineDemoVideoCover;
    }

    public String getDisplayWay() {
        return displayWay;
    }

    public void setDisplayWay(String displayWay) {
        this.displayWay = displayWay;
    }

}
