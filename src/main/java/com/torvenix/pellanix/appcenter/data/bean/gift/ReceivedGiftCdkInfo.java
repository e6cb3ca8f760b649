package com.torvenix.pellanix.appcenter.data.bean.gift;

import java.util.List;

/** The gift codes the user received, by game. */
public class ReceivedGiftCdkInfo {
    private int total;
    private List<CollectionRecordsInfo> userGiftBagList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CollectionRecordsInfo> getUserGiftBagList() {
        return userGiftBagList;
    }

    public void setUserGiftBagList(List<CollectionRecordsInfo> userGiftBagList) {
        this.userGiftBagList = userGiftBagList;
    }
}
