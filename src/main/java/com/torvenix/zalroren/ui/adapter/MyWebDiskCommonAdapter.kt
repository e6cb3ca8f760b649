/*
 * Draws the rows of several web disk lists with one layout, and the type given at construction
 * picks which views each row shows. Types 0 and 4 carry a download button, type 1 an audit status
 * line, and type 2 an audit status with a reason and a re-edit button. editMode swaps the bottom
 * controls for layout_edit. While binding types 0 and 4, convert records each item's adapter
 * position in positionMap. updateProgress and refreshItemProgress use that map to redraw one row
 * with an AppInfo payload, and onBindViewHolder applies the payload to the download button alone.
 * A click on the button re-checks install state before it hands off to the download flow.
 */
package com.torvenix.zalroren.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.WebDiskInfoBean
import app.sandbox.SandboxManager
import app.common.EventTracker
import app.common.ImageLoader2
import org.greenrobot.eventbus.EventBus
import app.common.ToastUtils
import positions.PositionLookup
import position.PositionMapUtils
import ui.text.AppInfoUpdater
import com.chad.library.adapter.base.module.LoadMoreModule
import app.constants.AppConstants
import app.listener.NoDoubleClickListener
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import java.util.concurrent.ConcurrentHashMap

/**
 * 功能描述：网盘共用的适配器
 */
