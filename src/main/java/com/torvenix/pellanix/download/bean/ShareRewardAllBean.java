package com.torvenix.pellanix.download.bean;

/**
 * The rewards of a share and their sum.
 */
public class ShareRewardAllBean {
    private int totalAmount;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

}
