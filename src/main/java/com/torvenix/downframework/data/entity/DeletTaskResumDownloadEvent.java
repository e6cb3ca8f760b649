package com.torvenix.downframework.data.entity;

/**
 * Event posted (sticky) when a task whose file was deleted stops, so the download list can start
 * it again from the beginning; obj is the task's AppInfo.
 */
public class DeletTaskResumDownloadEvent {

    private Object obj;

    public DeletTaskResumDownloadEvent(Object obj) {
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
