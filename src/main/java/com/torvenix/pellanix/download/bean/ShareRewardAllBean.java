package com.torvenix.pellanix.download.bean;

/**
 * The rewards of a share and their sum.
 */
public class ShareRewardAllBean {
    private long totalAmount;

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

}
