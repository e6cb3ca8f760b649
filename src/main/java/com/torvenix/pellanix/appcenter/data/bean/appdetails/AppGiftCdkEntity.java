package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** A gift code just received. */
public class AppGiftCdkEntity {
    private String cdk;
    private int remainNum;

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }
}
