/*
 * Pairs a BmUserToken with a BmNewUserInfo detail object. The two fields are independent, and each
 * stays null until its setter is called.
 */
package com.torvenix.pellanix.basecommons.bean;

import com.pellanix.greendaolib.bean.BmUserToken;

public class BmUserInfo {
    private BmUserToken userToken;
    private BmNewUserInfo userDetail;

    public BmNewUserInfo getUserDetail() {
        return userDetail;
    }

    public BmUserToken getUserToken() {
        return userToken;
    }

    public void setUserDetail(BmNewUserInfo userDetail) {
        this.userDetail = userDetail;
    }

    public void setUserToken(BmUserToken userToken) {
        this.userToken = userToken;
    }
}
