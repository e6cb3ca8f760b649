package com.torvenix.pellanix.appcenter.data.bean.gift;

/** A gift code the user received. */
public class UserGiftBagInfo {
    private int id;
    private String giftBagName;
    private String introduction;
    private String cdk;
    private String validEndTime;
    private String bagFormStr;
    private Boolean drawback = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftBagName() {
        return giftBagName;
    }

    public void setGiftBagName(String giftBagName) {
        this.giftBagName = giftBagName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getBagFormStr() {
        return bagFormStr;
    }

    public void setBagFormStr(String bagFormStr) {
        this.bagFormStr = bagFormStr;
    }

    public Boolean getDrawback() {
        return drawback;
    }

    public void setDrawback(Boolean drawback) {
        this.drawback = drawback;
    }
}
