package com.torvenix.pellanix.basecommons.bean;

/**
 * Whether account trading asks for verification: recycleSwitch 1 for on.
 */
public class AccountTransactionVerifyBean {
    private int recycleSwitch;

    public int getRecycleSwitch() {
        return recycleSwitch;
    }

    public void setRecycleSwitch(int recycleSwitch) {
        this.recycleSwitch = recycleSwitch;
    }

}
