package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The top-list rank of a game under a tag.
 */
public class TagAppTop implements Serializable {
    private int tagId;
    private String tagName;
    private int order;
    private int customCategoryId;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCustomCategoryId() {
        return customCategoryId;
    }

    public void setCustomCategoryId(int customCategoryId) {
        this.customCategoryId = customCategoryId;
    }

}
