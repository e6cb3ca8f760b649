/*
 * Binds a user's cloud-drive game resources to list rows and keeps each row's download button in
 * step with download progress. convert fills the share state, command info, app details and the
 * button, and records each row's adapter position by sourceAppId in positionMap. updateProgress
 * and refreshItemProgress look up that map and send the AppInfo as a change payload, which
 * onBindViewHolder routes to a button-only refresh. Tapping a row opens the resource detail
 * screen; tapping the button goes through DownloadClickListener.
 */
package com.torvenix.community.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.ActivityLauncher
import app.constants.AppConstants
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.community.R
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import app.adapter.AdapterExtension

/**
 * Description: 网盘——游戏资源
 */
class UpUserResourceAdapter() :
    BaseQuickAdapter<UpUserResInfoBean, BaseViewHolder>(R.layout.item_community_resource), AdapterExtension {
    /**
     * Maps sourceAppId to adapter position, header rows included; it is filled only as rows bind,
     * so a row not yet bound receives no progress updates.
     */
    val positionMap = ConcurrentHashMap<Long, Int>()
    override fun convert(holder: BaseViewHolder, item: UpUserResInfoBean) {
        // indexOf searches the list on each bind; with one header and the item at index 3, the
        // stored position is 4.
        val position = data.indexOf(item)
        if (position < data.size) {
            positionMap[item.sourceAppId] = headerLayoutCount + position
        }

        //复制链接
        if (TextUtils.isEmpty(item.shareUrl)) {
            holder.setGone(R.id.copy_url,true)
        } else {
            holder.setGone(R.id.copy_url,false)
        }
        //问令
        holder.setGone(R.id.ll_command_info,true)
        holder.setGone(R.id.tv_quote_to_community,true)
        holder.setGone(R.id.tv_app_share,true)
        var tv_app_share_state = holder.getView<AppCompatTextView>(R.id.tv_app_share_state)
        // A status equal to AppConstants.minVersion or 9 labels the row as a transfer; any other
        // status uses the share-state labels in the else branch.
        if (item.status == AppConstants.minVersion || item.status == 9){
            tv_app_share_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_personal_center_webdisk_unloading,0,0,0)
            tv_app_share_state.setCompoundDrawablePadding(3.intToPx())
            tv_app_share_state.setText("转存")

            // When authStatus equals AppConstants.currentMode the row shows the sharing label;
            // otherwise the command share appears only if a command exists.
            if (item.authStatus == AppConstants.currentMode){
                // The quote action needs both a sourceAppId above AppConstants.pendingIndex and a
                // non-empty wordCommand.
                if (item.sourceAppId>AppConstants.pendingIndex &&  !TextUtils.isEmpty(item.wordCommand)){
                    holder.setVisible(R.id.tv_quote_to_community,true)
                }

                holder.getViewOrNull<AppCompatTextView>(R.id.tv_app_share)?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_personal_center_webdisk_share,0,0,0)
                    it.setCompoundDrawablePadding(3.intToPx())
                    it.setText("分享中")
                }
                holder.setVisible(R.id.tv_app_share,true)
            }else{
                //问令有值，显示口令  公共字段显示可以分享
                if (item.sourceAppId>AppConstants.pendingIndex &&  !TextUtils.isEmpty(item.wordCommand)){
                    // The share label and the command line are shown together here; if either
                    // condition fails, both stay hidden.
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_app_share)?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_personal_center_webdisk_share,0,0,0)
                        it.setCompoundDrawablePadding(3.intToPx())
                        it.setText("口令分享")
                    }
                    holder.setVisible(R.id.tv_app_share,true)
                    holder.setText(R.id.tv_command_info,"口令：${item.wordCommand}")
                    holder.setVisible(R.id.ll_command_info,true)
                }
            }
        }else{
            if (item.authStatus == AppConstants.currentMode){
                //分享中
                tv_app_share_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_personal_center_webdisk_share,0,0,0)
                tv_app_share_state.setCompoundDrawablePadding(3.intToPx())
                tv_app_share_state.setText("分享中")

                if (item.sourceAppId>AppConstants.pendingIndex &&  !TextUtils.isEmpty(item.wordCommand)){
                    holder.setVisible(R.id.tv_quote_to_community,true)
                }
            }else{
                //问令有值，显示口令  公共字段显示可以分享
                if (item.sourceAppId>AppConstants.pendingIndex &&  !TextUtils.isEmpty(item.wordCommand)){
                    //口令分享
                    tv_app_share_state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_personal_center_webdisk_sharelock,0,0,0)
                    tv_app_share_state.setCompoundDrawablePadding(3.intToPx())
                    tv_app_share_state.setText("口令分享")
                    holder.setText(R.id.tv_command_info,"口令：${item.wordCommand}")
                    holder.setVisible(R.id.ll_command_info,true)
                } else {
                    // With neither authorization nor a command, the state text and its icon are
                    // cleared, since a recycled row may still carry them.
                    tv_app_share_state.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    tv_app_share_state.setText("")
                }
            }
        }

        //应用基本信息
        holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.let {
            it.setIconImage(item.icon)
        }
        holder.setText(R.id.tv_app_name,item.name)
        holder.itemView.setOnClickListener { openResourceDetail(item) }

        // Version and size are set only when a package exists; with none, both are cleared.
        item.androidPackage?.let {
            holder.setText(R.id.tv_app_version,"版本：${it.version}")
            holder.setText(R.id.tv_app_size,it.sizeStr.toString())
        } ?: run {
            holder.setText(R.id.tv_app_version,"")
            holder.setText(R.id.tv_app_size,"")
        }

        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let {
            bindDownloadButton(it, item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProgress(appInfo: AppInfo?) {
        // Ignores null input and apps whose rows have not been bound yet.
        if (appInfo != null && positionMap.keys.contains(appInfo.appid)) {
            val position = positionMap[appInfo.appid]

            // State -1 or appstatus 2 triggers a full refresh; any other state sends a payload
            // update to that row alone.
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (position != null) {
                notifyItemChanged(position, appInfo)
            }
        }
    }

    fun bindDownloadButton(it: BmDetailProgressNewButton, item: UpUserResInfoBean) {
        // Rows with no package hide the button, so no recycled binding stays usable.
        it.visibility = if (item.androidPackage != null) View.VISIBLE else View.GONE
        if (item.androidPackage != null) {
            // The package's appId is overwritten with sourceAppId converted to Int, which keeps
            // only the low 32 bits for values outside the Int range.
            item.androidPackage?.let { pkg ->
                pkg.appId = item.sourceAppId.toInt()
            }
            val downloadInfoBuilder = DownloadInfo().apply {
                listInfo = item.androidPackage
                appName = item.name
                icon = item.icon
                // The item's startMode is kept only when AppConstants.isUpdating or defaultOn is
                // set; otherwise it is 0.
                startMode = if (AppConstants.isUpdating || AppConstants.defaultOn)
                    item.startMode
                else
                    0
                // sign is "4" when the item's own startMode equals AppConstants.currentMode and
                // "0" otherwise; it reads the item, not the startMode just set.
                sign = if (item.startMode == AppConstants.currentMode) "4" else "0"
                secondPlay = item.supportSecondPlay
                categoryId = item.categoryId
            }
            // The same status refresh as the click listener runs at bind time, so the button's
            // progress and state reflect the device and sandbox before any tap.
            val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfoBuilder)
            val sandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
            PackageScanner.refreshAppStatus(context, appInfo, sandboxInstalled)
            it.setProgress2(appInfo.progress)
            it.bindAppInfo(appInfo)
            // The listener gets the DownloadInfo built here, not this AppInfo, and builds its own
            // record when tapped.
            it.setOnButtonListener(DownloadClickListener(downloadInfoBuilder, this, item, it))
        }
    }
    fun openResourceDetail(item: UpUserResInfoBean) {
        val bundle = Bundle()
        // The detail screen is started by class name and receives sourceAppId as the string extra
        // "appId".
        bundle.putString("appId", item.sourceAppId.toString())
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",
            context
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without a payload the row is fully rebound through convert; with one, only the first
        // payload is checked, and only an AppInfo updates the button, leaving the rest of the row
        // untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val flag = payloads[0]
            if (flag is AppInfo) {
                holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let {
                    it.setProgress2(flag.progress)
                    it.bindAppInfo(flag)
                }
            }
        }
    }

    fun refreshItemProgress(appInfo: AppInfo?) {
        if (appInfo != null && positionMap.keys.contains(appInfo.appid)) {
            // Unlike updateProgress, this never falls back to a full refresh; a missing position
            // just returns.
            notifyItemChanged(positionMap[appInfo.appid] ?: return, appInfo)
        }
    }
}
