package com.torvenix.pellanix.basecommons.bean;

/**
 * The results of a search: direct hits, or a fallback list named by searchDataName.
 */
public class MergeSearchEntity {
    private java.util.List<AppInfoEntity> appSearchResults;
    private java.util.List<AppInfoEntity> appInfos;
    private String searchDataName;
    private int dataType;

    public java.util.List<AppInfoEntity> getAppSearchResults() {
        return appSearchResults;
    }

    public void setAppSearchResults(java.util.List<AppInfoEntity> appSearchResults) {
        this.appSearchResults = appSearchResults;
    }

    public java.util.List<AppInfoEntity> getAppInfos() {
        return appInfos;
    }

    public void setAppInfos(java.util.List<AppInfoEntity> appInfos) {
        this.appInfos = appInfos;
    }

    public String getSearchDataName() {
        return searchDataName;
    }

    public void setSearchDataName(String searchDataName) {
        this.searchDataName = searchDataName;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

}
