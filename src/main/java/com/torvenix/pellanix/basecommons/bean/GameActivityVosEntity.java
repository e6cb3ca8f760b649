package com.torvenix.pellanix.basecommons.bean;

/**
 * The activities of a game.
 */
public class GameActivityVosEntity {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
