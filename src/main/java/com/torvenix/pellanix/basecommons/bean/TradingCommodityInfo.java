package com.torvenix.pellanix.basecommons.bean;

/**
 * The state of an account for sale and its order.
 */
public class TradingCommodityInfo {
    private String status;
    private String orderNo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
