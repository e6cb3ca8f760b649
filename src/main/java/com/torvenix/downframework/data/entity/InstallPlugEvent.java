/*
 * Event object wrapping one boolean install result, set at construction and replaceable through
 * setInstallStatus.
 */
package com.torvenix.downframework.data.entity;

public class InstallPlugEvent {

    public InstallPlugEvent(boolean isInstallStatus) {
        this.isInstallStatus = isInstallStatus;
    }

    private boolean isInstallStatus;//插件安装失败，为false,成功为true

    public boolean isInstallStatus() {
        return isInstallStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        isInstallStatus = installStatus;
    }
}
