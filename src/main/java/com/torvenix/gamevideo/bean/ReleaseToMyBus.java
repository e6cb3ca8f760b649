package com.torvenix.gamevideo.bean;

/** Tells the user's video lists to refresh: 0 the drafts and releases, 1 the videos under review. */
public class ReleaseToMyBus {
    public int type;

    public ReleaseToMyBus(int type) {
        this.type = type;
    }
}
