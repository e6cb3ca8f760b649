/*
 * Binds the rows of one user's uploaded resources, where each row has share markers, app name and
 * version, the uploader, and a download button. convert records each row's position in
 * positionByAppId, keyed by sourceAppId. updateProgress and refreshItem look positions up there
 * and call notifyItemChanged with the AppInfo as the payload. onBindViewHolder then sees that
 * payload and rebinds only the download button instead of the whole row. Download state is rebuilt
 * from the item's package data at each bind and again on each button tap.
 */
package com.torvenix.zalroren.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.zalroren.R
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.ToastUtils
import app.timer.EventCenter
import mj.PositionMatcher
import app.view.ViewHolderUtils
import ui.text.AppInfoUpdater
import app.adapter.AdapterExtension
import app.constants.AppConstants
import app.sandbox.SandboxManager
import app.listener.NoDoubleClickListener
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户网盘：某用户下的资源列表 item
 * - item_up_user_resource：copy_url、tv_app_share(口令分享)、common_item_down(下载)、iv_app_icon、tv_app_name、
 *   tv_app_version、tv_app_size、iv_user_icon、tv_user_name
 */
class UpUserResourceAdapter : BaseQuickAdapter<UpUserResInfoBean, BaseViewHolder>(R.layout.item_up_user_resource),
    AdapterExtension {
    /**
     * Filled as rows are bound, so an app whose row has not been bound yet has no entry and its
     * progress updates are ignored. When a row is bound again, its entry is overwritten rather
     * than removed.
     */
    @JvmField
    val positionByAppId: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    override fun convert(holder: BaseViewHolder, item: UpUserResInfoBean) {
        // indexOf returns the first element that is equal to the item, so two equal items both
        // record the first index.
        val position = data.indexOf(item)
        if (position < data.size) {
            positionByAppId[item.sourceAppId] = position
        }

        // Both branches set visibility so a recycled row does not keep the previous item's
        // copy_url state.
        if (TextUtils.isEmpty(item.shareUrl)) {
            holder.setGone(R.id.copy_url, true)
        } else {
            holder.setGone(R.id.copy_url, false)
        }

        val tvAppShare = holder.getView<AppCompatTextView>(R.id.tv_app_share)
        // Only authStatus 2 shows the lock-icon share label; the 3 is converted to pixels for the
        // gap between icon and text.
        if (item.authStatus == 2) {
            tvAppShare.visibility = View.VISIBLE
            tvAppShare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_webdisk_sharelock, 0, 0, 0)
            tvAppShare.compoundDrawablePadding = 3.intToPx()
            tvAppShare.text = "口令分享"
        } else {
            tvAppShare.visibility = View.GONE
        }

        // 游戏 Icon
        holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.setIconImage(item.icon)
        holder.setText(R.id.tv_app_name, item.name)

        // 整行点击进入资源详情：跳转到 UpResourceDetailsActivity
        holder.itemView.setOnClickListener {
            openResourceDetail(item)
        }

        // Android 包信息
        val androidPackage = item.androidPackage
        // With no Android package the version and size views are cleared.
        if (androidPackage != null) {
            holder.setText(R.id.tv_app_version, "版本：${androidPackage.version}")
            holder.setText(R.id.tv_app_size, androidPackage.sizeStr.toString())
        } else {
            holder.setText(R.id.tv_app_version, "")
            holder.setText(R.id.tv_app_size, "")
        }

        // 上传用户的头像与昵称
        item.upUserInfoVo?.let { userInfo ->
            ImageLoader2.loadImageNoPlaceholder(context, userInfo.avatar,
                holder.getViewOrNull<ImageView>(R.id.iv_user_icon),
            )
            holder.setText(R.id.tv_user_name, userInfo.nickname)
        }

        // 下载
        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let { downButton ->
            bindDownloadButton(downButton, item)
        }
    }

    /**
     * Turns the resource into a DownloadInfo and then an AppInfo, refreshes its install status
     * against the device and the sandbox, and shows the result on the button. The click listener
     * repeats the build so it acts on the status at the moment of the tap, not the status from
     * when the row was bound.
     */
    private fun bindDownloadButton(button: BmDetailProgressNewButton, item: UpUserResInfoBean) {
        // Without an Android package there is nothing to download, so the button is hidden.
        val androidPackage = item.androidPackage ?: run {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // This changes the item's own package object, which listInfo points to below, so the
        // DownloadInfo carries the id; toInt keeps only the low 32 bits of the Long.
        androidPackage.appId = item.sourceAppId.toInt()
        // 用资源信息构建 DownloadInfo
        val downloadInfo = DownloadInfo().apply {
            listInfo = item.androidPackage
            appName = item.name
            icon = item.icon
            // The value is 0 only when isUpdating and defaultOn are both false. With isUpdating
            // false and defaultOn true, for example, the item's own startMode is used.
            startMode =  if(!AppConstants.isUpdating && !AppConstants.defaultOn) {
                0
            } else {
                item.startMode
            }
            // sign is based on item.startMode directly, not on the startMode chosen above: "4"
            // when it equals AppConstants.currentMode, otherwise "0".
            sign = if (item.startMode == AppConstants.currentMode) "4" else "0"
            secondPlay = item.supportSecondPlay
            categoryId = item.categoryId
        }
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        button.setProgress2(appInfo.progress)
        button.bindAppInfo(appInfo)

        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                appInfo.downLoadSourceFlag = "upGameShare"
                val context = this@UpUserResourceAdapter.context
                PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
                // 已下载完成但应用已不在本机和沙盒中：重置状态，提示重新安装
                if (appInfo.appstatus == 2) {
                    val isAppExist = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                    val isSandboxAppInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                    if (!isAppExist && !isSandboxAppInstalled) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        // Listeners get the reset status through the default EventCenter, and the
                        // return means this tap does not start a download.
                        AppInfoUpdater.notifyStatusChanged(appInfo, EventCenter.getDefault())
                        return
                    }
                }
                EventTracker.helper.sendEventWithValue(context, "UP网盘全部应用_开始下载", item.name)
                // The tracking event is sent first; the start itself is handed to
                // handleAntiAddictionStart together with the button.
                DownloadFlowHelper.handleAntiAddictionStart(context, appInfo, button)
            }
        })
    }

    private fun openResourceDetail(item: UpUserResInfoBean) {
        val bundle = Bundle().apply { putString("appId", item.sourceAppId.toString()) }
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null || !PositionMatcher.contains(appInfo, positionByAppId)) return
        val position = ViewHolderUtils.getPosition(appInfo, positionByAppId)
        // For state -1 or appstatus 2 the whole list is redrawn, and notifyDataSetChanged carries
        // no payload, so every row rebinds through convert. Any other change updates only the
        // matching row with the AppInfo payload, and a missing position updates nothing.
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            notifyDataSetChanged()
            return
        }
        if (position != null) {
            notifyItemChanged(position, appInfo)
        }
    }

    fun refreshItem(appInfo: AppInfo?) {
        if (appInfo == null || !PositionMatcher.contains(appInfo, positionByAppId)) return
        // Uses the same lookup as updateProgress but always sends a payload update for one row and
        // never redraws the whole list.
        val position = ViewHolderUtils.getPosition(appInfo, positionByAppId) ?: return
        notifyItemChanged(position, appInfo)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind through super, which calls convert. Only the
        // first payload is checked, and a first payload that is not an AppInfo leaves the row as
        // it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] is AppInfo) {
            val appInfo = payloads[0] as AppInfo
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let { btn ->
                btn.setProgress2(appInfo.progress)
                // Progress is set before bindAppInfo, in the same order bindDownloadButton uses.
                btn.bindAppInfo(appInfo)
            }
        }
    }
}
