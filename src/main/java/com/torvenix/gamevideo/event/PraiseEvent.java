package com.torvenix.gamevideo.event;

/** A follow changed on a user's page: true followed, false unfollowed. */
public class PraiseEvent {
    private final Boolean praise;

    public PraiseEvent(Boolean praise) {
        this.praise = praise;
    }

    public Boolean getAdd() {
        return praise;
    }
}
