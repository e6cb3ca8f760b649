/*
 * Plain aggregate of six references with getters, setters and no checks. Every field starts null,
 * so a caller must null-check any part that was never set before using it.
 */
package com.torvenix.pellanix.sandbox.bean;

import com.gf.p.bean.UserCloudArchiveBean;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/**
 * Unlike the Serializable beans beside it, this class does not implement Serializable, so it can't
 * be passed as a Serializable extra as it stands.
 */
public class ModStartEntity {
    /*
        AppInfo（APP 信息对象） cloudArchive（云存档对象）acceleratorStartup（加速启动配置对象）oldCloudArchive（老云存档对象，
        已废弃，不用清除而已）concurrencyRequest（并发请求启动对象）userArchive（存档记录对象）
    */
    private AppInfoEntity appInfo;
    private CloudEntity cloudArchive;
    private AcceleratorStartupEntity acceleratorStartup;
    /**
     * Separate from cloudArchive and typed differently, so code that wants the newer archive
     * object must read getCloudArchive, not this getter.
     */
    private UserCloudArchiveBean oldCloudArchive;
    private ConcurrencyRequestEntity concurrencyRequest;
    /**
     * A third archive-related reference with its own type, independent of both fields above.
     */
    private CloudFileBean userArchive;// 存档记录实体

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public CloudEntity getCloudArchive() {
        return cloudArchive;
    }

    public void setCloudArchive(CloudEntity cloudArchive) {
        this.cloudArchive = cloudArchive;
    }

    public AcceleratorStartupEntity getAcceleratorStartup() {
        return acceleratorStartup;
    }

    public void setAcceleratorStartup(AcceleratorStartupEntity acceleratorStartup) {
        this.acceleratorStartup = acceleratorStartup;
    }

    public UserCloudArchiveBean getOldCloudArchive() {
        return oldCloudArchive;
    }

    public void setOldCloudArchive(UserCloudArchiveBean oldCloudArchive) {
        this.oldCloudArchive = oldCloudArchive;
    }

    public ConcurrencyRequestEntity getConcurrencyRequest() {
        return concurrencyRequest;
    }

    public void setConcurrencyRequest(ConcurrencyRequestEntity concurrencyRequest) {
        this.concurrencyRequest = concurrencyRequest;
    }

    public CloudFileBean getUserArchive() {
        return userArchive;
    }

    public void setUserArchive(CloudFileBean userArchive) {
        this.userArchive = userArchive;
    }
}
