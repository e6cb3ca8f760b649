package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A characteristic (feature property) of a game.
 */
public class GameCharacteristicEntity implements Serializable {
    private long id;
    private String name;
    private int customCategoryId;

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

    public int getCustomCategoryId() {
        return customCategoryId;
    }

    public void setCustomCategoryId(int customCategoryId) {
        this.customCategoryId = customCategoryId;
    }

}
