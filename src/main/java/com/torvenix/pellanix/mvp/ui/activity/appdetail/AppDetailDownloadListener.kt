package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.cache.AppInfoCache
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.dialog2.MessageDialog
import app.install.DownloadFlowHelper

/**
 * 下载确认弹窗的点击回调：按 sign 重置底部按钮，再组装下载信息并发起下载。
 */
class AppDetailDownloadListener(
    sign: String,
    activity: BmAppDetailActivity,
    button: AppDetailProgressButton,
) : MessageDialog.ConfirmDialogListener {

    private val sign = sign
    private val activity = activity
    private val button = button

    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        // Only button index 3 starts a download; every other click returns here with nothing reset
        // or started.
        if (which != 3) return
        // Each sign resets the two other edition buttons to an empty AppInfo, so only the chosen
        // edition keeps its state: "3" clears accelerated and official, "1" or "2" clears official
        // and script.
        when (sign) {
            "3" -> {
                activity.binding?.bottomBinding?.acceleratedEditionButton?.setText(AppInfo())
                activity.binding?.bottomBinding?.officialEditionButton?.setText(AppInfo())
            }
            "1", "2" -> {
                activity.binding?.bottomBinding?.officialEditionButton?.setText(AppInfo())
                activity.binding?.bottomBinding?.scriptEditionButton?.setText(AppInfo())
            }
            else -> {
                activity.binding?.bottomBinding?.acceleratedEditionButton?.setText(AppInfo())
                activity.binding?.bottomBinding?.scriptEditionButton?.setText(AppInfo())
            }
        }
        val appEntity = BmAppDetailActivity.getAppEntity(activity)
        // A missing entity falls back to id 0, so the cache entry keyed by 0 is removed instead.
        AppInfoCache.remove(AppInfoCache.key(appEntity?.id ?: 0L))
        val downloadInfo = DownloadInfo().apply {
            // The whole package is passed as listInfo; its download URL and package name also go
            // into the script fields below.
            listInfo = activity.appPackage
            appName = activity.appEntity?.name
            masterName = activity.appEntity?.masterName
            nameSuffix = activity.appEntity?.nameSuffix
            icon = activity.appEntity?.icon
            // Corner mark URLs are joined with commas, e.g. two marks give "a,b"; no marks leaves
            // the field null.
            gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            startMode = activity.appEntity?.startMode ?: 0
            this.sign = this@AppDetailDownloadListener.sign
            scriptUrl = activity.appPackage?.downloadUrl
            packageNameScript = activity.appPackage?.packageName
            categoryId = activity.appEntity?.categoryId ?: 0
            antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0
            secondPlay = activity.appEntity?.supportSecondPlay ?: 0
            needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
        }
        // This listener builds the AppInfo through the sign-based builder, unlike the package
        // listener.
        val appInfo = DownloadFlowHelper.buildAppInfoForSign(downloadInfo)
        DownloadFlowHelper.handleAntiAddictionStart(activity, appInfo, button)
    }
}
