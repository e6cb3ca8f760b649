package com.torvenix.virutalbox_floating.bean;

/**
 * Settings the host gives the float window: the tutorial videos of the connect (auto-click) and
 * recorder tools.
 */
public class FloatConfigBean {
    private String connect_videoUrl;
    private String recorder_videourl;

    public String getConnect_videoUrl() {
        return connect_videoUrl;
    }

    public void setConnect_videoUrl(String connect_videoUrl) {
        this.connect_videoUrl = connect_videoUrl;
    }

    public String getRecorder_videourl() {
        return recorder_videourl;
    }

    public void setRecorder_videourl(String recorder_videourl) {
        this.recorder_videourl = recorder_videourl;
    }
}
