package com.torvenix.pellanix.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/**
 * A game recommended for rating.
 */
public class RecommendPopBean {
    private String text;
    private String averageScore;
    private AppInfoEntity appInfo;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

}
