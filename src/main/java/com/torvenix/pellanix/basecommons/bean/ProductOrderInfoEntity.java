package com.torvenix.pellanix.basecommons.bean;

/**
 * An order.
 */
public class ProductOrderInfoEntity {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
