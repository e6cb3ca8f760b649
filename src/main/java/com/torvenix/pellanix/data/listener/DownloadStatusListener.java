package com.torvenix.pellanix.data.listener;

import com.torvenix.downframework.data.entity.AppInfo;

/** A view that shows the download state of a game. */
public interface DownloadStatusListener {

    void updateStatus(AppInfo appInfo);

    void updateProgress(int progress);
}
