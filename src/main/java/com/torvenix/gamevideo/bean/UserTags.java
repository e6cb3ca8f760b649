package com.torvenix.gamevideo.bean;

/** A tag users gave the video. */
public class UserTags {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
