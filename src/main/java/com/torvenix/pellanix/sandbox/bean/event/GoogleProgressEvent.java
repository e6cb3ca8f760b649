package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Download and install progress of the Google framework (type names the step).
 */
public class GoogleProgressEvent {
    public int type;
    public int progress;

    public GoogleProgressEvent() {
    }

    public GoogleProgressEvent(int type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
