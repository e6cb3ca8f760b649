package com.torvenix.pellanix.basecommons.bean;

import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity;
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean;

/**
 * What a share password opens: the game and its uploader.
 */
public class UpPasswordInformationEntity {
    private AppEntity app;
    private AppPackageEntity androidPackage;
    private UpUserResInfoBean upApp;
    private UpUserInfoEntity upUserInfoVo;

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }

    public UpUserResInfoBean getUpApp() {
        return upApp;
    }

    public void setUpApp(UpUserResInfoBean upApp) {
        this.upApp = upApp;
    }

    public UpUserInfoEntity getUpUserInfoVo() {
        return upUserInfoVo;
    }

    public void setUpUserInfoVo(UpUserInfoEntity upUserInfoVo) {
        this.upUserInfoVo = upUserInfoVo;
    }

}
