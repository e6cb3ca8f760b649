package com.torvenix.gamevideo.bean;

/** Upload progress (percent) of the video with this identification. */
public class VideoUploadBus {
    private final String identification;
    private final int progress;

    public VideoUploadBus(String identification, int progress) {
        this.identification = identification;
        this.progress = progress;
    }

    public String getIdentification() {
        return identification;
    }

    public int getProgress() {
        return progress;
    }
}
