package com.torvenix.pellanix.appcenter.data.bean.cashflow;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import java.util.List;

/** The exclusive vouchers of a game, with the user's sub-accounts. */
public class GameVouchersBean {
    private List<AppExclusivesBean> appExclusives;
    private List<ChildUsersBean> appExclusiveChildUsers;

    public List<AppExclusivesBean> getAppExclusives() {
        return appExclusives;
    }

    public void setAppExclusives(List<AppExclusivesBean> appExclusives) {
        this.appExclusives = appExclusives;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }
}
