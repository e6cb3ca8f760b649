/*
 * Binds recommended app entries to rows that show an icon with corner marks, a name and, unless
 * orderStyle is 6, a download progress button. For each row, convert fills a DownloadInfo from the
 * entity's app and appDetail data, passes it to DownloadFlowHelper.buildAppInfoWithSpeed, and
 * gives the resulting AppInfo's progress and state to the button. onBindViewHolder offers a
 * lighter refresh: when the first payload is an AppInfo, only the button is updated, without
 * rebuilding the DownloadInfo.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.view.View
import app.constants.AppConstants
import app.install.DownloadFlowHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.downframework.data.entity.AppInfo

/**
 * mod推荐adapter
 * 注意： orderStyle == 6 的时候，是没下载按钮的
 */
class MODRecommendAdapter(layoutResId: Int, dataLists: MutableList<AppInfoEntity>?, val orderStyle: Int) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(layoutResId, dataLists) {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.getView<BmRoundCardImageView>(R.id.item_app_icon).also { icon ->
            icon.setIconImage(item.app?.icon)
            icon.setTagImage(item.appCornerMarks)
        }
        holder.setText(R.id.item_app_name, item.app?.name)

        holder.getView<BmDetailProgressNewButton>(R.id.common_item_down).run {
            if (orderStyle == 6) {
                visibility = View.GONE
            } else {
                // Visibility is set again in this branch because holders are recycled, and a
                // reused row may have had its button hidden for an earlier item.
                visibility = View.VISIBLE
                // Without a package name no download state is built, so the button is hidden.
                if (item.androidPackage == null) {
                    visibility = View.GONE
                    return
                }
                DownloadInfo().apply {
                    // toAppEntity receives the DownloadInfo being filled along with the item; only
                    // the returned entity's name is read here, and a null result leaves appName
                    // null.
                    val appEntity = AppInfoConverter.toAppEntity(item, this)
                    appName = appEntity?.name
                    masterName = item.app?.masterName
                    nameSuffix = item.app?.nameSuffix
                    icon = item.app?.icon
                    val cornerMarksList = item.appCornerMarks
                    // Corner mark URLs are joined with commas, so two marks give "urlA,urlB". A
                    // null list gives null, while an empty list gives an empty string.
                    gameCornerMarkers = if (cornerMarksList == null) null else cornerMarksList.joinToString(",") {
                        it.cornerMarkUrl
                    }
                    // startMode is copied from the app only when AppConstants.isUpdating or
                    // defaultOn is set and app is present; in every other case it is 0.
                    startMode = (if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app?.startMode ?: 0
                    else 0)
                    categoryId = item.app?.categoryId ?: 0
                    antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0

                    val currentMode = AppConstants.currentMode

                    // sign is "4" when either the app's speedMode or its startMode equals
                    // AppConstants.currentMode, and "0" otherwise.
                    sign = when {
                        item.app?.speedMode == currentMode -> "4"
                        item.app?.startMode == currentMode -> "4"
                        else -> "0"
                    }

                    secondPlay = item.app?.supportSecondPlay ?: 0
                    needNetwork = item.appDetail?.outageNetworkStart ?: 0
                    overseasGame = item.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = item.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = item.app?.ageRating ?: 0
                }.let {
                    DownloadFlowHelper.buildAppInfoWithSpeed(it).also { appInfo ->
                        setProgress2(appInfo.progress)
                        bindAppInfo(appInfo)
                    }
                }
            }
        }
    }

    /**
     * An empty payload list means a full bind through convert. Otherwise only the first payload is
     * examined, and a payload that is not an AppInfo leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val any = payloads[0]
            if (any is AppInfo) {
                holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)?.run {
                    setProgress2(any.progress)
                    bindAppInfo(any)
                }
            }
        }
    }
}
