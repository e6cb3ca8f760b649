/*
 * Decides, from the network state and an AppInfo's state, whether to drop the app's cached record
 * and restart its download. deleteApp is the entry point: with no network it shows a toast, on
 * Wi-Fi it acts at once, and on any other connection showNetworkWarning shows a dialog whose
 * listener repeats the same state switch. In states 5, 4, 3, -1 and 8 the record is removed from
 * AppInfoCache, and removeAppRecord queries the cache again, restarts the download and posts a
 * RestartEvent on the default EventBus. Other states only get delSucceed set and their cache entry
 * removed.
 */
package app.install

import android.content.Context
import app.cache.AppInfoCache
import app.common.EventTracker
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.download2.DownloadStarter
import app.info.RestartEvent
import app.util3.NetworkUtils
import app.util3.SettingsPrefs
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus

/**
 * Removes cached download records and restarts downloads, asking first on mobile data.
 */
object GameDeleter {

    /**
     * Removes the cached record and, for the listed states, restarts the download.
     */
    fun deleteApp(context: Context?, appInfo: AppInfo) {
        // A null context ends the call with no toast, no dialog and no cache change.
        if (context == null) return

        // Readiness is checked before Wi-Fi, so a device with no connection gets the toast rather
        // than the mobile-data dialog.
        val networkUtils = NetworkUtils
        if (networkUtils.isNetworkReady()) {
            if (networkUtils.isWifiConnected()) {
                when (appInfo.state) {
                    // The same five states appear in both dialog listeners below, so a change to
                    // this list has to be made in all three places to keep the Wi-Fi and
                    // mobile-data paths in agreement.
                    5, 4, 3, -1, 8 -> {
                        // The entry is removed before removeAppRecord runs, and that method then
                        // reads the cache again for the record it restarts.
                        AppInfoCache.remove(appInfo)
                        removeAppRecord(context, appInfo)
                    }
                    else -> {
                        // For states outside the list no download is restarted; delSucceed is set
                        // on the passed object before its cache entry is removed.
                        appInfo.delSucceed = true
                        AppInfoCache.remove(appInfo)
                    }
                }
            } else {
                showNetworkWarning(context, appInfo)
            }
        } else {
            ToastUtils.show(context, "网络还没准备好，请先连接网络")
        }
    }

    /**
     * Reloads the cached record, restarts its download and posts a restart event.
     */
    private fun removeAppRecord(context: Context, appInfo: AppInfo) {
        // The download is restarted from the cached copy, not from the passed appInfo; because of
        // the ?., appstatus is reset only when the query finds a record.
        var refreshed = AppInfoCache.query(appInfo)
        refreshed?.appstatus = 0
        // Every call to startDownload from this object passes true as the third argument.
        DownloadStarter.getInstance().startDownload(context, refreshed, true)
        // The RestartEvent is posted after startDownload returns, for any subscriber on the
        // default bus.
        EventBus.getDefault().post(RestartEvent())
    }

    /**
     * Asks before restarting the download over mobile data.
     */
    private fun showNetworkWarning(context: Context, appInfo: AppInfo) {
        // The Wi-Fi-only setting picks the dialog. When it is on, the user is asked to turn it
        // off; when it is off, a confirm dialog with two labelled buttons is shown.
        val downloadWifiOnly = SettingsPrefs.isDownloadWifiOnly(context)
        if (downloadWifiOnly) {
            DialogFactory.createMessageDialog(context,
                    "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(v: MessageDialog?, viewId: Int) {
                            when (viewId) {
                                3 -> {
                                    // On viewId 3 the event is tracked with the app name, or with
                                    // an empty string when appname is null, before any state
                                    // changes.
                                    EventTracker.onEventWithValue(context,
                                            "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                                    // The Wi-Fi-only preference is cleared before the restart, so
                                    // it stays off after this choice.
                                    SettingsPrefs.setDownloadWifiOnly(context, false)
                                    appInfo.restartDownload = true
                                    when (appInfo.state) {
                                        5, 4, 3, -1, 8 -> {
                                            AppInfoCache.remove(appInfo)
                                            // is4GDownload is set only on the restart branch,
                                            // after the cache removal and before removeAppRecord
                                            // reads the cache.
                                            appInfo.is4GDownload = true
                                            removeAppRecord(context, appInfo)
                                        }
                                        else -> {
                                            appInfo.delSucceed = true
                                            AppInfoCache.remove(appInfo)
                                        }
                                    }
                                }
                                // viewId 2 clears both restart flags and leaves the cache alone;
                                // any other viewId does nothing.
                                2 -> {
                                    appInfo.restartDownload = false
                                    appInfo.is4GDownload = false
                                }
                            }
                        }
                    }).show()
        } else {
            DialogFactory.createConfirmDialog(context,
                    "检测到当前处于移动网络,继续下载将消耗流量,是否继续?",
                    "等待WLAN", "继续",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(v: MessageDialog?, viewId: Int) {
                            when (viewId) {
                                // The handling matches the Wi-Fi-only dialog, except that the
                                // preference is left unchanged.
                                3 -> {
                                    EventTracker.onEventWithValue(context,
                                            "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                                    appInfo.restartDownload = true
                                    when (appInfo.state) {
                                        5, 4, 3, -1, 8 -> {
                                            AppInfoCache.remove(appInfo)
                                            appInfo.is4GDownload = true
                                            removeAppRecord(context, appInfo)
                                        }
                                        else -> {
                                            appInfo.delSucceed = true
                                            AppInfoCache.remove(appInfo)
                                        }
                                    }
                                }
                                2 -> {
                                    appInfo.restartDownload = false
                                    appInfo.is4GDownload = false
                                }
                            }
                        }
                    }).show()
        }
    }
}
