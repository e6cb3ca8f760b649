package com.torvenix.pellanix.basecommons.bean;

/**
 * An app installed in the sandbox.
 */
public class AppInstallInfo {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
