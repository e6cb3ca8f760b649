package com.torvenix.gamevideo.event;

/** The signed-in user followed (gz) or unfollowed a video's author (user id, row position or -1). */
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
