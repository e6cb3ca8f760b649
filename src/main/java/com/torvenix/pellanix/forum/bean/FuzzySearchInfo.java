package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity;

import java.io.Serializable;
import java.util.List;

/** A suggestion of the search box as the user types: an app's id and name. */
public class FuzzySearchInfo implements Serializable {
    private long id;
    private String name;
    /** The search box's grouped suggestions: tags, feature properties, then apps. */
    private List<SearchResultCollectionEntity> tags;
    private List<SearchResultCollectionEntity> featureProperties;
    private List<SearchResultCollectionEntity> apps;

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

    public List<SearchResultCollectionEntity> getTags() {
        return tags;
    }

    public void setTags(List<SearchResultCollectionEntity> tags) {
        this.tags = tags;
    }

    public List<SearchResultCollectionEntity> getFeatureProperties() {
        return featureProperties;
    }

    public void setFeatureProperties(List<SearchResultCollectionEntity> featureProperties) {
        this.featureProperties = featureProperties;
    }

    public List<SearchResultCollectionEntity> getApps() {
        return apps;
    }

    public void setApps(List<SearchResultCollectionEntity> apps) {
        this.apps = apps;
    }
}
