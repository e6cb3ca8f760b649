package com.torvenix.pellanix.basecommons.bean;

/**
 * The state of an account for sale.
 */
public class TradingCommodityInfo {
    private int status;
    private String orderNo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
