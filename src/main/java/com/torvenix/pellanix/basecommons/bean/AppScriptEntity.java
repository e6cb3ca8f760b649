package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The script attached to a game.
 */
public class AppScriptEntity implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
