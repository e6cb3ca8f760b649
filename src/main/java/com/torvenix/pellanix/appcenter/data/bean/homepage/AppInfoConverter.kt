package com.torvenix.pellanix.appcenter.data.bean.homepage

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo

/**
 * Starts the download record of a listed game: the game's Android package goes into the
 * [DownloadInfo] (its package info and the game id), and the game itself is returned for the
 * caller to copy its name, icon and flags from. Null when the entry has no game.
 */
object AppInfoConverter {

    @JvmStatic
    fun toAppEntity(item: AppInfoEntity?, info: DownloadInfo?): AppEntity? {
        item ?: return null
        if (info != null) {
            item.androidPackage?.let { info.setListInfo(it) }
            item.app?.let { info.appId = it.id.toLong() }
        }
        return item.app
    }

    @JvmStatic
    fun toAppEntity(item: BmHomeAppInfoEntity?, info: DownloadInfo?): AppEntity? {
        item ?: return null
        if (info != null) {
            item.androidPackage?.let { info.setListInfo(it) }
            item.app?.let { info.appId = it.id.toLong() }
        }
        return item.app
    }
}

fun AppInfoEntity.toAppEntity(info: DownloadInfo?): AppEntity? = AppInfoConverter.toAppEntity(this, info)

fun BmHomeAppInfoEntity.toAppEntity(info: DownloadInfo?): AppEntity? = AppInfoConverter.toAppEntity(this, info)
