package com.torvenix.downframework.data.entity

import com.torvenix.pellanix.download.bean.BMDownloadInfo

import java.io.Serializable

import ts.Ignore
import ts.PrimaryKey

/**
 * Download record for one app. It adds app, install and mod details to BMDownloadInfo and is
 * Serializable so it can be passed whole.
 */
class AppInfo : BMDownloadInfo(), Serializable {
    /**
     * Two records with the same id count as equal in equals(), whatever their other fields hold.
     */
    @PrimaryKey
    var id = 0L
    var appid = 0L
    var icon: String? = null
    var appname: String? = null
    var apppackagename: String? = null
    var apksavedpath: String? = null
    var version: String? = null
    var versioncode = 0
    var appstatus = 0
    var timeseconds: Long = 0
    var exceptionMessage: String? = null
    var toastMessage: String? = null
    var needNetwork = 1
    //海外游戏标识
    var overseasGame = 1
    var installThreadId: Long = 0
    var isDoTask = false
    var runMinute = 0

    /**
     * 假下载的剩余时间
     */
    var fakeDownload: Long = 0
    var nameSuffix: String? = null
    /**
     * 签名
     */
    var sign: String? = null
    /**
     * 谱名
     */
    var modName: String? = null
    /**
     * 谱详情id
     */
    var modDetailsId: Long = 0
    /**
     * 谱id
     */
    var modListId: Long = 0
    /**
     * app的md5
     */
    var appMd5: String? = null
    //是否删除成功
    @Ignore
    var isDelSucceed = false
    var identification = 0
    var frameworkSign = 0

    @Ignore
    var isRestartDownload = false // 重新下载flag
    @Ignore
    var speedMode = false
    @Ignore
    var hasSpeedEdition = false
    @Ignore
    var globalSpeedSwitch = false
    @Ignore
    var isIs4GDownload = false // 当前是4G网络且4G下载预约中
    var downLoadSourceFlag: String? = null //优惠下载标识
    var categoryId = 0

    var secondPlay = 0 //秒玩标识
    var masterName: String? = null //秒玩主包名


    var fileMd5: String? = null //安装包MD5

    @Ignore
    var isResetUrl = false // 是否需要重置url

    @Ignore
    var isIgnoreUpdate = false // 是否忽略更新
    /**
     * 游戏角标
     */
    var gameCornerMarkers: String? = null
    var historyId = 0L

    /**
     * 是否防沉迷
     */
    var antiAddictionGameFlag = 0

    /**
     * 游戏年龄适当标识
     */
    var gameAgeAppropriate = 0

    @Ignore
    var isValidFail = false

    @Ignore
    var lastDownloadSize: Long = 0


    /**
     * Identity first, then null, then ids compared through their string form, so two records with
     * id 0 are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            else -> id.toString() == (other as AppInfo?)?.id.toString()
        }
    }

    override fun hashCode(): Int {
        return ((id xor id) ushr 32).toInt()
    }

    override fun toString(): String {
        return "AppInfo{" +
                "appMd5='" + appMd5 + '\''.toString() +
                ", doTask=" + isDoTask +
                ", appid=" + appid +
                ", icon='" + icon + '\''.toString() +
                ", appname='" + appname + '\''.toString() +
                ", apppackagename='" + apppackagename + '\''.toString() +
                ", apksavedpath='" + apksavedpath + '\''.toString() +
                ", version='" + version + '\''.toString() +
                ", versioncode=" + versioncode +
                ", appstatus=" + appstatus +
                ", timeseconds=" + timeseconds +
                ", exceptionMessage='" + exceptionMessage + '\''.toString() +
                ", toastMessage='" + toastMessage + '\''.toString() +
                ", installThreadId=" + installThreadId +
                ", runMinute=" + runMinute +
                ", fakeDownload=" + fakeDownload +
                ", sign='" + sign + '\''.toString() +
                ", modName='" + modName + '\''.toString() +
                ", modDetailsId=" + modDetailsId +
                ", modListId=" + modListId +
                ", id=" + id +
                '}'.toString()
    }


}
