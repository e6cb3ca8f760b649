/*
 * Receives progress, failure and completion events from an update package download and drives
 * MainActivity's update flow. Progress goes either to the activity's handler as
 * MSG_DISPATCH_RESULT messages or to a notification progress bar. Failure cancels the notification
 * and, on the UI thread, either retries or shows a retry dialog. Completion hands the file to
 * mainVM.fileData, restarts the download when the archive can't be parsed or the stored version or
 * URL differs, or else reports the update, opens the package installer and finishes the activity.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.Statistics
import app.common.SystemUtil
import app.jump.MessageHandler
import app.notify.NotifyHelper
import app.util3.NetworkUtils
import app.util3.OkHttpUtils
import app.util3.SettingsPrefs
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import java.io.File
import java.io.IOException

/**
 * 更新安装包下载的回调。
 */
internal class UpdateDownloadCallback(
    private val versionInfo: UpdateVersion.VersionInfo?,
    private val mainActivity: MainActivity,
    private val context: Context,
    private val builder: Notification.Builder,
    private val notificationManager: NotifyHelper,
    private val notify: Int,
) : OkHttpUtils.ProgressListener {
    override fun onProgress(
        progress: Long,
        total: Long,
        done: Int,
    ) {
        // forceUpdateState is compared as text, so only a value printing as "1" forces. A null
        // versionInfo yields "null" and takes the non-forced branch.
        if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
            val msg2 = Message.obtain()
            msg2.what = MessageHandler.MSG_DISPATCH_RESULT
            msg2.obj = done
            // The handler receives done as msg.obj. If getHandler returns null, the message is
            // silently dropped.
            mainActivity.getHandler()?.sendMessage(msg2)
        } else {
            // The notification is updated only when off Wi-Fi with the Wi-Fi-only download setting
            // on. In every other case, including on Wi-Fi, progress goes to the handler.
            if (!NetworkUtils.isWifi() && SettingsPrefs.isAppDownloadWifiOn(context)) {
                // setProgress takes Int values, so both Long counts are converted with toInt().
                builder.setProgress(total.toInt(), progress.toInt(), false)
                notificationManager.show(notify, builder)
            } else {
                val msg2 = Message.obtain()
                msg2.what = MessageHandler.MSG_DISPATCH_RESULT
                msg2.obj = done
                mainActivity.getHandler()?.sendMessage(msg2)
            }
        }
    }

    override fun onFail(error: String?) {
        Statistics.StatisticsReporter.report(mainActivity, "点击强更", "下载失败：$error")
        notificationManager.cancel2(notify) // 下载失败将下载通知隐藏
        // runUpdateCheck may show a dialog, so it is posted to the UI thread.
        mainActivity.runOnUiThread {
            runUpdateCheck(
                mainActivity,
                context,
                versionInfo
            )
        }
    }

    override fun onComplete(path: File?) {
        Statistics.StatisticsReporter.report(mainActivity, "点击强更", "下载成功")
        notificationManager.cancel2(notify) // 下载完成将下载通知隐藏
        // When the activity already marked the update as started, the file is only handed to
        // fileData and nothing below runs.
        if (mainActivity.isUpdateStarted) {
            mainActivity.mainVM?.fileData
                ?.postValue(path)
            return
        }
        // A null path is checked as an empty path. If the archive can't be parsed, info is null,
        // and the file is recreated and the download restarted.
        val info = mainActivity.packageManager.getPackageArchiveInfo(path?.absolutePath ?: "", 0)
        if (info == null) {
            OkHttpUtils.getInstance(null)?.createApkFile()
            mainActivity.startUpdateDownload(context, versionInfo)
            return
        }
        val kv = MmkvStore
        val versionNo: String
        // The first completion only stores the version number. Later, a mismatch, such as stored
        // "105" against versionNo 106, stores "106", recreates the file, restarts the download and
        // skips installing.
        if (TextUtils.isEmpty(kv.getString("bm_version_no"))) {
            kv.put("bm_version_no", versionInfo?.versionNo.toString())
        } else {
            versionNo = kv.getString("bm_version_no").toString()
            if (versionNo != versionInfo?.versionNo.toString()) {
                kv.put("bm_version_no", versionInfo?.versionNo.toString())
                OkHttpUtils.getInstance(null)?.createApkFile()
                mainActivity.startUpdateDownload(context, versionInfo)
                return
            }
        }
        // The download URL is checked the same way. A changed URL triggers a fresh download
        // instead of installing the old file.
        if (TextUtils.isEmpty(kv.getString("bm_download_url"))) {
            kv.put("bm_download_url", versionInfo?.downloadUrl)
        } else {
            val downloadUrl = kv.getString("bm_download_url").toString()
            if (downloadUrl != versionInfo?.downloadUrl) {
                kv.put("bm_download_url", versionInfo?.downloadUrl)
                OkHttpUtils.getInstance(null)?.createApkFile()
                mainActivity.startUpdateDownload(context, versionInfo)
                return
            }
        }
        mainActivity.updateInfoDialog?.dismissAllowingStateLoss()
        // Reports the update with eventType 3, the target version number and the device uuid
        // before installing.
        val baseParam = PublicParamsUtils.getRequestParams(mainActivity)
        baseParam["eventType"] = "3"
        baseParam["updateVersionNo"] = versionInfo?.versionNo.toString()
        baseParam["uuid"] = SystemUtil.getUuid(mainActivity)
        mainActivity.mainVM?.versionUpdateReport(baseParam)
        // The chmod process is started without waiting for it. An IOException is only printed, and
        // installation continues.
        val cmd = arrayOf("chmod", "644", path?.absolutePath)
        val builder = ProcessBuilder(*cmd)
        try {
            builder.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.addCategory("android.intent.category.DEFAULT")
        // The read and write grant flags let the installer open the content Uri produced below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /**
             * 通过FileProvider创建一个content类型的Uri
             */
            uri = if (path != null) {
                FileProvider.getUriForFile(
                    context,
                    mainActivity.packageName + ".FileProvider",
                    path
                )
            } else {
                null
            }
        } else {
            uri = Uri.fromFile(path)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        mainActivity.startActivity(intent)
        // The activity finishes right after handing the package to the installer.
        mainActivity.finish()
    }

    companion object {
        private fun runUpdateCheck(
            mainActivity: MainActivity,
            context: Context,
            versionInfo: UpdateVersion.VersionInfo?,
        ) {
            // With network available, the package file is recreated and the download retried.
            // Otherwise a retry dialog shows the failure text, and its last argument is true
            // unless forceUpdateState is "1".
            if (NetworkUtils.isNetworkAvailable()) {
                OkHttpUtils.getInstance(null)?.createApkFile()
                mainActivity.retryDownload(context, versionInfo)
            } else {
                val err = mainActivity.getString(R.string.down_fail_hint)
                mainActivity.showRetryDialog(
                    context, err, versionInfo,
                    !TextUtils.equals("1", versionInfo?.forceUpdateState.toString()),
                )
            }
        }
    }
}
