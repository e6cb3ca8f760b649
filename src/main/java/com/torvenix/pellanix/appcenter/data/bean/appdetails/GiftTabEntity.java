package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** Which gift tabs a game has. */
public class GiftTabEntity {
    private int giftBagCount;
    private int vipGiftBagCount;
    private int rechargeGiftBagCount;

    public int getGiftBagCount() {
        return giftBagCount;
    }

    public void setGiftBagCount(int giftBagCount) {
        this.giftBagCount = giftBagCount;
    }

    public int getVipGiftBagCount() {
        return vipGiftBagCount;
    }

    public void setVipGiftBagCount(int vipGiftBagCount) {
        this.vipGiftBagCount = vipGiftBagCount;
    }

    public int getRechargeGiftBagCount() {
        return rechargeGiftBagCount;
    }

    public void setRechargeGiftBagCount(int rechargeGiftBagCount) {
        this.rechargeGiftBagCount = rechargeGiftBagCount;
    }
}
