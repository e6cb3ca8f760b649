/*
 * Serializable holder for one keyword entry: app id, keyword id, name, colour string, type, custom
 * location and order. Each is a private field with a plain getter and setter and no checks.
 * AppListInfo carries a list of these as keywordList.
 */
package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

public class AppKeyWord implements Serializable {
    private int appId;
    private int customLocation;
    /**
     * Kept as a string exactly as given; nothing here parses or checks the colour.
     */
    private String keywordColor;
    private int keywordId;
    private String keywordName;
    private int keywordType;
    /**
     * Unset int fields read as 0, so an order of 0 cannot be told apart from a value never set.
     */
    private int order;

    public int getAppId() {
        return appId;
    }

    public int getCustomLocation() {
        return customLocation;
    }

    public String getKeywordColor() {
        return keywordColor;
    }

    public int getKeywordId() {
        return keywordId;
    }

    public String getKeywordName() {
        return keywordName;
    }

    public int getKeywordType() {
        return keywordType;
    }

    public int getOrder() {
        return order;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCustomLocation(int customLocation) {
        this.customLocation = customLocation;
    }

    public void setKeywordColor(String keywordColor) {
        this.keywordColor = keywordColor;
    }

    public void setKeywordId(int keywordId) {
        this.keywordId = keywordId;
    }

    public void setKeywordName(String keywordName) {
        this.keywordName = keywordName;
    }

    public void setKeywordType(int keywordType) {
        this.keywordType = keywordType;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
