package com.torvenix.pellanix.basecommons.bean;

/**
 * A game the user looked at.
 */
public class BrowseHistoryEntity {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
