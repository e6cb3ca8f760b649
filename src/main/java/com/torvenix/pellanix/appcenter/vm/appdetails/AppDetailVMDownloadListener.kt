/*
 * Forwards an OkHttpUtils download's progress, completion and failure to a DownloadPlugDialog and
 * to a shared Ref.BooleanRef download flag. Each callback runs its work through runOnUiThread, so
 * the dialog is only touched on the main thread. Progress updates the dialog's state. Failure
 * dismisses the dialog. Completion makes the file readable, opens the system package installer on
 * it, then dismisses the dialog. Both completion and failure set the flag back to false, so the
 * caller can start another download.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.span.DownloadPlugDialog
import app.util3.OkHttpUtils
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * 下载监听器
 * 
 * 处理下载进度和完成回调
 */
class AppDetailVMDownloadListener(
    private val activity: Activity,
    private val dialog: DownloadPlugDialog,
    private val isDownloading: Ref.BooleanRef
) : OkHttpUtils.ProgressListener {
    
    override fun onProgress(writtenBytes: Long, totalBytes: Long, percent: Int) {
        activity.runOnUiThread {
            updateProgress(dialog, percent)
        }
    }
    
    override fun onComplete(file: File?) {
        activity.runOnUiThread {
            installApk(file, activity, isDownloading, dialog)
        }
    }
    
    /**
     * Failure only dismisses the dialog and clears the flag, and msg is never shown.
     */
    override fun onFail(msg: String?) {
        activity.runOnUiThread {
            dismissDialogOnFail(dialog)
            isDownloading.element = false
        }
    }
    
    companion object {
        /**
         * 更新下载进度
         */
        private fun updateProgress(dialog: DownloadPlugDialog, progress: Int) {
            dialog.setProgressState(2, progress)
        }
        
        /**
         * 关闭下载对话框
         */
        private fun dismissDialogOnFail(dialog: DownloadPlugDialog) {
            dialog.dismiss()
        }
        
        /**
         * 安装 APK
         */
        private fun installApk(file: File?, activity: Activity, isDownloading: Ref.BooleanRef, dialog: DownloadPlugDialog) {
            val cmd = "chmod"
            // file!! throws if onComplete got null. chmod 644 makes the APK readable by other
            // processes such as the installer. The process is not awaited, and an IOException is
            // only printed, so the install still goes ahead.
            val params = arrayOf(cmd, "644", file!!.absolutePath)
            val builder = ProcessBuilder(*params)
            try {
                builder.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri1: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(activity, activity.packageName + ".FileProvider", file)
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(uri1, "application/vnd.android.package-archive")
            activity.startActivity(intent)
            activity.runOnUiThread {
                dismissDialog(dialog)
            }
            isDownloading.element = false
        }
        
        /**
         * 关闭下载对话框
         */
        private fun dismissDialog(dialog: DownloadPlugDialog) {
            dialog.dismiss()
        }
    }
}
