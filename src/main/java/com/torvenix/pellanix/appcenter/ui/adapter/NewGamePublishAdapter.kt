/*
 * Shows a RecyclerView list of header rows and app rows, where each app row has an icon, a name,
 * an update badge and a download button. The full convert binds rows and records each app's
 * adapter position in positionByAppId. refreshItem and updateProgress look up that map and redraw
 * one row with the AppInfo as payload. The payload convert applies that payload only to the
 * download button. downloadEnabled gates the button and every refresh path, and the SpanUtils
 * calls make view type 1 (TYPE_HEAD) rows span the full width.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewGamePublishData
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo

import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils

import app.constants.AppConstants

import app.info.ExceptionEvent

import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner

import app.sandbox.SandboxManager

import org.greenrobot.eventbus.EventBus

import lookup.AppInfoMapHelper
import lookup.getPositionByAppInfo

import app.decoration.SpanUtils

import com.chad.library.adapter.base.module.LoadMoreModule

import app.listener.NoDoubleClickListener

import java.util.concurrent.ConcurrentHashMap

/**
 * Adapter for new game publish page.
 */
class NewGamePublishAdapter : BaseMultiItemQuickAdapter<NewGamePublishData, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Values returned by NewGamePublishData.itemType; init maps each one to its row layout.
     */
    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_HEAD = 1
    }

    init {
        addItemType(TYPE_CONTENT, R.layout.item_new_game_publish)
        addItemType(TYPE_HEAD, R.layout.item_new_game_publish_head)
    }

    // Adapter position of each listed app, keyed by app id
    private val positionByAppId: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()
    /**
     * When false, rows hide the download button, the payload convert stops after super, and
     * refreshItem and updateProgress do nothing.
     */
    var downloadEnabled: Boolean = true

    /**
     * Logs the app name, then opens the detail screen with an appId extra when jumpUrl is empty,
     * or the jumpUrl page with the same appId in a bundle; a null id is sent as the text "null".
     */
    private fun gotoDetailActivity(item: AppInfoEntity?) {
        item?.app?.name?.let {
            EventTracker.helper.onEventWithValue(context, "单机新品页_进游戏详情", it)
        }

        val jumpUrl = item?.app?.jumpUrl

        if (TextUtils.isEmpty(jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item?.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item?.app?.id.toString())
            PageJumpUtil.openPage(context, item?.app?.jumpUrl, bundle)
        }
    }

    /**
     * Builds a DownloadInfo from the entity, syncs its install status, binds it to the button and
     * sets the click handler that checks install state before starting the download.
     */
    private fun setDownloadButton(helper: BaseViewHolder, button: BmDetailProgressNewButton?, item: AppInfoEntity?) {
        if (item?.app == null || item.androidPackage == null) {
            // INVISIBLE keeps the button's layout space, so rows without a package stay aligned
            // with the others.
            button?.visibility = View.INVISIBLE
            return
        }

        button?.visibility = View.VISIBLE
        val info = item.app?.let {
            val downloadInfo = DownloadInfo()
            val entity = AppInfoConverter.toAppEntity(item, downloadInfo)
            downloadInfo.appName = entity?.name
            downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { mark -> mark.cornerMarkUrl }
            downloadInfo.masterName = item.app?.masterName
            downloadInfo.nameSuffix = item.app?.nameSuffix
            downloadInfo.icon = item.app?.icon
            // The app's own startMode is used only while isUpdating or defaultOn holds; otherwise
            // it is forced to 0.
            downloadInfo.startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) {
                item.app?.startMode ?: 0
            } else {
                0
            }
            // Missing category and anti-addiction values fall back to AppConstants.defaultId,
            // while the other flags fall back to 0.
            downloadInfo.categoryId = item.app?.categoryId ?: AppConstants.defaultId
            downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: AppConstants.defaultId
            downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
            DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        }

        // The source flag is set only while AppConstants.isUpdating is true.
        if (AppConstants.isUpdating && info != null) {
            info.downLoadSourceFlag = "gameListPage"
        }

        // The status refresh also receives whether the package is installed in the sandbox, so it
        // can account for sandbox installs as well as normal ones.
        PackageScanner.refreshAppStatus(
            context,
            info,
            SandboxManager.isSandboxAppInstalled(info?.apppackagename)
        )
        info?.apply {
            button?.setProgress2(progress)
        }

        button?.bindAppInfo(info)

        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // For status 2 the install is checked again. If the package is in neither the
                // system nor the sandbox, a toast is shown, the status is reset to 0, a sticky
                // ExceptionEvent is posted and no download starts.
                if (info?.appstatus == 2) {
                    val isInstall = AppPackageManager.isPackageInstalled(context, info.apppackagename)
                    val isInstallSandbox = SandboxManager.isSandboxAppInstalled(info.apppackagename)
                    if (!isInstall && !isInstallSandbox) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().postSticky(ExceptionEvent(info))
                        return
                    }
                }
                item.app?.name?.let{
                    EventTracker.helper.onEventWithValue(context, "单机新品页_点击下载", it)
                }
                // This passes the entity's jumpUrl, not app.jumpUrl, which is the field
                // gotoDetailActivity uses.
                DownloadFlowHelper.openDetailsAndStart(context, info, button, item.jumpUrl)
            }
        })
    }

    /**
     * Refreshes the row of the given app.
     */
    fun refreshItem(appInfo: AppInfo?) {
        if (appInfo == null) return
        // Only apps that convert has already recorded can be refreshed; a missing position ends
        // the call.
        if (downloadEnabled && AppInfoMapHelper.containsAppId(appInfo, positionByAppId)) {
            val position = getPositionByAppInfo(appInfo, positionByAppId) ?: return
            // Only a row that still holds this app is refreshed. Passing appInfo as the payload
            // sends the call to the payload convert, which only redraws the download button.
            if (data.getOrNull(position - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(position, appInfo)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Makes view type 1 (TYPE_HEAD) rows span all columns at the layout-manager level.
        SpanUtils.applyFullSpanForViewType(recyclerView, this, 1)
    }

    /**
     * Refreshes the row of the given app, or the whole list for state -1 or app status 2.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null) return
        if (downloadEnabled && AppInfoMapHelper.containsAppId(appInfo, positionByAppId)) {
            // A position missing from the map falls back to 0; a row is refreshed only while it
            // still holds this app.
            val indexOfItem = getPositionByAppInfo(appInfo, positionByAppId) ?: 0
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull(indexOfItem - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(indexOfItem, appInfo)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: NewGamePublishData, payloads: List<Any>) {
        // super runs first, so the base adapter's own payload handling happens before the button
        // update.
        super.convert(holder, item, payloads)
        if (!downloadEnabled) return
        // Only the first payload is examined. An AppInfo payload updates the progress and the
        // bound info without rebinding the icon or name.
        val payload = payloads[0]
        if (payload is AppInfo) {
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)?.let { button ->
                button.setProgress2(payload.progress)
                button.bindAppInfo(payload)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewGamePublishData) {
        when (item.itemType) {
            TYPE_HEAD -> helper.setText(R.id.title, item.title)
            TYPE_CONTENT -> {
                // indexOf finds the first element equal to item. The stored position is
                // headerLayoutCount plus that index, so one header and index 3 give 4, and the
                // refresh methods subtract headerLayoutCount again.
                val index = data.indexOf(item)
                if (index < data.size) {
                    val data = data[index]
                    data.appInfoEntity?.app?.id?.let {
                        positionByAppId[it.toLong()] = headerLayoutCount + index
                    }
                }
                bindAppItem(helper, item.appInfoEntity)
            }
            else -> Unit
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Applies the same full span per holder for staggered layouts when a row of view type 1
        // attaches.
        SpanUtils.applyStaggeredFullSpan(holder, this, 1)
    }

    /**
     * Fills one app row. Every field is set on both branches because holders are reused, and a
     * missing value would otherwise leave the previous row's content showing.
     */
    fun bindAppItem(helper: BaseViewHolder, appInfoEntity: AppInfoEntity?) {
        val iconView = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        iconView?.setTagImage(appInfoEntity?.appCornerMarks)
        // The update badge shows only for non-empty updateText; otherwise it is removed from
        // layout.
        if (appInfoEntity?.updateText?.isNotEmpty() == true) {
            helper.setVisible(R.id.update_image, true)
        } else {
            helper.setGone(R.id.update_image, true)
        }
        val app = appInfoEntity?.app
        // A missing app clears the name and icon rather than skipping them.
        if (app != null) {
            helper.setText(R.id.tv_item_app_name, app.masterName)
            iconView?.setIconImage(app.icon)
        } else {
            helper.setText(R.id.tv_item_app_name, "")
            iconView?.setIconImage("")
        }

        // When downloads are disabled the button is set gone, unlike the INVISIBLE used for rows
        // without a package.
        if (downloadEnabled) {
            helper.setVisible(R.id.bt_item_app_download, true)
            setDownloadButton(helper, helper.getViewOrNull(R.id.bt_item_app_download), appInfoEntity)
        } else {
            helper.setGone(R.id.bt_item_app_download, true)
        }

        // A click anywhere on the row opens the detail page for this entity.
        helper.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(appInfoEntity)
            }
        })
    }
}
