package com.torvenix.pellanix.basecommons.bean.search;

/**
 * A fuzzy-search suggestion: a tag or a property to search by.
 */
public class SearchResultCollectionEntity {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SearchResultCollectionEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
