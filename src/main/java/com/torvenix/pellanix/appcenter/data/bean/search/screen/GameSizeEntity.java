package com.torvenix.pellanix.appcenter.data.bean.search.screen;

/** A package-size range of the filters. */
public class GameSizeEntity {
    private String name;
    private int minSize;
    private int maxSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
