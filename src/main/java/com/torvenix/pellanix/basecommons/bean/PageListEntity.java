package com.torvenix.pellanix.basecommons.bean;

/**
 * A page of items.
 */
public class PageListEntity<T> {
    private java.util.List<T> content;
    private int totalCount;

    public java.util.List<T> getContent() {
        return content;
    }

    public void setContent(java.util.List<T> content) {
        this.content = content;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
