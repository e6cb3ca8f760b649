package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A corner mark drawn over a game icon.
 */
public class AppCornerMarkEntity implements Serializable {
    private int id;
    private String cornerMarkUrl;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCornerMarkUrl() {
        return cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
