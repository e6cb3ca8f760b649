package com.torvenix.downframework.data.entity;

/**
 * Event posted when a package that has a download record is uninstalled; object is that record.
 */
public class UnInstallAppEvent {

    private Object object;

    public UnInstallAppEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
