package com.torvenix.pellanix.appcenter.data.bean.search.screen;

/** A package-size range of the filters. */
public class GameSizeEntity {
    private String name;
    private long minSize;
    private long maxSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMinSize() {
        return minSize;
    }

    public void setMinSize(long minSize) {
        this.minSize = minSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }
}
