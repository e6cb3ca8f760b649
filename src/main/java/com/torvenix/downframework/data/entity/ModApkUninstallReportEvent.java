package com.torvenix.downframework.data.entity;

/**
 * Event holding the app id and package name for the uninstall report of a MOD app.
 */
public class ModApkUninstallReportEvent {
    public ModApkUninstallReportEvent(String appId, String pkg) {
        this.appId = appId;
        this.pkg = pkg;
    }

    private String appId;
    private String pkg;

    public String getAppId() {
        return appId;
    }

    public String getPkg() {
        return pkg;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
