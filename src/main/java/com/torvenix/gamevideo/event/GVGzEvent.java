package com.torvenix.gamevideo.event;

/** A user was followed (gz true) or unfollowed; position is the row of the list that opened the page. */
public class GVGzEvent {

    private boolean gz;
    private String userId;
    private int position;

    public boolean isGz() {
        return gz;
    }

    public void setGz(boolean gz) {
        this.gz = gz;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
