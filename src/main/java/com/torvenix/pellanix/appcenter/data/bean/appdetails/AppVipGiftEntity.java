package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** The VIP gift bags of a game for the user. */
public class AppVipGiftEntity {
    private int receive;
    private int userVipLevel;
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<GiftBagEntity> vipGiftBagVoList;

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagEntity> getVipGiftBagVoList() {
        return vipGiftBagVoList;
    }

    public void setVipGiftBagVoList(List<GiftBagEntity> vipGiftBagVoList) {
        this.vipGiftBagVoList = vipGiftBagVoList;
    }
}
