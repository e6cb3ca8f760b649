/*
 * Plain holder for an app id and a package name, set in the constructor and replaceable through
 * setters.
 */
package com.torvenix.downframework.data.entity;

public class ApkUninstallReportEvent {
    public ApkUninstallReportEvent(String appId, String pkg) {
        this.appId = appId;
        this.pkg = pkg;
    }

    /**
     * Unlike pkg, this has package access, so classes in this package can read or write it without
     * the accessors.
     */
    String     appId;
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
