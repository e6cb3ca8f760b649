package com.torvenix.gamevideo.bean;

/** A hot search word of the game-video search page. */
public class GVSearchWordBean {
    private String content;

    public String getContent() {
        return content;
    }
}
