package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A title (badge) a user wears: its id and the URL of its image. */
public class TitleInfo implements Serializable {
    public String id;
    public String url;

    public TitleInfo() {
    }

    public TitleInfo(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
