/*
 * Mutable status event for a video fragment. The constructor sets the status, progress starts at
 * 0, and the identification and image path stay null until set. Any holder of an instance sees
 * later setter changes.
 */
package com.torvenix.pellanix.basecommons.eventbus.gamevideo;

public final class VideoFragmentBus {
    private int status;
    /**
     * Plain int with no range check, so the setter keeps any value, negative or above 100.
     */
    private int progress;
    private String identification;
    private String imagePath;


    public VideoFragmentBus(int status){
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final String getIdentification() {
        return identification;
    }

    public final void setIdentification(String identification) {
        this.identification = identification;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
