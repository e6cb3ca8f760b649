package com.torvenix.pellanix.basecommons.bean;

/**
 * The state of a paid order: payStatus 1 when paid.
 */
public class PayResultBean {
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

}
