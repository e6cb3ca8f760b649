package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;

/** A gift bag in a game's gift list, with the code the user got. */
public class GiftBagVoListEntity {
    private GiftBagEntity giftBag;
    private String cdk;
    private boolean isShow;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
