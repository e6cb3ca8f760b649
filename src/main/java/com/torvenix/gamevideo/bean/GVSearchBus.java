package com.torvenix.gamevideo.bean;

/** The game picked to link a video to. */
public class GVSearchBus {
    private final String id;
    private final String name;

    public GVSearchBus(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
