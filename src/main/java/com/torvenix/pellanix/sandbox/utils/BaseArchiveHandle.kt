/*
 * Base for an archive handler that decides, before a cloud archive download, whether to download
 * at once or ask the user first. Subclasses supply the state checks (encoding, marker presence,
 * update flag, report type, local path) and the upload and download actions. downFileShowDialog
 * reads the saved "clouddownload" time and the marker state on an IO coroutine, then moves to the
 * main dispatcher to show a download or upload reminder. Ticking the no-more box on any of these
 * dialogs saves the current time, and further calls on that day go straight to downloadFile.
 * Companion helpers post CloudFileDialogEvent codes on the default EventBus so that some
 * subscriber can show progress or toasts.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common2.DateUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseArchiveHandle {
    abstract fun isBase64(): Boolean
    abstract fun isCloudFileIsExit(): Boolean
    abstract fun isCloudFileIsUpdata(): Boolean
    abstract fun getRepoetType(): Int
    abstract fun getStrLocalArchivePath(): String

    abstract fun cloundFileUpload(coverId: Long?, coverName: String?)

    abstract fun downloadFile()

    /**
     * 判断下载云文件是否需要弹出
     * @param context Context
     * @param coverId Long?
     * @param coverName String?
     */
    fun downFileShowDialog(context: Context, coverId: Long?, coverName: String?) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                // A missing key falls back to -1, which means no suppression was ever saved.
                val lastDownTime = SharedPrefsHelper.getCommonLong("clouddownload") ?: -1L
                val checkTime = Date().time
                // When a time was saved and DateUtils reports it is on the same day as now, no
                // dialog is shown and downloadFile runs directly on this IO coroutine.
                if (lastDownTime != -1L && DateUtils.isSameDay(lastDownTime, checkTime)) {
                    downloadFile()
                } else {
                    var isLocalFlagExit = false
                    // Base64 handlers ask ModAloneCloudUtils about the local archive path. If that
                    // call throws, the flag stays false and control takes the no-marker branch
                    // below.
                    if (isBase64()) {
                        try {
                            isLocalFlagExit =
                                ModAloneCloudUtils.getInstance().cloudFileExit(getStrLocalArchivePath())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        isLocalFlagExit = isCloudFileIsExit()
                    }

                    // The dialogs are built on the main dispatcher because they are UI. The flag
                    // computed on IO is captured here.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isLocalFlagExit) { //本地存在标识文件
                            // If the marker exists and the cloud copy is updated, a plain download
                            // reminder is shown. If the marker exists but there is no update, the
                            // dialog also offers an upload.
                            if (isCloudFileIsUpdata()) {
                                DialogFactory.showDownloadReminder(
                                    context,
                                    context.getString(R.string.archive_download_reminder),
                                    context.getString(R.string.archive_download_reminder_info_hint),
                                    context.getString(R.string.continue_download),
                                    context.getString(R.string.not_reminder_today),
                                    context.getString(R.string.cancel_download),
                                    object :
                                        MessageDialog.ConfirmDialogListener {
                                        override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                                            // The no-more check is applied whichever button was
                                            // pressed, including cancel.
                                            if (dialog?.isNoMoreChecked() == true) {
                                                SharedPrefsHelper.putCommonLong("clouddownload", Date().time)
                                            }
                                            // Only value 3 starts the download. Any other value
                                            // just closes the dialog.
                                            if (sum == 3) {
                                                downloadFile()
                                            }
                                        }
                                    }
                                ).show()
                            } else {
                                DialogFactory.showUploadReminder(
                                    context,
                                    context.getString(R.string.archive_download_reminder),
                                    context.getString(R.string.archive_download_reminder_upload_hint),
                                    context.getString(R.string.continue_download),
                                    context.getString(R.string.not_reminder_today),
                                    context.getString(R.string.upload_archive),
                                    object :
                                        MessageDialog.ConfirmDialogListener {
                                        override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                                            if (dialog?.isNoMoreChecked() == true) {
                                                SharedPrefsHelper.putCommonLong("clouddownload", Date().time)
                                            }
                                            if (sum == 2) {
                                                // A null id or name is sent as 0 or "", so the
                                                // subclass never receives nulls from here.
                                                cloundFileUpload(coverId ?: 0L, coverName ?: "")
                                            } else if (sum == 3) {
                                                downloadFile()
                                            }
                                        }
                                    }
                                ).show()
                            }
                        } else {
                            // Without a marker, report type 2 with no update downloads silently.
                            // Every other combination asks first.
                            if (getRepoetType() == 2 && !isCloudFileIsUpdata()) {
                                downloadFile()
                            } else {
                                DialogFactory.showDownloadReminder(
                                    context,
                                    context.getString(R.string.archive_download_reminder),
                                    context.getString(R.string.archive_download_reminder_info_hint),
                                    context.getString(R.string.continue_download),
                                    context.getString(R.string.not_reminder_today),
                                    context.getString(R.string.cancel_download),
                                    object :
                                        MessageDialog.ConfirmDialogListener {
                                        override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                                            if (dialog?.isNoMoreChecked() == true) {
                                                SharedPrefsHelper.putCommonLong("clouddownload", Date().time)
                                            }
                                            if (sum == 3) {
                                                downloadFile()
                                            }
                                        }
                                    }
                                ).show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The toast shows only the exception message.
            ToastUtils.show(e.message)
        }
    }




    /**
     * Each helper only posts an event with a fixed code and does no UI work itself.
     */
    companion object{
        fun showProgressDialog(str: String) {
            EventBus.getDefault().post(CloudFileDialogEvent(1004, str));
        }

        fun dismissProgressDialog() {
            EventBus.getDefault().post(CloudFileDialogEvent(1005, ""));
        }

        fun showToast(str: String) {
            EventBus.getDefault().post(CloudFileDialogEvent(1006, str));
        }
    }
}
