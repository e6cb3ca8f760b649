/*
 * Copies the endpoint app's Android package into the given download info as its list info, then
 * returns the endpoint app's own app entity, so the call both mutates downloadInfo and returns a
 * result.
 */
package com.torvenix.pellanix.appcenter.data.bean.homepage;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.download.bean.DownloadInfo;

public final class AppInfoConverter {

    public static AppEntity toAppEntity(AppInfoEntity endpointApp, DownloadInfo downloadInfo) {
        downloadInfo.setListInfo(endpointApp.getAndroidPackage());
        return endpointApp.getApp();
    }
}
