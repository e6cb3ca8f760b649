/*
 * Fills a list of recommended apps, where each card shows either a video preview or a static
 * thumbnail, plus the name, an introduction and an action button. convert picks the button mode
 * per item: a QQ mini game launch when appQqGame is present, otherwise a download flow built from
 * the item's fields. Tapping the card or its overlay opens the detail page through
 * gotoDetailActivity. statisticsType, set by the caller, is prefixed to every tracked event name.
 * onBindViewHolder takes an AppInfo payload as a partial update that touches only the button.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.constants.AppConstants
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import app.util3.TextFormatter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.listener.NoDoubleClickListener

class SandBoxRecommendAdapter ( data: List<AppInfoEntity>? ) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_sand_box_recommend,data?.toMutableList()) {

    /**
     * When this is still null, Kotlin's nullable string concatenation puts the literal text "null"
     * at the front of every event name.
     */
    var statisticsType: String? = null

    /**
     * The event is sent only when both app and its name are non-null. An empty jumpUrl opens the
     * detail activity by its class name, and any other jumpUrl is routed through PageJumpUtil.
     * Both paths get the same bundle, in which appId becomes "null" when app is missing.
     */
    private fun gotoDetailActivity(appInfoEntity: AppInfoEntity) {
        val appEntity = appInfoEntity.app
        if (appEntity != null) {
            appEntity.name?.run {
                EventTracker.helper.sendEventWithValue(context,statisticsType + "进应用详情", this)
            }
        }
        if (TextUtils.isEmpty(appInfoEntity.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString(AppConstants.appDetailBehaviorKey, "app_detail")
            bundle.putString("appId", appInfoEntity.app?.id.toString())
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
        } else {
            val bundle = Bundle()
            bundle.putString(AppConstants.appDetailBehaviorKey, "app_detail")
            bundle.putString("appId", appInfoEntity.app?.id.toString())
            PageJumpUtil.openPage(context, appInfoEntity.app?.jumpUrl, bundle)
        }
    }

    /**
     * Copies the item's fields into a DownloadInfo, builds the speed-aware AppInfo from it and
     * refreshes that AppInfo's status using the sandbox install check. Only then does the button
     * receive the progress and the AppInfo. The click handler captures this same appInfoWithSpeed
     * instance.
     */
    private fun initDownloadGame(item: AppInfoEntity, downloadBtn: BmDetailProgressNewButton) {
        // Without both app and androidPackage, the button is bound to an empty AppInfo and its
        // click listener is cleared.
        if (item.app != null && item.androidPackage != null) {

            val appInfo = com.torvenix.pellanix.download.bean.DownloadInfo()

            val appEntity = AppInfoConverter.toAppEntity(item, appInfo)

            appInfo.appName = appEntity?.name
            appInfo.masterName = item.app?.masterName
            appInfo.nameSuffix = item.app?.nameSuffix
            appInfo.icon = item.app?.icon
            // Corner mark URLs are joined with commas, so two marks "a" and "b" give "a,b"; a null
            // list leaves the field null.
            appInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            appInfo.startMode = item.app?.startMode ?: 0
            appInfo.categoryId= item.app?.categoryId ?: 0
            appInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and
            // "0" in every other case.
            appInfo.sign = if (item.app?.speedMode == app.constants.AppConstants.currentMode || item.app?.startMode == app.constants.AppConstants.currentMode) {
                "4"
            } else {
                "0"
            }
            // Each of these numeric fields falls back to 0 when app, appDetail or the field itself
            // is null.
            appInfo.secondPlay = (item.app?.supportSecondPlay ?: 0)
            appInfo.needNetwork = (item.appDetail?.outageNetworkStart) ?: 0
            appInfo.overseasGame = (item.appDetail?.needGoogleFramework) ?: 0
            appInfo.frameworkSign = (item.appDetail?.frameworkSign) ?: 0
            appInfo.gameAgeAppropriate = (item.app?.ageRating) ?: 0
            val appInfoWithSpeed = DownloadFlowHelper.buildAppInfoWithSpeed(appInfo)
            
            PackageScanner.refreshAppStatus(context, appInfoWithSpeed, SandboxManager.isSandboxAppInstalled(appInfoWithSpeed.apppackagename))

            /** 设置进度条 */
            downloadBtn.setProgress2(appInfoWithSpeed.progress)
            downloadBtn.bindAppInfo(appInfoWithSpeed)
            // The event suffix depends on whether supportSecondPlay equals 1, and it is sent only
            // when the name is non-null. handleAntiAddictionStart runs on every click either way.
            downloadBtn.setThrottledClickListener {
                item.app?.name?.run {
                    if (item.app?.supportSecondPlay == 1) { // 支持秒玩
                        EventTracker.helper.sendEventWithValue(context,statisticsType + "_点击秒玩", this)
                    } else { // 不支持秒玩
                        EventTracker.helper.sendEventWithValue(context,statisticsType + "_点击下载", this)
                    }
                }

                DownloadFlowHelper.handleAntiAddictionStart(context, appInfoWithSpeed, downloadBtn)
            }
        } else {
            // Rebinding to a fresh AppInfo and removing the listener stops a recycled button from
            // keeping the previous row's state or click action.
            downloadBtn.bindAppInfo(AppInfo())
            downloadBtn.setOnClickListener(null)
        }
    }

    /**
     * appid falls back to 0L when appQqGame is null. The click goes through setOnButtonListener
     * with a NoDoubleClickListener, which launches the game first and then sends the tracking
     * event.
     */
    private fun initQQMiniGame(btnDownload: BmDetailProgressNewButton?, appInfo: AppEntity?, appQqGame: AppQqGameEntity?) {
        val appInfo2 = AppInfo()
        appInfo2.appid = appQqGame?.appId ?: 0L
        appInfo2.appstatus = 4

        btnDownload?.bindAppInfo(appInfo2)
        btnDownload?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QQMiniGameLauncher.launchGame(context, appInfo, appQqGame)
                EventTracker.helper.sendEventWithValue(context,statisticsType + "_进小游戏", appInfo?.name)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.itemView.tag = holder
        if (item.appVideo != null) {
            // The thumbnail falls back from bannerImageUrl to thumbnail and then to the video url
            // itself. If appVideo exists but its url is empty, the row is shown as one without a
            // video.
            if (item.appVideo?.url != null && item.appVideo?.url!!.isNotEmpty()) {
                val prepareView: PrepareView = holder.getView<View>(R.id.prepare_view) as PrepareView
                val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
                if (!TextUtils.isEmpty(item.appVideo?.bannerImageUrl)) {
                    ImageLoader2.loadImageWithPlaceholder(context, item.appVideo?.bannerImageUrl, thumb,R.color.color_f4f4f4)
                }else if (!TextUtils.isEmpty(item.appVideo?.thumbnail)) {
                    ImageLoader2.loadImageWithPlaceholder(context, item.appVideo?.thumbnail, thumb,R.color.color_f4f4f4)
                } else {
                    ImageLoader2.loadImageWithPlaceholder(context, item.appVideo?.url, thumb,R.color.color_f4f4f4)
                }
                // When a video URL exists, the static thumbnail is hidden and the player container
                // is shown. The no-video paths below do the reverse, so each bind sets both views.
                holder.setGone(R.id.iv_app_thumbnail, true)
                holder.setVisible(R.id.player_container, true)
            } else {
                ImageLoader2.loadImageWithRetry(context, "", holder.getViewOrNull(R.id.iv_app_thumbnail), -1)
                holder.setVisible(R.id.iv_app_thumbnail, true)
                holder.setGone(R.id.player_container, true)
            }
        } else {
            ImageLoader2.loadImageWithRetry(context, "", holder.getViewOrNull(R.id.iv_app_thumbnail), -1)
            holder.setVisible(R.id.iv_app_thumbnail, true)
            holder.setGone(R.id.player_container, true)
        }
        holder.setText(R.id.tv_app_name, item.app?.name)

        // features takes priority over summary, and whichever text is chosen is passed through
        // TextFormatter.formatText.
        if (TextUtils.isEmpty(item.appDetail?.features)) {
            holder.setText(R.id.tv_app_introduction, TextFormatter.formatText(item.app?.summary))
        } else {
            holder.setText(R.id.tv_app_introduction, TextFormatter.formatText(item.appDetail?.features))
        }
        // 按钮的状态，需要获取
        val btnDownload = holder.getView<BmDetailProgressNewButton>(R.id.tv_app_type)
        // Each bind re-runs one of the two setups, which replaces the button's bound info and
        // listener from any earlier row.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            initQQMiniGame(btnDownload, item.app, item.appQqGame)
        } else {
            initDownloadGame(item, btnDownload)
        }
        // Every card gets a fixed size of dp_227 by dp_176 and a right margin of dp16. Only the
        // last position gets dp0; with 5 items, position 4 has no margin. The margin is rebuilt on
        // every bind so a holder moved from the last slot gets its margin back.
        val dimUtils = DimenUtils
        val layoutParams: LinearLayout.LayoutParams = LinearLayoutCompat.LayoutParams(
            dimUtils.getDimenPixelSize(R.dimen.dp_227),
            dimUtils.getDimenPixelSize(R.dimen.dp_176)
        )
        layoutParams.rightMargin = dimUtils.getDimenPixelSize(R.dimen.dp16)
        if (getItemPosition(item) == data.size - 1) {
            layoutParams.rightMargin = dimUtils.getDimenPixelSize(R.dimen.dp0)
        }
        holder.getViewOrNull<ConstraintLayout>(R.id.constraint_layout)?.layoutParams = layoutParams

        // Both the whole row and the view_occupy overlay lead to gotoDetailActivity, through a
        // no-double-click listener and a throttled listener respectively.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoDetailActivity(item)
            }
        })

        // 遮挡覆盖，点击也可以进详情
        holder.getViewOrNull<View>(R.id.view_occupy)?.setThrottledClickListener {
            gotoDetailActivity(item)
        }
    }

    /**
     * Only payloads[0] is inspected. An AppInfo payload updates just the button's progress and
     * bound info, leaving the video, images and text as they are. Empty payloads, or a first
     * payload of any other type, fall through to the full super bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = payloads[0]
            if (item is AppInfo) { // 进度更新
                holder.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_app_type)?.run {
                    setProgress2(item.progress)
                    bindAppInfo(item)
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

}
