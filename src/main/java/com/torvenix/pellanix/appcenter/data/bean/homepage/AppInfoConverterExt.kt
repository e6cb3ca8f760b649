package com.torvenix.pellanix.appcenter.data.bean.homepage

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo

/**
 * [AppInfoConverter.toAppEntity] for Kotlin callers: the game's Android package goes into the
 * [DownloadInfo] and the game itself is returned. Null when the entry has no game.
 */
fun AppInfoEntity.toAppEntity(info: DownloadInfo?): AppEntity? {
    if (info != null) {
        androidPackage?.let { info.setListInfo(it) }
        app?.let { info.appId = it.id.toLong() }
    }
    return app
}

fun BmHomeAppInfoEntity.toAppEntity(info: DownloadInfo?): AppEntity? {
    if (info != null) {
        androidPackage?.let { info.setListInfo(it) }
        app?.let { info.appId = it.id.toLong() }
    }
    return app
}
