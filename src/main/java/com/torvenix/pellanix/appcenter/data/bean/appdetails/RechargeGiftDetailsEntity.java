package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The answer to receiving a recharge gift. */
public class RechargeGiftDetailsEntity {
    private String cdk;
    private int receiveState;

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }
}
