package com.torvenix.pellanix.basecommons.bean;

/**
 * New games by publish date, and the layout to show them in.
 */
public class NewGamePublishEntity {
    private int sourceStyle;
    private java.util.List<AppInfoEntity> appInfos = new java.util.ArrayList<>();

    public int getSourceStyle() {
        return sourceStyle;
    }

    public void setSourceStyle(int sourceStyle) {
        this.sourceStyle = sourceStyle;
    }

    public java.util.List<AppInfoEntity> getAppInfos() {
        return appInfos;
    }

    public void setAppInfos(java.util.List<AppInfoEntity> appInfos) {
        this.appInfos = appInfos;
    }

}
