package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A hot search word, shown as the hint of a search box. */
public class HotWordsInfo implements Serializable {
    private String id;
    private String word;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
