/*
 * Binds search-result entries to rows showing the app icon, name, version, size, contributor and a
 * download progress button. Each full bind records the app id and adapter position (header offset
 * included) in appPositions. updateProgress and refreshItem pass that map to findItemPosition,
 * then hand an AppInfo to notifyItemChanged as a payload. The payload-aware convert then refreshes
 * only the download button instead of rebinding the whole row. The button's AppInfo is built from
 * a DownloadInfo filled from the entry. Its click handler rebuilds that AppInfo, so install checks
 * use the state at click time.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.ToastUtils
import app.constants.AppConstants
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import ui.text.AppInfoUpdater
import app.event.EventDispatcher
import adapterhelper.findItemPosition
import adapterhelper.updateViewHolderIfVisible
import app.adapter.AdapterExtension
import app.listener.NoDoubleClickListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 资源搜索结果适配器
 */
class AppRecommendCommonAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_recommend_common), AdapterExtension {
    // 应用id到列表位置的映射
    val appPositions: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /**
     * 跳转游戏详情页
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // Only reached from the row click set inside item.app?.let, so app is non-null here
        // whenever it runs through that path.
        EventTracker.helper.sendEventWithValue(this.context, "搜索_网盘资源_进游戏详情", item.app?.name)
        val bundle = Bundle()
        bundle.putString("appId", item.app?.id.toString())
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", this.context)
    }

    /**
     * 绑定下载按钮，处理下载监听器
     */
    private fun bindDownloadButton(button: BmDetailProgressNewButton, item: AppInfoEntity) {
        // Items without an app or an Android package get no download binding, so the button is
        // hidden and a recycled view holder shows no state from a previous item.
        if (item.app == null || item.androidPackage == null) {
            button.visibility = View.GONE
            return
        }
        // Visibility is set back explicitly because a recycled holder may still be GONE from an
        // earlier item without a package.
        button.visibility = View.VISIBLE
        val service = DownloadInfo()
        // The converted entity supplies only the display name; if the converter returns null,
        // appName stays null.
        val app = AppInfoConverter.toAppEntity(item, service)
        service.appName = app?.name
        service.masterName = item.app?.masterName
        service.nameSuffix = item.app?.nameSuffix
        service.icon = item.app?.icon
        // The entry's startMode is copied only while isUpdating or defaultOn is set; otherwise the
        // mode is 0.
        service.startMode = if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app!!.startMode else 0
        service.categoryId = item.app?.categoryId ?: 0
        service.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        service.sign = if ((item.app?.speedMode == AppConstants.currentMode) || (item.app?.startMode == AppConstants.currentMode))
            "4" else "0"
        service.secondPlay = item.app?.supportSecondPlay ?: 0
        service.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        service.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        service.frameworkSign = item.appDetail?.frameworkSign ?: 0
        service.gameAgeAppropriate = item.app?.ageRating ?: 0
        // This AppInfo only drives the initial button display; the click handler builds its own.
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(service)
        if (AppConstants.isUpdating) appInfo.downLoadSourceFlag = "gameListPage"
        // The sandbox install result is passed in so the shown status covers sandbox installs as
        // well as normal ones.
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        button.setProgress2(appInfo.progress)
        button.bindAppInfo(appInfo)
        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Rebuilt on click so the status check below reflects installs or removals since
                // the row was bound; "gameListPage" overrides the share flag while updating.
                val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(service)
                appInfo.downLoadSourceFlag = "upGameShare"
                if (AppConstants.isUpdating) {
                    appInfo.downLoadSourceFlag = "gameListPage"
                }
                PackageScanner.refreshAppStatus(
                    context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                )
                // When the status is 2 but the package is found neither on the device nor in the
                // sandbox, the status is reset to 0 and posted, and no download starts.
                if (appInfo.appstatus == 2) {
                    val isLocalInstall = AppPackageManager.isPackageInstalled(context, appInfo.apppackagename)
                    val sandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
                    if (!isLocalInstall && !sandboxInstalled) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        AppInfoUpdater.post(appInfo, EventDispatcher.defaultInstance())
                        return
                    }
                }
                EventTracker.helper.sendEventWithValue(context, "搜索_网盘资源_开始下载", item.app?.name)
                DownloadFlowHelper.openDetailsAndStart(context, appInfo, button, item.jumpUrl)
            }
        })
    }

    /**
     * Payload binds arrive here from notifyItemChanged(position, appInfo); when the first payload
     * is an AppInfo, only the progress button is updated, leaving the rest of the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.get(0) is AppInfo) {
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let {
                val appInfo = payloads.get(0) as AppInfo
                it.setProgress2(appInfo.progress)
                it.bindAppInfo(appInfo)
            }
        }
    }

    /**
     * 更新下载进度
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProgress(appInfo: AppInfo?) {
        // Nothing happens unless updateViewHolderIfVisible accepts the info. A state of -1 or a
        // status of 2 redraws the whole list; any other change triggers a single-row payload
        // update.
        if (appInfo != null && updateViewHolderIfVisible(appInfo, appPositions)) {
            val itemPosition = findItemPosition(appInfo, appPositions)
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (itemPosition != null) { // 仅在存在项目时执行部分更新
                notifyItemChanged(itemPosition, appInfo)
            }
        }
    }

    /**
     * Same gate as updateProgress, but it always does a single-row payload update and never a full
     * refresh.
     */
    fun refreshItem(appInfo: AppInfo?) {
        if (appInfo == null) return
        if (!updateViewHolderIfVisible(appInfo, appPositions)) return
        findItemPosition(appInfo, appPositions)?.let {
            notifyItemChanged(it, appInfo)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // This is the index in data, not the adapter position; with 5 items, index 4 hides its
        // divider.
        val position = getItemPosition(item)
        holder.setGone(R.id.view_divider, position == data.size - 1)
        if (position < data.size && data[position].app != null) {
            // Keys are app ids as Long, and the stored value is the adapter position; with one
            // header, the item at index 0 is stored as 1.
            appPositions[data[position].app?.id!!.toLong()] = headerLayoutCount + position
        }
        // Cleared first so a recycled row whose item has no app does not keep the previous item's
        // navigation.
        holder.itemView.setOnClickListener(null)
        item.app?.let {
            holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.setIconImage(it.icon)
            holder.setText(R.id.tv_app_name, it.name)
            holder.itemView.setOnClickListener { gotoDetailActivity(item) }
        }
        item.androidPackage?.let {
            holder.setText(R.id.tv_app_version, "版本：" + it.version)
            holder.setText(R.id.tv_app_size, it.sizeStr.toString())
        }
        if (item.userDetail != null) {
            ImageLoader2.loadAvatar(this.context, item.userDetail!!.avatar, holder.getViewOrNull<ImageView>(R.id.iv_user_icon))
            holder.setText(R.id.tv_user_name, item.userDetail!!.nickname)
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_user_icon)?.visibility = View.VISIBLE
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.visibility = View.VISIBLE
        } else { // 没有贡献者一般不显示贡献者
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_user_icon)?.visibility = View.GONE
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.visibility = View.GONE
        }
        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.let {
            bindDownloadButton(it, item)
        }
    }
}
