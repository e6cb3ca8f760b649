package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A game the user shared, with its audit state.
 */
public class BiuAppEntity implements Serializable {
    private long appId;
    private long userId;
    private String identification;
    private int state;
    private String stateStr;
    private String auditReason;
    private int gainPoints;
    private String gainPointsStr;
    private String shareDateStr;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getGainPoints() {
        return gainPoints;
    }

    public void setGainPoints(int gainPoints) {
        this.gainPoints = gainPoints;
    }

    public String getGainPointsStr() {
        return gainPointsStr;
    }

    public void setGainPointsStr(String gainPointsStr) {
        this.gainPointsStr = gainPointsStr;
    }

    public String getShareDateStr() {
        return shareDateStr;
    }

    public void setShareDateStr(String shareDateStr) {
        this.shareDateStr = shareDateStr;
    }

}
