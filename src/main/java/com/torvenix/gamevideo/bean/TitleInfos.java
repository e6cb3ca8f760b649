package com.torvenix.gamevideo.bean;

/** A title image to show by a user's name, with its height and width. */
public class TitleInfos {
    public final String url;
    public final int height;
    public final int weight;

    public TitleInfos(String url, int height, int weight) {
        this.url = url;
        this.height = height;
        this.weight = weight;
    }
}
