package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** A game with the gift bags the user may receive. */
public class AppGiftBagEntity {
    private AppEntity appInfo;
    private List<GiftBagEntity> giftBagList;
    private boolean isShowExpand;

    public AppEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppEntity appInfo) {
        this.appInfo = appInfo;
    }

    public List<GiftBagEntity> getGiftBagList() {
        return giftBagList;
    }

    public void setGiftBagList(List<GiftBagEntity> giftBagList) {
        this.giftBagList = giftBagList;
    }

    public boolean isShowExpand() {
        return isShowExpand;
    }

    public void setShowExpand(boolean isShowExpand) {
        this.isShowExpand = isShowExpand;
    }
}