class MyWebDiskCommonAdapter(val type: Int) :
    BaseQuickAdapter<WebDiskInfoBean, BaseViewHolder>(R.layout.item_mywebdisk_common),
    LoadMoreModule {

    //是否处于编辑状态，默认不是编辑状态
    var editMode: Boolean = false
    /**
     * Maps an app id (sourceAppId, or id when sourceAppId is 0) to the adapter position last bound
     * for it. Only types 0 and 4 write to it, and entries are overwritten but never removed, so a
     * stored position can be stale. isItemAt checks a position before it is used.
     */
    private val positionMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap<Long, Int>()

    /**
     * Every row first hides the community label, the command layout and the second status view.
     * Each type then turns on only what it needs, so a recycled holder does not keep them. Name,
     * icon and submit time are set for every type, including values not handled by the when.
     */
    override fun convert(holder: BaseViewHolder, item: WebDiskInfoBean) {
        //应用名称
        val tvAppName: AppCompatTextView = holder.getView(R.id.tv_app_name)
        tvAppName.text = item.name
        // 应用图标
        val appIcon: BmRoundCardImageView = holder.getView(R.id.iv_app_icon)
        // 状态
        val tvTwo: AppCompatTextView = holder.getView(R.id.iv_three_content)
        // 共享游戏
        holder.setGone(R.id.tv_share_community_two, true)
        // 口令布局
        holder.setGone(R.id.ll_command_info, true)
        // 他人下载
        holder.setGone(R.id.iv_four_content, true)
        // A type other than 0, 1, 2 or 4 skips every branch and gets only name, icon and time.
        when (type) {
            4 -> {
                // Example: sourceAppId 0 with id 57 stores 57 → position, and sourceAppId 900
                // stores 900. This is the same choice bindDownloadButton makes for the
                // DownloadInfo appId.
                if (item.sourceAppId == 0L) {
                    positionMap[item.id] = getItemPosition(item)
                } else {
                    positionMap[item.sourceAppId] = getItemPosition(item)
                }
                holder.setGone(R.id.tv_four_text, true)
                holder.setGone(R.id.common_download_layout, false)
                val itemDown = holder.getView<BmDetailProgressNewButton>(R.id.common_item_down)
                //设置下载按钮
                bindDownloadButton(itemDown, item)
                // In edit mode the download button and copy link are hidden and layout_edit is
                // shown. Otherwise the button shows, copy_url shows only when shareUrl is
                // non-empty, and layout_edit is hidden.
                if (editMode) {
                    //底部布局状态发生变化
                    holder.setGone(R.id.common_item_down, true)
                    holder.setGone(R.id.copy_url, true)
                    holder.setGone(R.id.layout_edit, false)
                } else {
                    holder.setGone(R.id.common_item_down, false)
                    //复制链接按钮状态隐藏处理
                    if (TextUtils.isEmpty(item.shareUrl)) {
                        holder.setGone(R.id.copy_url, true)
                    } else {
                        holder.setGone(R.id.copy_url, false)
                    }
                    holder.setGone(R.id.layout_edit, true)
                }
                tvTwo.visibility = View.VISIBLE
                // Statuses other than 0 and 1 clear the drawable and text on this view.
                if (item.status == 0) {
                    tvTwo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_webdisk_share,
                        0,
                        0,
                        0
                    )
                    tvTwo.compoundDrawablePadding = intToPx(3)
                    tvTwo.text = "分享中"
                } else if (item.status == 1) {
                    tvTwo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_webdisk_sharelock,
                        0,
                        0,
                        0
                    )
                    tvTwo.compoundDrawablePadding = intToPx(3)
                    tvTwo.text = "口令分享"
                } else {
                    tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tvTwo.text = ""
                }
            }
            1 -> {
                holder.setGone(R.id.tv_four_text, true)
                // tv_four_text stays hidden either way. Outside edit mode the whole download
                // layout is hidden; in edit mode it is shown together with layout_edit.
                if (editMode) {
                    //底部布局状态发生变化
                    holder.setGone(R.id.common_download_layout, false)
                    holder.setGone(R.id.layout_edit, false)

                } else {
                    holder.setGone(R.id.common_download_layout, true)
                }
                tvTwo.visibility = View.VISIBLE
                // Status 4 gets the share-pending text, and every other status gets the plain
                // pending text.
                if (item.status == 4) {
                    tvTwo.text = "审核状态：分享待审核"
                } else {
                    tvTwo.text = "审核状态：待审核"
                }
            }

            2 -> {
                val appIconLayout: FrameLayout = holder.getView(R.id.app_icon_layout)
                // Only type 2 pads the icon layout, by 5 at the top and 19 at the bottom, both
                // passed through intToPx.
                appIconLayout.setPadding(0, intToPx(5), 0, intToPx(19))
                //编辑按钮
                val appEdit: AppCompatTextView = holder.getView(R.id.app_edit)
                holder.setGone(R.id.tv_four_text, false)
                //可点击编辑
                if (editMode) {
                    //底部布局状态发生变化
                    holder.setGone(R.id.common_download_layout, false)
                    holder.setGone(R.id.layout_edit, false)
                    // In edit mode both the re-edit button and iv_edit are hidden, so layout_edit
                    // is the only control left in the bottom layout.
                    appEdit.visibility = View.GONE
                    holder.setGone(R.id.iv_edit, true)
                } else {
                    holder.setGone(R.id.layout_edit, true)
                    // Outside edit mode only status 7 shows the download layout. It holds the
                    // re-edit button with main_color text on a bordered color_E5F3FE background.
                    // Any other status hides the whole layout.
                    if (item.status == 7) {
                        holder.setGone(R.id.common_download_layout, false)
                        appEdit.visibility = View.VISIBLE
                        appEdit.text = "重新编辑"
                        appEdit.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        val bgDraw = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_E5F3FE),
                            15
                        )
                        appEdit.background = bgDraw
                    } else {
                        holder.setGone(R.id.common_download_layout, true)
                    }
                }
                tvTwo.visibility = View.VISIBLE
                val msgStatus = item.status
                // Statuses 6 and 7 have their own audit text. Any other value falls back to the
                // generic not-passed text.
                when (msgStatus) {
                    6 -> {
                        tvTwo.text = "审核状态：分享未通过"
                    }

                    7 -> {
                        tvTwo.text = "审核状态：打回"
                    }

                    else -> {
                        tvTwo.text = "审核状态：未通过"
                    }
                }
                // The reason is always shown for this type. A null auditReason leaves the reason
                // empty.
                holder.setText(R.id.tv_four_text, "原因：${item.auditReason ?: ""}")
            }

            0 -> {
                // Recorded the same way as in type 4, so updateProgress and refreshItemProgress
                // can find this row.
                if (item.sourceAppId == 0L) {
                    positionMap[item.id] = getItemPosition(item)
                } else {
                    positionMap[item.sourceAppId] = getItemPosition(item)
                }
                holder.setGone(R.id.tv_four_text, true)
                holder.setGone(R.id.common_download_layout, false)
                val itemDown = holder.getView<BmDetailProgressNewButton>(R.id.common_item_down)
                bindDownloadButton(itemDown, item)
                if (editMode) {
                    //底部布局状态发生变化
                    holder.setGone(R.id.common_item_down, true)
                    holder.setGone(R.id.copy_url, true)
                    holder.setGone(R.id.layout_edit, false)

                } else {
                    holder.setGone(R.id.common_item_down, false)
                    // Unlike type 4, copy_url here depends only on status (shown for 0, 1 and 2)
                    // and not on whether shareUrl is empty.
                    if (item.status == 0 || item.status == 1 || item.status == 2) {
                        holder.setGone(R.id.copy_url, false)
                    } else {
                        holder.setGone(R.id.copy_url, true)

                    }
                    holder.setGone(R.id.layout_edit, true)
                }
                // Statuses below 3 and status 9 keep the status line with no padding on the name.
                // Every other status hides tvTwo and pads the name by 10 at the top instead.
                if (item.status < 3 || item.status == 9) {
                    tvAppName.setPadding(0, 0, 0, 0)
                    tvTwo.visibility = View.VISIBLE
                    when (item.status) {
                        0 -> {
                            tvTwo.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_webdisk_share,
                                0,
                                0,
                                0
                            )
                            tvTwo.compoundDrawablePadding = intToPx(3)
                            tvTwo.text = "分享中"
                            // The community label needs all three: authStatus equal to
                            // AppConstants.currentMode, a positive sourceAppId and a non-empty
                            // wordCommand.
                            if (item.authStatus == AppConstants.currentMode && item.sourceAppId > 0 && !TextUtils.isEmpty(
                                    item.wordCommand
                                )
                            ) {
                                //展示加入口令#XXXX社区
                                holder.setVisible(R.id.tv_share_community_two, true)
                            }
                        }

                        1 -> {
                            // Without a command, status 1 clears the drawable and text on tvTwo.
                            if (item.sourceAppId > AppConstants.pendingIndex && !TextUtils.isEmpty(item.wordCommand)) {
                                tvTwo.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_webdisk_sharelock,
                                    0,
                                    0,
                                    0
                                )
                                tvTwo.compoundDrawablePadding = intToPx(3)
                                tvTwo.text = "口令分享"
                                holder.setText(R.id.tv_command_info, "口令：${item.wordCommand}")
                                holder.setVisible(R.id.ll_command_info, true)
                            } else {
                                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                tvTwo.text = ""
                            }
                        }

                        // Statuses 2 and 9 show the save text on tvTwo and can add a second status
                        // on iv_four_content. If authStatus matches currentMode, it shows the
                        // sharing text. Otherwise, if sourceAppId is above pendingIndex and a
                        // command exists, it shows the command-share text plus the command line.
                        // With neither, iv_four_content stays hidden from the reset at the top.
                        2, 9 -> {
                            tvTwo.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_webdisk_unloading,
                                0,
                                0,
                                0
                            )
                            tvTwo.compoundDrawablePadding = intToPx(3)
                            tvTwo.text = "转存"
                            if (item.authStatus == AppConstants.currentMode) {
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_webdisk_share,
                                    0,
                                    0,
                                    0
                                )
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.compoundDrawablePadding = intToPx(3)
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.text = "分享中"
                                // Within the sharing case, the community label still needs the
                                // command and a sourceAppId above pendingIndex.
                                if (item.sourceAppId > AppConstants.pendingIndex && !TextUtils.isEmpty(item.wordCommand)) {
                                    holder.setVisible(R.id.tv_share_community_two, true)
                                }
                                holder.setVisible(R.id.iv_four_content, true)
                            } else if (item.sourceAppId > AppConstants.pendingIndex && !TextUtils.isEmpty(item.wordCommand)) {
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.icon_webdisk_sharelock,
                                    0,
                                    0,
                                    0
                                )
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.compoundDrawablePadding = intToPx(3)
                                holder.getViewOrNull<AppCompatTextView>(R.id.iv_four_content)?.text = "口令分享"
                                holder.setVisible(R.id.iv_four_content, true)
                                holder.setText(
                                    R.id.tv_command_info,
                                    "口令：${item.wordCommand}"
                                )
                                holder.setVisible(R.id.ll_command_info, true)
                            }
                        }
                    }
                } else {
                    tvAppName.setPadding(0, intToPx(10), 0, 0)
                    tvTwo.visibility = View.GONE
                }
            }
        }
        // Runs for every type after the when.
        appIcon.setIconImage(item.icon)
        holder.setText(R.id.tv_app_time, item.submitTime)

    }

    /**
     * Builds a DownloadInfo from the row and converts it to an AppInfo. It refreshes that
     * AppInfo's status through PackageScanner, using the sandbox install flag for its package, and
     * then binds progress and state to the button before the click handler is attached.
     */
    fun bindDownloadButton(btn: BmDetailProgressNewButton, item: WebDiskInfoBean) {
        val downloadInfo = DownloadInfo().apply {
            appName = item.name
            downloadUrl = item.downloadUrl
            // Same id choice as the positionMap key in convert.
            appId = if (item.sourceAppId != 0L) item.sourceAppId else item.id
            packageName = item.packageName
            versionStr = item.versionName
            versionCode = item.versionCode
            icon = item.icon
            // startMode passes through only when AppConstants.isUpdating or defaultOn is set,
            // otherwise it is 0. sign is "4" when the row's own startMode equals
            // AppConstants.currentMode, and "0" otherwise.
            startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) item.startMode else 0
            sign = if (item.startMode == AppConstants.currentMode) "4" else "0"
            //应用内多开
            secondPlay = item.supportSecondPlay
        }

        val appInfo = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
        // 已安装应用或者下载中的应用 从数据库跟新
        PackageScanner.refreshAppStatus(
            context,
            appInfo,
            SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
        )
        // progress2 is set before bindAppInfo, the same order onBindViewHolder uses for payload
        // updates.
        btn.progress2 = appInfo.progress
        btn.bindAppInfo(appInfo)

        // The listener captures downloadInfo and rebuilds and refreshes the AppInfo on each tap.
        // It therefore acts on the state at click time, not the state from the last bind.
        btn.setOnButtonListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val currentAppInfo = DownloadFlowHelper.buildAppInfoFromDownloadInfo(downloadInfo)
                PackageScanner.refreshAppStatus(
                    context,
                    currentAppInfo,
                    SandboxManager.isSandboxAppInstalled(currentAppInfo.apppackagename)
                )
                // An appstatus of 2 is checked against the device, the sandbox and the AI game
                // store. If the package is found in none of them, the user gets a toast and
                // appstatus is reset to 0. The change goes out through AppInfoUpdater on the
                // default EventBus, and the download is not started.
                if (currentAppInfo.appstatus == 2) {
                    val isGameInstalled = AppPackageManager.isPackageInstalled(context, currentAppInfo.apppackagename)
                    val isApplicationInstalled = SandboxManager.isSandboxAppInstalled(currentAppInfo.apppackagename)
                    val isAiGameInstalled = SandboxManager.isAiGameInstalled(currentAppInfo.apppackagename)
                    // 实际状态已卸载，更新数据库和UI
                    if (!isGameInstalled && !isApplicationInstalled && !isAiGameInstalled) {
                        ToastUtils.showToast(this@MyWebDiskCommonAdapter.context, "发现您已经卸载该应用，请重新安装")
                        currentAppInfo.appstatus = 0
                        //更新页面和数据库
                        AppInfoUpdater.update(currentAppInfo, EventBus.getDefault())
                        return
                    }
                }
                startDownload(item, currentAppInfo)

            }

        })
    }

    /**
     * Ignores null input and apps that positionMap does not know. A state of -1 or an appstatus of
     * 2 redraws the whole list. Any other update redraws only the mapped row, and only when
     * isItemAt confirms the row still holds that package, passing the AppInfo as the payload.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo != null && PositionMapUtils.containsApp(appInfo, positionMap)) {
            val position = PositionLookup.positionOf(appInfo, positionMap)
            if (appInfo.state == -1 ||appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                if (position != null && isItemAt(position, appInfo)) {
                    notifyItemChanged(position, appInfo)
                }
            }
        }
    }

    /**
     * Uses the same lookup and check as updateProgress but never redraws the whole list, whatever
     * the AppInfo's state.
     */
    fun refreshItemProgress(appInfo: AppInfo?) {
        if (appInfo != null && PositionMapUtils.containsApp(appInfo, positionMap)) {
            val position = PositionLookup.positionOf(appInfo, positionMap)
            if (position != null && isItemAt(position, appInfo)) {
                notifyItemChanged(position, appInfo)
            }
        }

    }

    /**
     * Compares package names to catch stale positionMap entries. A position past the end of data
     * gives null and so false. Example: the map says 3, but data[3] now has another packageName,
     * so the caller skips the notify.
     */
    private fun isItemAt(position: Int, appInfo: AppInfo): Boolean {
        return data.getOrNull(position)?.packageName == appInfo.apppackagename
    }


    /**
     * Sends a tracking event with the app name, then passes the AppInfo to
     * DownloadFlowHelper.handleAntiAddictionStart with null as its third argument.
     */
    private fun startDownload(item: WebDiskInfoBean, appInfo: AppInfo) {
        //添加埋点
        EventTracker.sendEventWithValue(context,"我的网盘_点击下载",item.name)
        DownloadFlowHelper.handleAntiAddictionStart(context, appInfo, null)
    }

    /**
     * A bind without payloads goes through the normal path into convert. With payloads, only the
     * download button is refreshed, so the texts, icon and visibility of the row stay as they
     * were. Rows without common_item_down ignore the update.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else{
            // Only the latest payload is used. If several updates are merged, the older ones are ignored.
            val payload = payloads[payloads.size - 1]
            // Payloads that are not AppInfo are ignored.
            if (payload is AppInfo){
                val itemDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                itemDown?.progress2 = payload.progress
                itemDown?.bindAppInfo(payload)
            }
        }
    }
}
