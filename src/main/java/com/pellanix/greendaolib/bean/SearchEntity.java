package com.pellanix.greendaolib.bean;

/**
 * One search history entry: the key searched and when.
 */
public class SearchEntity {

    private Long id;
    private String key;
    private Long searchTime;

    public SearchEntity(Long id, String key, Long searchTime) {
        this.id = id;
        this.key = key;
        this.searchTime = searchTime;
    }

    public SearchEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }

}
