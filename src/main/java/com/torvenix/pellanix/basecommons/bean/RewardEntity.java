package com.torvenix.pellanix.basecommons.bean;

/**
 * A reward: what, how many, until when.
 */
public class RewardEntity {
    private String name;
    private String icon;
    private int num;
    private int grantNum;
    private String validTips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGrantNum() {
        return grantNum;
    }

    public void setGrantNum(int grantNum) {
        this.grantNum = grantNum;
    }

    public String getValidTips() {
        return validTips;
    }

    public void setValidTips(String validTips) {
        this.validTips = validTips;
    }

}
