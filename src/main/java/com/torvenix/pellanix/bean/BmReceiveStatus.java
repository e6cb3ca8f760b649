package com.torvenix.pellanix.bean;

/**
 * Whether a reward was received.
 */
public class BmReceiveStatus {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
