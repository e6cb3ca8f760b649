package com.torvenix.pellanix.basecommons.bean;

/**
 * The VIP-day configuration.
 */
public class VipDayBean {
    private String activitySwitch;
    private String vipTagSwitch;
    private String startTime;
    private String endTime;
    private String jumpUrl;
    private java.util.List<String> showCode;
    private String tagContent;
    private String topPrefixContent;
    private String topSuffixContent;
    private String bottomContent;
    private String rechargeMoneyContent;
    private String upgradeVipContent;
    private int experienceVipValue;

    public String getActivitySwitch() {
        return activitySwitch;
    }

    public void setActivitySwitch(String activitySwitch) {
        this.activitySwitch = activitySwitch;
    }

    public String getVipTagSwitch() {
        return vipTagSwitch;
    }

    public void setVipTagSwitch(String vipTagSwitch) {
        this.vipTagSwitch = vipTagSwitch;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public java.util.List<String> getShowCode() {
        return showCode;
    }

    public void setShowCode(java.util.List<String> showCode) {
        this.showCode = showCode;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTopPrefixContent() {
        return topPrefixContent;
    }

    public void setTopPrefixContent(String topPrefixContent) {
        this.topPrefixContent = topPrefixContent;
    }

    public String getTopSuffixContent() {
        return topSuffixContent;
    }

    public void setTopSuffixContent(String topSuffixContent) {
        this.topSuffixContent = topSuffixContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getRechargeMoneyContent() {
        return rechargeMoneyContent;
    }

    public void setRechargeMoneyContent(String rechargeMoneyContent) {
        this.rechargeMoneyContent = rechargeMoneyContent;
    }

    public String getUpgradeVipContent() {
        return upgradeVipContent;
    }

    public void setUpgradeVipContent(String upgradeVipContent) {
        this.upgradeVipContent = upgradeVipContent;
    }

    public int getExperienceVipValue() {
        return experienceVipValue;
    }

    public void setExperienceVipValue(int experienceVipValue) {
        this.experienceVipValue = experienceVipValue;
    }

}
