package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import app.cache.AppInfoCache
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.dialog2.MessageDialog
import app.install.DownloadFlowHelper

/**
 * 下载确认弹窗的点击回调：按 sign 重置对应的底部按钮，再组装下载信息并发起下载。
 */
class AppDetailPackageDownloadListener(
    sign: String,
    activity: BmAppDetailActivity,
    button: AppDetailProgressButton,
) : MessageDialog.ConfirmDialogListener {

    private val sign = sign
    private val activity = activity
    private val button = button

    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        if (which != 3) return
        // Sign "4" resets the local download button; every other sign resets the mod button.
        if (sign == "4") {
            activity.binding?.bottomBinding?.localDownloadButton?.setText(AppInfo())
        } else {
            activity.binding?.bottomBinding?.modDownloadButton?.setText(AppInfo())
        }
        val appEntity = BmAppDetailActivity.getAppEntity(activity)
        // With no entity the key is built from id 0, so a different cache entry is removed.
        AppInfoCache.remove(AppInfoCache.key(appEntity?.id ?: 0L))
        val downloadInfo = DownloadInfo().apply {
            size = activity.appPackage?.size ?: 0L
            downloadUrl = activity.appPackage?.downloadUrl
            appName = activity.appEntity?.name
            masterName = activity.appEntity?.masterName
            nameSuffix = activity.appEntity?.nameSuffix
            icon = activity.appEntity?.icon
            gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            appId = activity.appEntity?.id ?: 0L
            packageName = activity.appPackage?.packageName
            versionCode = activity.appPackage?.versionCode
            md5 = activity.appPackage?.signature
            this.sign = this@AppDetailPackageDownloadListener.sign
            versionStr = activity.appPackage?.version
            fileMd5 = activity.appPackage?.speedUrlMd5
            categoryId = activity.appEntity?.categoryId ?: 0
            antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0
            // Sign "0" always forces secondPlay to 0, whatever the entity supports.
            secondPlay = if (this@AppDetailPackageDownloadListener.sign == "0") 0 else (activity.appEntity?.supportSecondPlay ?: 0)
            needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
        }
        val appInfo = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
        // The mod name is "mod" only when sign is "4" and startMode is 1; in every other case it
        // is set to an empty string, replacing whatever the builder set.
        appInfo.modName = if (TextUtils.equals("4", sign) && activity.appEntity?.startMode == 1) "mod" else ""
        // Starting goes through the anti-addiction check with the tapped button, so any progress
        // is shown on that button.
        DownloadFlowHelper.handleAntiAddictionStart(activity, appInfo, button)
    }
}
