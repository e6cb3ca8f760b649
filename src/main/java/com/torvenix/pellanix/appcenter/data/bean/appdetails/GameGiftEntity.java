package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import java.util.List;

/** The gift bags of a game for the user, with the red dot of the gift tab. */
public class GameGiftEntity {
    private GiftBagRedDot giftBagRedDot;
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<GiftBagVoListEntity> giftBagVoList;

    public GiftBagRedDot getGiftBagRedDot() {
        return giftBagRedDot;
    }

    public void setGiftBagRedDot(GiftBagRedDot giftBagRedDot) {
        this.giftBagRedDot = giftBagRedDot;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagVoListEntity> getGiftBagVoList() {
        return giftBagVoList;
    }

    public void setGiftBagVoList(List<GiftBagVoListEntity> giftBagVoList) {
        this.giftBagVoList = giftBagVoList;
    }

    public static class GiftBagRedDot {
        private int state;
        private String code;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
