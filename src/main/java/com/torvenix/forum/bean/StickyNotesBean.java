package com.torvenix.forum.bean;

import java.io.Serializable;

/** A pinned note of a board (its post id and title). */
public class StickyNotesBean implements Serializable {
    private int id;
    private String post_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }
}
