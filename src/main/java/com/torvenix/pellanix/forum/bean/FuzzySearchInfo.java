package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A suggestion of the search box as the user types: an app's id and name. */
public class FuzzySearchInfo implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
