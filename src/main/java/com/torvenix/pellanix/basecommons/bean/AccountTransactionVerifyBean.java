package com.torvenix.pellanix.basecommons.bean;

/**
 * Whether account trading needs verification.
 */
public class AccountTransactionVerifyBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
