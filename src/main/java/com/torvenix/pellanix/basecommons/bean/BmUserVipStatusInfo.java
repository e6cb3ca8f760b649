package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's VIP state for a gift.
 */
public class BmUserVipStatusInfo {
    private int condition;
    private String text;
    private String bmdGiftCdk;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBmdGiftCdk() {
        return bmdGiftCdk;
    }

    public void setBmdGiftCdk(String bmdGiftCdk) {
        this.bmdGiftCdk = bmdGiftCdk;
    }

}
