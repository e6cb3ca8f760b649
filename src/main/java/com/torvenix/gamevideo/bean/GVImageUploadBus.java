package com.torvenix.gamevideo.bean;

/** The upload service's answer to a cover upload (flag 4). */
public class GVImageUploadBus {
    public boolean isUploadSuccess;

    public GVImageUploadBus(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }
}
