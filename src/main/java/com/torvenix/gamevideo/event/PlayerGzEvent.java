package com.torvenix.gamevideo.event;

/** The signed-in user followed (true) or unfollowed a user from that user's page. */
public class PlayerGzEvent {
    private final boolean gz;

    public PlayerGzEvent(boolean gz) {
        this.gz = gz;
    }

    public boolean isGz() {
        return gz;
    }
}
