package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's peas balance.
 */
public class SyvimexPeasBean {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
