package com.torvenix.downframework.data.entity;

/**
 * Event posted when a package with no download record is removed, so the MOD list can drop it.
 */
public class MODLocalAddAppEvent {

    private String packageName;

    public MODLocalAddAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
