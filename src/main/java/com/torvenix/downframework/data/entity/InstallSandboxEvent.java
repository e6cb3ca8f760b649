package com.torvenix.downframework.data.entity;

/**
 * Event carrying the result of a sandbox install.
 */
public class InstallSandboxEvent {

    public InstallSandboxEvent(boolean isInstallStatus) {
        this.isInstallStatus = isInstallStatus;
    }

    /**
     * Sandbox install failed: false; succeeded: true.
     */
    private boolean isInstallStatus;//沙箱安装失败，为false,成功为true

    public boolean isInstallStatus() {
        return isInstallStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        isInstallStatus = installStatus;
    }
}
