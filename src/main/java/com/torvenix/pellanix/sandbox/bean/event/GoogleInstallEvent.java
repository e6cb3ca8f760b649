package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Progress of installing the Google framework into the sandbox: type 0 started, 1 done, 2 failed.
 */
public class GoogleInstallEvent {
    public int type;

    public GoogleInstallEvent() {
    }

    public GoogleInstallEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
