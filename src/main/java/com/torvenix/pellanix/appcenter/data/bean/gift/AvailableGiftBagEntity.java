package com.torvenix.pellanix.appcenter.data.bean.gift;

import java.util.List;

/** The gift bags the user may still receive, by game. */
public class AvailableGiftBagEntity {
    private int total;
    private List<AppGiftBagEntity> appInfoAvailableGiftList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AppGiftBagEntity> getAppInfoAvailableGiftList() {
        return appInfoAvailableGiftList;
    }

    public void setAppInfoAvailableGiftList(List<AppGiftBagEntity> appInfoAvailableGiftList) {
        this.appInfoAvailableGiftList = appInfoAvailableGiftList;
    }
}
