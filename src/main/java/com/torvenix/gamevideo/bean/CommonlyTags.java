package com.torvenix.gamevideo.bean;

/** A tag the user gave the video. */
public class CommonlyTags {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
