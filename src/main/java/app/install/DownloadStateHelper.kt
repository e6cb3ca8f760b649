package app.install

import android.view.View
import android.widget.RelativeLayout
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.view.CustomLottieView
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar

/**
 * 根据下载任务刷新下载角标与提示点，并提供下载状态判断
 */
object DownloadStateHelper {

    /** 刷新下载数量角标、下载提示点，有下载任务时隐藏传入的布局 */
    fun refreshDownloadViews(
        actionBar: SyvimexActionBar? = null,
        downloadView: CustomLottieView? = null,
        redPointView: View? = null,
        lRedPacketsCover: RelativeLayout? = null
    ) {
        val downloadTasks: List<AppInfo>? =
            BMDownloadService.getInstance(BaseApplication.appInstance).getAllTasks()

        var downloadNum = 0
        var hasVas = false
        if (downloadTasks != null) {
            val length = downloadTasks.size

            for (i in 0 until length) {
                val state = downloadTasks[i].state

                // A task counts toward the hint dot when its state is 0 to 4 or its appstatus is
                // 3; the three Google framework packages never set it.
                if (state < 5 && state >= 0 || downloadTasks[i].appstatus == 3) {
                    // 谷歌框架相关的包不参与计数
                    if ("com.google.android.gms" == downloadTasks[i].apppackagename || "com.android.vending" == downloadTasks[i].apppackagename || "com.google.android.gsf" == downloadTasks[i].apppackagename) {
                        continue
                    }
                    hasVas = true
                }

                // The count uses a separate rule: states up to 2, excluding -1. Google packages
                // still count here because the continue above only skips tasks that matched the
                // dot condition.
                if (state <= 2 && state != -1) {
                    downloadNum++
                }
            }
        }

        if (downloadNum > 0 && lRedPacketsCover != null) {
            lRedPacketsCover.visibility = View.GONE
        }

        if (actionBar != null) {
            val rightBtn = actionBar.rightBtn
            rightBtn?.setDownloadCount(downloadNum)
        }

        downloadView?.setDownloadCount(downloadNum)

        actionBar?.setHasDownload(hasVas)


        if (hasVas) {
            redPointView?.visibility = View.VISIBLE
        } else {
            redPointView?.visibility = View.GONE
        }
    }


    @JvmStatic
    fun isPaused(status: Int, gsstatus: Int): Boolean {
        return status == 5 && gsstatus == 3
    }

    @JvmStatic
    fun isDownloadComplete(status: Int, gsstatus: Int): Boolean {
        return status == 5 && gsstatus == 0
    }


    fun isPendingInstall(status: Int, gsstatus: Int): Boolean {
        return status == 5 && gsstatus == 1
    }

    @JvmStatic
    fun isDownloadingActive(status: Int, gsstatus: Int): Boolean {
        // True for status 1 to 4 with gsstatus at most 0 or equal to 3; status 0 is never active.
        return status < 5 && status >= 1 && (gsstatus <= 0 || gsstatus == 3)
    }

    fun isUpgradeReady(status: Int, gsstatus: Int): Boolean {
        return (status == 5 || status == 8) && gsstatus == 2
    }

    fun isFailedState(status: Int, gsstatus: Int): Boolean {
        return status == 7 && gsstatus == 3
    }
}
