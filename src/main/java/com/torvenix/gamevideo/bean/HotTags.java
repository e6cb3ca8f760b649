package com.torvenix.gamevideo.bean;

/** A tag of the hot list, which the tag editor offers for a video. */
public class HotTags {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
