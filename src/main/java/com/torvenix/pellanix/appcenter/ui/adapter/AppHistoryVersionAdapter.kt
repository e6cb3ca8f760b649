/*
 * Shows a list of app entries, each row with an info view, a tap that opens the app's detail page,
 * and a download button. For each row, convert records the app id against its adapter position in
 * itemPositions and then picks one of four button modes: QQ mini game, native package download, H5
 * play link, or hidden. Progress updates come through updateProgress or notifyItemByAppInfo, which
 * look the row up in itemPositions and pass the AppInfo as a payload. The payload form of convert
 * then refreshes only the button, not the whole row. A download tap goes from
 * DownloadClickListener to startDownload.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import app.download.contains
import app.download.getPosition
import app.event.EventDispatcher
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.install.AppPackageManager
import app.listener.NoDoubleClickListener
import app.adapter.AdapterExtension
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import ui.text.AppInfoUpdater

/**
 * tdTitle prefixes the tracked download event name, code equal to "searchH5Game" forces H5
 * handling on every row, and identification is copied into each DownloadInfo built here.
 */
@Suppress("NAME_SHADOWING")
class AppHistoryVersionAdapter(
    data: MutableList<AppInfoEntity>?,
    var tdTitle: String?,
    val code: String?,
    var identification: Int
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.item_history_version, data
),
    AdapterExtension {

    /**
     * Maps app id to absolute adapter position, header rows included. It is written in convert and
     * read back when progress payloads arrive.
     */
    private val itemPositions = ConcurrentHashMap<Long, Int>()

    /**
     * Returns true for a row that has an app and an H5 package with a non-empty
     * playSwitchDownloadUrl but no Android package. It also returns true for every row when code
     * is "searchH5Game".
     */
    fun isH5Game(res: AppInfoEntity): Boolean {
        if (res.app == null || res.androidPackage == null) {
            if (res.app != null && res.appPackageH5 != null && !TextUtils.isEmpty(res.appPackageH5?.playSwitchDownloadUrl)) {
                return true
            }
        }
        if (TextUtils.equals(code, "searchH5Game")) {
            return true
        }
        return false
    }

    private fun bindQqGameDownload(
        layout: LinearLayout,
        button: BmDetailProgressNewButton,
        appEntity: AppEntity?,
        qqGame: AppQqGameEntity?
    ) {
        layout.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = qqGame?.appId ?: 0L
        info.appstatus = 4
        button.bindAppInfo(info)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(
                    context, appEntity, qqGame
                )
            }
        })
    }

    /**
     * Keeps the DownloadInfo built at bind time and rebuilds the AppInfo on each tap, so the
     * status it checks reflects the install state at click time.
     */
    private class DownloadClickListener(
        private val info: DownloadInfo,
        private val adapter: AppHistoryVersionAdapter,
        private val entity: AppInfoEntity,
        private val button: BmDetailProgressNewButton
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(info)
            val context = adapter.context
            val sandboxManager = SandboxManager
            // The status must be refreshed, including the sandbox install check, before the status
            // 2 branch below reads it.
            PackageScanner.refreshAppStatus(
                context,
                appInfo,
                sandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
            )

            if (appInfo.appstatus == 2) {
                val isInstalled = AppPackageManager.isPackageInstalled(
                    context,
                    appInfo.apppackagename
                )
                val isSandboxInstalled = sandboxManager.isSandboxAppInstalled(
                    appInfo.apppackagename
                )
                // Status 2 with the package found neither on the device nor in the sandbox shows a
                // reinstall toast, resets the status to 0 and publishes the change instead of
                // starting a download.
                if (!isInstalled && !isSandboxInstalled) {
                    ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                    appInfo.appstatus = 0
                    AppInfoUpdater.update(appInfo, EventDispatcher.getInstance())
                    return
                }
            }
            adapter.startDownload(entity, appInfo, button)
        }
    }

    /**
     * Records a click event named tdTitle plus "_点击下载", with the app name (or an empty string) as
     * its value, then hands off to DownloadFlowHelper with the row's jumpUrl.
     */
    private fun startDownload(
        item: AppInfoEntity,
        appInfo: AppInfo,
        button: BmDetailProgressNewButton
    ) {
        val context = context
        EventTracker.helper.onEventWithValue(
            context,
            "$tdTitle" + "_点击下载",
            item.app?.name ?: ""
        )
        DownloadFlowHelper.openDetailsAndStart(context, appInfo, button, item.jumpUrl)
    }

    private fun gotoDetailActivity(item: AppInfoEntity) {
        //关闭软键盘
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (context as Activity).window.decorView.windowToken, 0
        )

        // An empty jumpUrl launches the detail activity by class name. Otherwise the jumpUrl page
        // is opened. Both carry the app id as a string and the H5 flag when isH5Game holds.
        if (TextUtils.isEmpty(item.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            if (isH5Game(item)) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            ActivityLauncher.startActivityWithBundle(
                bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            if (isH5Game(item)) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            PageJumpUtil.openPage(context, item.jumpUrl, bundle)
        }
    }

    fun bindDownloadButton(
        button: BmDetailProgressNewButton,
        item: AppInfoEntity?,
        layout: LinearLayout
    ) {
        // The branches are checked in order: QQ game first, then app plus Android package, then
        // app plus H5 link. A row matching none is made INVISIBLE, which keeps its space in the
        // layout.
        if (item == null) return
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGameDownload(layout, button, item.app, item.appQqGame)
        } else {
            if (item.app != null && item.androidPackage != null) {
                layout.visibility = View.VISIBLE
                val downloadInfo = DownloadInfo()
                val entity = AppInfoConverter.toAppEntity(item, downloadInfo)
                downloadInfo.appName = entity?.name
                downloadInfo.masterName = item.app?.masterName
                downloadInfo.nameSuffix = item.app?.nameSuffix
                downloadInfo.icon = item.app?.icon
                downloadInfo.gameCornerMarkers =
                    item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                downloadInfo.startMode = item.app?.startMode ?: 0
                downloadInfo.identification = identification
                downloadInfo.categoryId = item.app?.categoryId ?: 0
                downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
                // sign is "4" when either the speed mode or the start mode equals
                // AppConstants.currentMode, and "0" otherwise.
                downloadInfo.sign = if (item.app?.speedMode == AppConstants.currentMode || item.app?.startMode == AppConstants.currentMode) "4" else "0"
                downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
                downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
                downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
                downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
                downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

                val appInfo = DownloadFlowHelper.buildAppInfoFromListInfo(downloadInfo)
                PackageScanner.refreshAppStatus(
                    context,
                    appInfo,
                    SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                )
                // The progress is set before the AppInfo is bound, so the button shows the
                // refreshed progress together with the status.
                button.setProgress2(appInfo.progress)
                button.bindAppInfo(appInfo)
                button.setOnButtonListener(
                    DownloadClickListener(
                        downloadInfo, this@AppHistoryVersionAdapter, item, button
                    )
                )
            } else if (item.app != null && item.androidPackage == null && item.appPackageH5 != null && !TextUtils.isEmpty(
                    item.appPackageH5?.playSwitchDownloadUrl
                )
            ) {
                bindH5Download(layout, button, item)
            } else {
                layout.visibility = View.INVISIBLE
            }
        }
        // An empty listener makes the download area clickable, so taps on it outside the button do
        // nothing.
        layout.setOnClickListener { }
    }

    /**
     * 更新下载进度
     */
    fun updateProgress(item: AppInfo?) {
        // Rows whose app id was never recorded are ignored. State -1 or status 2 redraws the whole
        // list. Any other update sends the AppInfo as a payload to the stored position, or to 0 if
        // the lookup returns null.
        if (item != null && item.contains(itemPositions)) {
            val position = item.getPosition(itemPositions)
            if (item.state == -1 || item.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(position ?: 0, item)
            }
        }
    }
    /**
     * 通过数据更新当前界面
     */
    fun notifyItemByAppInfo(data: AppInfo?) {
        // Unlike updateProgress, this always sends a single-row payload update.
        if (data != null && data.contains(itemPositions)) {
            val position = data.getPosition(itemPositions)
            notifyItemChanged(position ?: 0, data)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read, and only an AppInfo payload changes anything. This
        // refreshes just the button's progress and state without rebinding the row.
        if (payloads.isNotEmpty()) {
            val payloadItem = payloads[0]
            if (payloadItem is AppInfo) {
                val downloadBtn =
                    holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
                downloadBtn?.setProgress2(payloadItem.progress)
                downloadBtn?.bindAppInfo(payloadItem)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf matches by equality, so equal entries resolve to the first index. The stored
        // position adds headerLayoutCount: with one header, index 3 is stored as 4.
        val position = data.indexOf(item)
        if (position < data.size) {
            val data = data[position]
            data.app?.let {
                itemPositions[it.id.toLong()] = headerLayoutCount + position
            }
        }
        val bmAppInfoItemView = holder.getViewOrNull<BmAppInfoItemView>(R.id.item_view)
        bmAppInfoItemView?.bindH5Item(item,isH5Game(item))

        if (item.app != null) {
            val constraintLayout = holder.getViewOrNull<View>(R.id.constraint_layout)
            // Repeat taps within 2000 ms are throttled to one detail-page open.
            constraintLayout?.setThrottledClickListener(2000) {
                gotoDetailActivity(item)
            }
        } else {
            // The listener is cleared because the row view is recycled and may still hold a
            // listener from an earlier item.
            holder.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(null)
        }

        val bpbItemDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
        val downloadLayout = holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        if (bpbItemDown != null && downloadLayout != null) {
            if (TextUtils.equals(code, "searchH5Game")) {
                bindH5Download(downloadLayout,bpbItemDown,item)
            }else {
                bindDownloadButton(bpbItemDown, item, downloadLayout)
            }
        }

    }

    fun bindH5Download(
        layout: LinearLayout,
        button: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        layout.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = item.app?.id?.toLong() ?: 0L
        info.appstatus = 4
        button.bindAppInfo(info)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                PageJumpUtil.openWebWithEvent(
                    context,
                    item.appPackageH5?.playSwitchDownloadUrl,
                    item.app?.id?.toLong() ?: 0L, ""
                )
            }
        })
    }

}
