package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The vouchers and discount a game offers.
 */
public class DiscountAndAmountInfo implements Serializable {
    private int appId;
    private int faceAmountSum;
    private String discount;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getFaceAmountSum() {
        return faceAmountSum;
    }

    public void setFaceAmountSum(int faceAmountSum) {
        this.faceAmountSum = faceAmountSum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

}
