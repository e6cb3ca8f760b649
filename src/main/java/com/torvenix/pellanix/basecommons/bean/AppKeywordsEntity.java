package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A keyword label of a game.
 */
public class AppKeywordsEntity implements Serializable {
    private int id;
    private String word;
    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
