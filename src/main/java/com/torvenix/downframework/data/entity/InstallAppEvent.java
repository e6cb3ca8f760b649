package com.torvenix.downframework.data.entity;

/**
 * Event posted when a package that has a download record is installed; object is that record.
 */
public class InstallAppEvent {

    private Object object;

    public InstallAppEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
