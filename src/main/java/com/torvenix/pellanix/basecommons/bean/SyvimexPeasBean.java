package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's peas balance.
 */
public class SyvimexPeasBean {
    private Integer amount;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

}
