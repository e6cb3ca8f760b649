package com.torvenix.pellanix.module.event;

import com.torvenix.downframework.data.entity.AppInfo;

/** Posted on the event bus when the download or install state of a game changed. */
public class DownloadStatusEvent {

    private final AppInfo appInfo;

    public DownloadStatusEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
