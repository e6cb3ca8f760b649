package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * Detail flags and texts of a game.
 */
public class AppDetailEntity implements Serializable {
    private String features;
    private String introduction;
    private String recommend;
    private String privacyPolicyUrl;
    private int outageNetworkStart;
    private int needGoogleFramework;
    private int frameworkSign;
    private int needRoleId;
    private int existRechargeRebated;
    private int existAutoRebated;
    private int supportCloudArchive;
    private int betaType;
    private String betaContent;

    public int getBetaType() {
        return betaType;
    }

    public void setBetaType(int betaType) {
        this.betaType = betaType;
    }

    public String getBetaContent() {
        return betaContent;
    }

    public void setBetaContent(String betaContent) {
        this.betaContent = betaContent;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public int getOutageNetworkStart() {
        return outageNetworkStart;
    }

    public void setOutageNetworkStart(int outageNetworkStart) {
        this.outageNetworkStart = outageNetworkStart;
    }

    public int getNeedGoogleFramework() {
        return needGoogleFramework;
    }

    public void setNeedGoogleFramework(int needGoogleFramework) {
        this.needGoogleFramework = needGoogleFramework;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public int getNeedRoleId() {
        return needRoleId;
    }

    public void setNeedRoleId(int needRoleId) {
        this.needRoleId = needRoleId;
    }

    public int getExistRechargeRebated() {
        return existRechargeRebated;
    }

    public void setExistRechargeRebated(int existRechargeRebated) {
        this.existRechargeRebated = existRechargeRebated;
    }

    public int getExistAutoRebated() {
        return existAutoRebated;
    }

    public void setExistAutoRebated(int existAutoRebated) {
        this.existAutoRebated = existAutoRebated;
    }

    public int getSupportCloudArchive() {
        return supportCloudArchive;
    }

    public void setSupportCloudArchive(int supportCloudArchive) {
        this.supportCloudArchive = supportCloudArchive;
    }


    /** Hint shown by the float ball while the game runs in the sandbox. */
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
