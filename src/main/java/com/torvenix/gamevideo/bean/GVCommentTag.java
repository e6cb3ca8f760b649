package com.torvenix.gamevideo.bean;

/** A tag shown above a video's comments. */
public class GVCommentTag {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
