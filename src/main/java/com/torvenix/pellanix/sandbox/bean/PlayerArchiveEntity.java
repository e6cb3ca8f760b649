/*
 * Serializable pair of app info and an archive share record, both null until set. Serializing it
 * also needs both referenced types to be serializable, which this class cannot ensure.
 */
package com.torvenix.pellanix.sandbox.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.io.Serializable;

public class PlayerArchiveEntity implements Serializable {
    private AppInfoEntity appInfo;// APP 信息对象

    private ArchiveShareEntity cloudArchiveShareVo;// 参考云存档对象

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public ArchiveShareEntity getCloudArchiveShareVo() {
        return cloudArchiveShareVo;
    }

    public void setCloudArchiveShareVo(ArchiveShareEntity cloudArchiveShareVo) {
        this.cloudArchiveShareVo = cloudArchiveShareVo;
    }
}
