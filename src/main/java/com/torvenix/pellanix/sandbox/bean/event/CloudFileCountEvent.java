package com.torvenix.pellanix.sandbox.bean.event;

/**
 * Count of the user's shared saves for one tab of the share screen (type 0 published, 1 under review).
 */
public class CloudFileCountEvent {
    public int type;
    public int count;

    public CloudFileCountEvent() {
    }

    public CloudFileCountEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
