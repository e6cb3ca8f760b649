package com.torvenix.pellanix.sandbox.bean.event;

/**
 * A cloud save was downloaded into the game; url is the save it came from.
 */
public class CloudFileDownSuccessEvent {
    public String url;

    public CloudFileDownSuccessEvent() {
    }

    public CloudFileDownSuccessEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The save the recent download came from. */
    public String getFilePath() {
        return url;
    }
}
