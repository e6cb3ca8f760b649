package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * Welfare texts of a game.
 */
public class AppBtExtendEntity implements Serializable {
    private String cloudGameUrl;
    private String welfareKeyword;
    private String welfareIntroduction;
    private String welfareDetails;
    private String vipIntroduction;
    private String couponWelfareKeyword;

    public String getCloudGameUrl() {
        return cloudGameUrl;
    }

    public void setCloudGameUrl(String cloudGameUrl) {
        this.cloudGameUrl = cloudGameUrl;
    }

    public String getWelfareKeyword() {
        return welfareKeyword;
    }

    public void setWelfareKeyword(String welfareKeyword) {
        this.welfareKeyword = welfareKeyword;
    }

    public String getWelfareIntroduction() {
        return welfareIntroduction;
    }

    public void setWelfareIntroduction(String welfareIntroduction) {
        this.welfareIntroduction = welfareIntroduction;
    }

    public String getWelfareDetails() {
        return welfareDetails;
    }

    public void setWelfareDetails(String welfareDetails) {
        this.welfareDetails = welfareDetails;
    }

    public String getVipIntroduction() {
        return vipIntroduction;
    }

    public void setVipIntroduction(String vipIntroduction) {
        this.vipIntroduction = vipIntroduction;
    }

    public String getCouponWelfareKeyword() {
        return couponWelfareKeyword;
    }

    public void setCouponWelfareKeyword(String couponWelfareKeyword) {
        this.couponWelfareKeyword = couponWelfareKeyword;
    }

}
