package com.torvenix.pellanix.bean;

import java.io.Serializable;

/**
 * An award of a VIP level.
 */
public class AwardBean implements Serializable {
    private String name;
    private String icon;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
