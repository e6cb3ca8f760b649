/*
 * Binds the sectioned download list: section headers, full rows, and partial refreshes of rows
 * while a download runs. A full bind sets the icon, title, progress bar, status text, action
 * button and the circle and voucher badges. A payload bind redraws only the bar, status text and
 * button from the AppInfo carried in the payload. Status text is built as font-tagged strings from
 * the item's progress, state and app status. Download speed comes from the change in downloaded
 * bytes since the previous status refresh, and is stored back on the same AppInfo.
 */
package com.torvenix.downframework.ui.adapter

import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.RelativeLayout
import app.install.DownloadFileUtils
import app.install.DownloadStateHelper
import app.cache.BmDownloadSection
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R

/**
 * Description:下载管理、进行中、已下载公用的adapter
 */
class BmDownloadManagerAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<BmDownloadSection>?
) : BaseSectionQuickAdapter<BmDownloadSection, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    init {
        setNormalLayout(layoutResId)
    }

    /**
     * Speed is the growth of fakeDownload since the value saved on this AppInfo at the previous
     * call, so it reflects the interval between refreshes, and each call moves the saved mark
     * forward. Example: 5,242,880 now and 4,194,304 saved gives a delta of 1,048,576, which is
     * passed to Formatter.formatFileSize as bytes with "/s" appended.
     */
    private fun formatSpeed(appInfo: AppInfo): String {
        var currentDownload = appInfo.fakeDownload
        var deltaKb = currentDownload - appInfo.lastDownloadSize
        appInfo.setLastDownloadSize(currentDownload)
        // The upper clamp is 104,857,600, and 1024.toLong() makes the product a Long. A drop in
        // fakeDownload, such as after a reset, is shown as zero rather than a negative speed.
        val MAX_SPEED = 100 * 1024 * 1024.toLong()
        if (deltaKb > MAX_SPEED) deltaKb = MAX_SPEED
        if (deltaKb < 0) deltaKb = 0
        return Formatter.formatFileSize(context, deltaKb) + "/s"
    }

    private fun updateProgressBar(downloadBar: DownloadBar?, progress: Int) {
        if (downloadBar == null) return
        // A finished item hides the bar instead of drawing it full.
        if (progress == 100) {
            downloadBar.setmProgressBarVisibility(false)
        } else {
            downloadBar.setmProgressBarVisibility(true)
            downloadBar.setProgressBar(progress)
        }
    }

    /**
     * 进度信息
     */
    fun updateStatusText(downloadBar: DownloadBar?, appInfo: AppInfo) {
        if (downloadBar == null) return
        downloadBar.setAppLabel(appInfo.getNameSuffix())
        // Both fields are blanked first so a recycled row never keeps text from its previous item;
        // combinations that match no branch leave them empty.
        var resultStr = ""
        downloadBar.setStatus(resultStr)
        downloadBar.setSize(resultStr)
        val progress = appInfo.getProgress()
        val appStatus: Int = appInfo.getAppstatus()
        val status: Int = appInfo.getState()
        if (progress == 100) {
            // At 100 percent the text follows the state pair: complete with a valid saved path;
            // complete with the package gone; state 8 with app status 0; app status 2 or state 5,
            // showing version and size; or state 3 or 4, showing downloaded over total with a
            // failed label.
            if (DownloadStateHelper.isDownloadComplete(status, appStatus)) {
                if (DownloadFileUtils.isValidUrl(appInfo.getApksavedpath())) {
                    resultStr = "<font color='#323232'>已下载完成,期待您的安装!</font>"
                } else {
                    // Writes state 8 and app status 0 back onto the AppInfo, so later refreshes go
                    // straight to the deleted-package branch below without checking the path
                    // again.
                    appInfo.setAppstatus(0)
                    appInfo.setState(8)
                    resultStr = "<font color='#E63946'>安装包已删除，请重新下载!</font>"
                }
            } else if (status == 8 && appStatus == 0){
                resultStr = "<font color='#E63946'>安装包已删除，请重新下载!</font>"
            } else if (appStatus == 2 || status == 5) {
                val strSize = DownloadFileUtils.formatSize(appInfo.gameSize)
                // A version that is the literal text null counts as empty, and a size formatted as
                // 0M is left out.
                val version = if (TextUtils.isEmpty(appInfo.version) || "null" == appInfo.version) "" else appInfo.version
                resultStr = "<font color='#323232'>$version </font><font color='#9E9E9E'>"
                if (!TextUtils.isEmpty(strSize) && !TextUtils.equals("0M", strSize)) {
                    resultStr += strSize
                }
                resultStr += "</font>"
            } else if (status == 3 || status == 4) {
                val fakeProgress: String = DownloadFileUtils.formatSize(appInfo.fakeDownload)
                val appTotalSize: String = DownloadFileUtils.formatSize(appInfo.gameSize)
                resultStr = "<font color='#323232'>$fakeProgress/</font><font color='#9E9E9E'>$appTotalSize</font>"
                downloadBar.setStatus("下载失败")
            }
            downloadBar.setSize(resultStr)
        } else {
            // Below 100 percent, app status 2 shows the version and downloaded size. Otherwise the
            // row shows downloaded over total, with the live speed only for state 2 and the paused
            // label for every other state.
            if (appStatus == 2) {
                val version = if (TextUtils.isEmpty(appInfo.version) || "null" == appInfo.version) "" else appInfo.version
                val strSize = DownloadFileUtils.formatSize(appInfo.fakeDownload)
                downloadBar.setSize("<font color='#323232'>$version </font><font color='#9E9E9E'>${if (!TextUtils.isEmpty(strSize) && !TextUtils.equals("0M", strSize)) strSize else resultStr}</font>")
            } else {
                val fakeProgress: String = DownloadFileUtils.formatSize(appInfo.fakeDownload)
                val appTotalSize: String = DownloadFileUtils.formatSize(appInfo.gameSize)
                resultStr = "<font color='#323232'>$fakeProgress/</font><font color='#9E9E9E'>$appTotalSize</font>"
                downloadBar.setSize(resultStr)
                if (status == 2) {
                    val speed = formatSpeed(appInfo)
                    downloadBar.setStatus(speed)
                } else {
                    downloadBar.setStatus("已暂停")
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BmDownloadSection) {
        val appInfo = item.appInfo ?: return
        val imageView: BmRoundCardImageView? = holder.getViewOrNull(R.id.item_download_list_icon)
        imageView?.setIconImage(appInfo.icon)
        imageView?.setTagImageString(appInfo.gameCornerMarkers?.split(",")?.toMutableList())
        // Signs "1" and "3" add their edition prefix. In every case masterName is preferred, and
        // appname is used only when masterName is empty.
        when {
            TextUtils.equals("1", appInfo.sign) -> {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    holder.setText(R.id.item_download_list_title, "(变速版)" + appInfo.appname)
                } else {
                    holder.setText(R.id.item_download_list_title, "(变速版)" + appInfo.masterName)
                }
            }
            TextUtils.equals("3", appInfo.sign) -> {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    holder.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.appname)
                } else {
                    holder.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.masterName)
                }
            }
            else -> {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    holder.setText(R.id.item_download_list_title, appInfo.appname)
                } else {
                    holder.setText(R.id.item_download_list_title, appInfo.masterName)
                }
            }
        }
        val downloadBar: DownloadBar? = holder.getViewOrNull(R.id.item_download_list_progressbar)
        // App status 2 forces progress 100, which hides the bar regardless of the stored progress.
        if (appInfo.appstatus == 2) {
            updateProgressBar(downloadBar, 100)
        } else {
            updateProgressBar(downloadBar, appInfo.progress)
        }
        updateStatusText(downloadBar, appInfo)
        val bmProgressButton: BmProgressButton? = holder.getViewOrNull(R.id.item_download_list_action)
        bmProgressButton?.setText(appInfo)
        // The spacer view is shown only under the last row, and only when the list holds more than
        // five sections.
        holder.setGone(R.id.view_height, !(getItemPosition(item) == (data.size - 1) && data.size > 5))
        val llContent: RelativeLayout? = holder.getViewOrNull(R.id.item_download_circle_voucher)
        // The badge container starts hidden and becomes visible if either the circle link or the
        // voucher amount qualifies. With no detail it stays hidden, and the two badges keep
        // whatever visibility the recycled view had.
        llContent?.visibility = View.GONE
        val info = item.detail
        run {
            if (info != null){
                val circle = info.toolAppCircle
                if (ObjectUtils.isNotEmpty(circle)) {
                    val jumpUrl = circle.jumpUrl
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        holder.setVisible(R.id.item_download_circle, true)
                        llContent?.visibility = View.VISIBLE
                    }else {
                        holder.setGone(R.id.item_download_circle, true)
                    }
                } else {
                    holder.setGone(R.id.item_download_circle, true)
                }
                val discount = info.discountAndAmountInfo
                if (ObjectUtils.isNotEmpty(discount)) {
                    val faceAmountSum = discount.faceAmountSum
                    if (faceAmountSum > 0) {
                        holder.setVisible(R.id.item_download_voucher, true)
                        llContent?.visibility = View.VISIBLE
                    } else {
                        holder.setGone(R.id.item_download_voucher, true)
                    }
                } else {
                    holder.setGone(R.id.item_download_voucher, true)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BmDownloadSection, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val downloadBar: DownloadBar? = holder.getViewOrNull(R.id.item_download_list_progressbar)
        // Only the first payload is read, so the list must not be empty. A payload of any other
        // type leaves the row untouched, and the icon, title and badges are never redrawn here.
        val payload = payloads[0]
        if (payload is BmDownloadSection) {
            val appInfo = payload.appInfo
            if (appInfo != null) {
                updateProgressBar(downloadBar, appInfo.progress)
                updateStatusText(downloadBar, appInfo)
                val bmProgressButton: BmProgressButton? = holder.getViewOrNull(R.id.item_download_list_action)
                bmProgressButton?.setText(appInfo)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: BmDownloadSection) {
        helper.setText(R.id.down_app_item_header_text, item.header)
        // The one-key action in the header is shown only for the section titled 进行中 (in progress).
        if (TextUtils.equals("进行中", item.header)) {
            helper.setVisible(R.id.down_app_item_header_one_key, true)
        } else {
            helper.setVisible(R.id.down_app_item_header_one_key, false)
        }
    }
}
