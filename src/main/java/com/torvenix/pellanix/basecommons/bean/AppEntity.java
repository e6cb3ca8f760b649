package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The app part of a game entry: its id, names, icon and start flags.
 */
public class AppEntity implements Serializable {
    private int id;
    private String name;
    private String masterName;
    private String nameSuffix;
    private String icon;
    private String summary;
    private int categoryId;
    private String jumpUrl;
    private int startMode;
    private int speedMode;
    private int startForeignAccelerator;
    private int supportSecondPlay;
    private int ageRating;
    private int antiAddictionGameFlag;
    private int outageNetworkStart;
    private long taurusGameId;
    private int gmGameId;
    private int state;
    private int showHide;
    private int virus;
    private String source;
    private int subscriptionApp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getSpeedMode() {
        return speedMode;
    }

    public int getStartForeignAccelerator() {
        return startForeignAccelerator;
    }

    public void setStartForeignAccelerator(int startForeignAccelerator) {
        this.startForeignAccelerator = startForeignAccelerator;
    }

    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    public int getSupportSecondPlay() {
        return supportSecondPlay;
    }

    public void setSupportSecondPlay(int supportSecondPlay) {
        this.supportSecondPlay = supportSecondPlay;
    }

    public int getAgeRating() {
        return ageRating;
    }

    public void setAgeRating(int ageRating) {
        this.ageRating = ageRating;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public int getOutageNetworkStart() {
        return outageNetworkStart;
    }

    public void setOutageNetworkStart(int outageNetworkStart) {
        this.outageNetworkStart = outageNetworkStart;
    }

    public long getTaurusGameId() {
        return taurusGameId;
    }

    public void setTaurusGameId(long taurusGameId) {
        this.taurusGameId = taurusGameId;
    }

    public int getGmGameId() {
        return gmGameId;
    }

    public void setGmGameId(int gmGameId) {
        this.gmGameId = gmGameId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShowHide() {
        return showHide;
    }

    public void setShowHide(int showHide) {
        this.showHide = showHide;
    }

    public int getVirus() {
        return virus;
    }

    public void setVirus(int virus) {
        this.virus = virus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSubscriptionApp() {
        return subscriptionApp;
    }

    public void setSubscriptionApp(int subscriptionApp) {
        this.subscriptionApp = subscriptionApp;
    }

}
