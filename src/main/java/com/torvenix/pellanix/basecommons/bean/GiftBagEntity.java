package com.torvenix.pellanix.basecommons.bean;

/**
 * A gift bag of a game.
 */
public class GiftBagEntity {
    private int id;
    private int appId;
    private String name;
    private int type;
    private long price;
    private String priceStr;
    private int remainNum;
    private int totalNum;
    private String cdk;
    private int restrictionVipLevel;
    private String introduction;
    private String remark;
    private int receive;
    private String validityStr;
    private String requireStr;
    private int bagForm;
    private int goodsId;
    private String holidayLabel;
    private int receiveTotal;
    private String validRechargeStartTime;
    private String validRechargeEndTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getRestrictionVipLevel() {
        return restrictionVipLevel;
    }

    public void setRestrictionVipLevel(int restrictionVipLevel) {
        this.restrictionVipLevel = restrictionVipLevel;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public int getBagForm() {
        return bagForm;
    }

    public void setBagForm(int bagForm) {
        this.bagForm = bagForm;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getHolidayLabel() {
        return holidayLabel;
    }

    public void setHolidayLabel(String holidayLabel) {
        this.holidayLabel = holidayLabel;
    }

    public int getReceiveTotal() {
        return receiveTotal;
    }

    public void setReceiveTotal(int receiveTotal) {
        this.receiveTotal = receiveTotal;
    }

    public String getValidRechargeStartTime() {
        return validRechargeStartTime;
    }

    public void setValidRechargeStartTime(String validRechargeStartTime) {
        this.validRechargeStartTime = validRechargeStartTime;
    }

    public String getValidRechargeEndTime() {
        return validRechargeEndTime;
    }

    public void setValidRechargeEndTime(String validRechargeEndTime) {
        this.validRechargeEndTime = validRechargeEndTime;
    }

}
