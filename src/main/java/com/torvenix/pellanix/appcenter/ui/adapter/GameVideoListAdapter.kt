/*
 * Binds game entries into list rows: icon, name, score, feature keywords, tags, a video or image
 * preview, and a download button. It also keeps each row's download state current. While rows
 * bind, convert records each app id's adapter position, header offset included, in indexByAppId.
 * updateProgress and refreshItemFor look incoming AppInfo updates up in that map and pass the
 * AppInfo as a payload, so onBindViewHolder redraws only the button. bindDownloadButton turns the
 * entry into an AppInfo, checks installed state, and on tap rebuilds that state before launching,
 * resetting or starting the download flow.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.sandbox.SandboxManager
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner

import ui.text.AppInfoUpdater

import app.timer.EventCenter

import lookup.AppInfoKeyChecker
import app.view.ViewHolderUtils

import app.adapter.AdapterExtension

import app.listener.NoDoubleClickListener

import java.util.concurrent.ConcurrentHashMap

/**
 * 游戏视频列表适配器
 * 功能：视频列表展示、下载处理、标签展示
 */
class GameVideoListAdapter(
    data: MutableList<AppInfoEntity>?
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_video_list, data),
    AdapterExtension {

    /**
     * Maps app id to adapter position, counting headers. convert writes it on every row bind, and
     * updateProgress and refreshItemFor read it. Entries are never removed here, so an id keeps
     * the position its row last bound at. That is why both readers re-check the row's app id
     * before notifying.
     */
    private val indexByAppId = ConcurrentHashMap<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // 缓存位置
        val position1 = data.indexOf(item)
        if (position1 < data.size) {
            val entity = data[position1]
            if (entity.app != null) {
                indexByAppId[entity.app?.id?.toLong() ?: 0L] = position1 + headerLayoutCount
            }
        }
        // The position is recorded before binding, so the map is filled even for rows whose views
        // are later hidden.
        bindItemView(holder, item)
    }

    /**
     * An empty payload list means a full bind through convert. An AppInfo payload, sent by
     * updateProgress and refreshItemFor, updates only the download button, so images and the video
     * cover are not reloaded. Any other payload falls through to the full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (payloads[0]) {
                is AppInfo -> {
                    val appInfo = payloads[0] as AppInfo
                    val getView = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                    // Progress is applied before bindAppInfo, in the same order bindDownloadButton
                    // uses.
                    getView?.setProgress2(appInfo.progress)
                    getView?.bindAppInfo(appInfo)
                }

                else -> {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * Ignores null updates and apps with no recorded row. A state of -1 or appstatus 2 redraws
     * every row. Other updates redraw one row, and only after subtracting headers gives a valid
     * data index.
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo == null || !AppInfoKeyChecker.containsKey(appInfo, indexByAppId)) return
        val idx = ViewHolderUtils.getValue(appInfo, indexByAppId) ?: return
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            // 状态变化时刷新整个列表
            notifyDataSetChanged()
        } else if (idx - headerLayoutCount in 0 until data.size) {
            val entity = data[idx - headerLayoutCount]
            val appEntity = entity.app
            val itemAppId = appEntity?.id
            // Guards against a stale map entry. If the list changed and position 4 now holds app
            // 77, an update for app 42 mapped to 4 is dropped.
            if (appInfo.appid == itemAppId?.toLong()) {
                notifyItemChanged(idx, appInfo)
            }
        }
    }

    /**
     * num counts how many of the score line and the keyword line are shown, so it is 0, 1 or 2.
     * Tags appear only while num is below 2. For example, a score with no keywords gives num 1, so
     * the tags still show.
     */
    private fun bindItemView(holder: BaseViewHolder, b: AppInfoEntity) {
        // 应用图标
        val getView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        // Corner marks are set even when app is null.
        getView?.setTagImage(b.appCornerMarks)

        // 应用名称
        if (b.app != null) {
            holder.setText(R.id.tv_item_app_name, b.app?.masterName)
            getView?.setIconImage(b.app?.icon)
        } else {
            // Empty name and icon are set when app is null, so a recycled holder does not keep the
            // previous entry's values.
            holder.setText(R.id.tv_item_app_name, "")
            getView?.setIconImage("")
        }

        // 评分处理
        val targetStatistics = b.targetStatistics
        var num = 0
        val score = targetStatistics?.averageScore
        // An empty score string counts as no score, and both the star and the score view are
        // hidden.
        if (score != null && score.isNotEmpty()) {
            holder.setVisible(R.id.tv_item_score, true)
            holder.setVisible(R.id.tv_item_start, true)
            holder.setText(R.id.tv_item_score, b.targetStatistics?.averageScore)
            num += 1
        } else {
            holder.setGone(R.id.tv_item_score, true)
            holder.setGone(R.id.tv_item_start, true)
        }

        // 修改特性关键词
        val modFeatureKeywords = b.modFeatureKeywords
        if (modFeatureKeywords != null && modFeatureKeywords.isNotEmpty()) {
            holder.setVisible(R.id.tv_item_modify, true)
            holder.setVisible(R.id.tv_item_characteristic, true)
            // Keyword names are joined with " / ", and a null name contributes an empty segment.
            holder.setText(R.id.tv_item_characteristic, b.modFeatureKeywords?.joinToString(" / ") { it.name ?: "" })
            num += 1
        } else {
            holder.setGone(R.id.tv_item_modify, true)
            holder.setGone(R.id.tv_item_characteristic, true)
        }

        // 标签：评分与特性都已展示时不再展示
        val tags = b.tags
        // The tag view is hidden when this condition fails, so a recycled holder never keeps a
        // previous item's tags.
        if (tags != null && tags.isNotEmpty() && num < 2) {
            holder.setVisible(R.id.tv_item_app_tags, true)
            // Tag names are joined with " · ", and null names become empty segments.
            holder.setText(R.id.tv_item_app_tags, b.tags?.joinToString(" · ") { it.name ?: "" })
        } else {
            holder.setGone(R.id.tv_item_app_tags, true)
        }

        // 视频处理
        if (b.appVideo != null) {
            // A non-null video with an empty url falls back to the plain image preview, as when
            // there is no video.
            if (b.appVideo?.url?.isNotEmpty() == true) {
                // 获取 PrepareView
                val prepareView = holder.getView<PrepareView>(R.id.prepare_view)
                // The cover goes into the thumb view inside PrepareView. The first non-empty of
                // bannerImageUrl, thumbnail and finally the video url itself is chosen.
                val thumbnailView = prepareView.findViewById<ImageView>(R.id.thumb)

                // 加载视频封面
                if (!TextUtils.isEmpty(b.appVideo?.bannerImageUrl)) {
                    // 优先使用bannerImageUrl作为封面
                    ImageLoader2.loadImageWithRetry(
                        context, b.appVideo?.bannerImageUrl,
                        thumbnailView, -1)
                } else if (!TextUtils.isEmpty(b.appVideo?.thumbnail)) {
                    // 如果bannerImageUrl为空，则使用thumbnail
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        b.appVideo?.thumbnail,
                        thumbnailView,
                        R.color.color_f4f4f4
                    )
                } else {
                    // 否则使用视频URL
                    ImageLoader2.loadImageWithPlaceholder(
                        context,
                        b.appVideo?.url,
                        thumbnailView,
                        R.color.color_f4f4f4
                    )
                }

                // Every branch sets both the static image and the player container, so a recycled
                // row never shows both.
                holder.setGone(R.id.iv_app_thumbnail, true)
                holder.setVisible(R.id.player_container, true)
            } else {
                val getView = holder.getViewOrNull<ImageView>(R.id.iv_app_thumbnail)
                ImageLoader2.loadImageWithRetry(context, "", getView, -1)
                holder.setVisible(R.id.iv_app_thumbnail, true)
                holder.setGone(R.id.player_container, true)
            }
        } else {
            // 普通图片预览
            val getView = holder.getViewOrNull<ImageView>(R.id.iv_app_thumbnail)
            ImageLoader2.loadImageWithRetry(context, "", getView, -1)
            holder.setVisible(R.id.iv_app_thumbnail, true)
            holder.setGone(R.id.player_container, true)
        }

        val downloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
        val downloadLayout = holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        // The layout and button may be absent from the holder; bindDownloadButton tolerates both
        // being null.
        bindDownloadButton(holder, downloadButton, b, downloadLayout)

        // The listener is replaced on every bind, so a tap opens the entry currently bound to this
        // row.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(b)
            }
        })
    }

    /**
     * Without a jumpUrl, this starts the detail activity directly. Otherwise the same appId and
     * behavior key go in a Bundle to PageJumpUtil. Both paths send appId as a String.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra(AppConstants.appDetailBehaviorKey, "app_detail")
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", "${item.app?.id}")
            bundle.putString(AppConstants.appDetailBehaviorKey, "app_detail")
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    private fun startDownloadTask(item: AppInfoEntity, appInfo: AppInfo, button: BmDetailProgressNewButton?) {
        // Passes the entry's own jumpUrl, not app.jumpUrl, which gotoDetailActivity reads.
        DownloadFlowHelper.openDetailsAndStart(context, appInfo, button, item.jumpUrl)
    }

    /**
     * Works like updateProgress without the full-refresh case. getOrNull turns an out-of-range
     * mapped position into a null that never matches, so nothing is notified.
     */
    fun refreshItemFor(appInfo: AppInfo?) {
        if (appInfo == null || !AppInfoKeyChecker.containsKey(appInfo, indexByAppId)) return
        // 数据匹配
        val predicate = ViewHolderUtils.getValue(appInfo, indexByAppId) ?: return
        // As in updateProgress, only a row that still holds this app is refreshed.
        if (data.getOrNull(predicate - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
            notifyItemChanged(predicate, appInfo)
        }
    }

    /**
     * 绑定下载按钮逻辑
     */
    private fun bindDownloadButton(
        holder: BaseViewHolder,
        button: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        downloadLayout: LinearLayout?
    ) {
        // Both the app and its Android package are required. Otherwise the layout becomes
        // INVISIBLE, which keeps its space so the row height stays the same.
        if (item.app == null || item.androidPackage == null) {
            // 不显示下载按钮
            downloadLayout?.visibility = View.INVISIBLE
            return
        }
        downloadLayout?.visibility = View.VISIBLE

        // Captured by the tap listener, so the script check runs again at tap time.
        val lewanAppScript = item.lewanAppScript

        // Script games are first checked through the plain AppInfo; when it reports installed
        // (appstatus 2) that state is bound, a tap launches it and the normal download template is
        // skipped.
        if (lewanAppScript != null) {
            // 脚本游戏：优先检查是否已安装
            val appInfo1 = createAppInfo(item)
            if (appInfo1.appstatus == 2) {
                button?.setProgress2(appInfo1.progress)
                button?.bindAppInfo(appInfo1)
                button?.setOnButtonListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        AppPackageManager.launchApp(context, appInfo1.apppackagename)
                    }
                })
                // The return leaves the button in installed state with a launch listener, and no
                // download template is built.
                return
            }
        }

        // 构建 DownloadInfo 模板
        val downloadInfo = DownloadInfo()
        // The converter receives downloadInfo. The display name comes from the converted entity,
        // not directly from item.app.
        val appEntity = AppInfoConverter.toAppEntity(item, downloadInfo)
        downloadInfo.appName = appEntity?.name
        downloadInfo.masterName = item.app?.masterName
        downloadInfo.nameSuffix = item.app?.nameSuffix
        downloadInfo.icon = item.app?.icon
        // All corner mark URLs are joined with commas into a single field.
        downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }

        // 启动模式仅在对应开关打开时生效
        downloadInfo.startMode = if (AppConstants.isUpdating || AppConstants.enableStartMode) item.app?.startMode ?: 0 else 0
        downloadInfo.categoryId = item.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        // sign is "4" when either speedMode or startMode equals currentMode, and "0" otherwise.
        // createAppInfo always uses "3".
        downloadInfo.sign = if (
            item.app?.speedMode == AppConstants.currentMode
            || item.app?.startMode == AppConstants.currentMode) "4" else "0"
        downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

        // 构建 AppInfo
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)

        // 下载来源
        if (AppConstants.isUpdating) {
            // The source flag is set only while isUpdating. The tap handler repeats this on its
            // rebuilt AppInfo.
            appInfo.downLoadSourceFlag = "gameListPage"
        }

        // 安装状态检测
        PackageScanner.refreshAppStatus(context, appInfo,
            SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
        // This bound state reflects bind time only. The tap handler rebuilds it before acting.
        button?.setProgress2(appInfo.progress)
        button?.bindAppInfo(appInfo)

        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // 重新构建，获取最新状态
                val appInfo1 = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                if (AppConstants.isUpdating) {
                    appInfo1.downLoadSourceFlag = "gameListPage"
                }
                PackageScanner.refreshAppStatus(context, appInfo1,
                    SandboxManager.isSandboxAppInstalled(appInfo1.apppackagename))
                // Script games are checked again through the plain AppInfo, and an installed one
                // is launched instead of downloaded.
                if (lewanAppScript != null) {
                    // 脚本游戏：优先检查是否已安装
                    val appInfo2 = createAppInfo(item)
                    if (appInfo2.appstatus == 2) {
                        AppPackageManager.launchApp(context, appInfo2.apppackagename)
                        return
                    }
                }
                // 状态为已安装时，二次确认应用是否仍已安装（含沙盒游戏）
                if (appInfo1.appstatus == 2) {
                    // A status of 2 is trusted only if the package is installed for the user, in
                    // the sandbox, or as an AI game. If all three checks fail, a toast is shown,
                    // the status is reset to 0, the change is published, and nothing is downloaded
                    // on this tap.
                    val installedForUser = AppPackageManager.isPackageInstalled(context, appInfo1.apppackagename)
                    val sandboxInstalled = SandboxManager.isSandboxAppInstalled(appInfo1.apppackagename)
                    val aiInstalled = SandboxManager.isAiGameInstalled(appInfo1.apppackagename)
                    if (!installedForUser && !sandboxInstalled && !aiInstalled) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo1.appstatus = 0
                        AppInfoUpdater.update(appInfo1, EventCenter.getDefault())
                        return
                    }
                }
                // Reached for any status other than a confirmed installed one, including when
                // status 2 passed the install re-check.
                startDownloadTask(item, appInfo1!!, button)
            }
        })
    }

    /**
     * Builds a fuller DownloadInfo than the template, with package URL, size, version and hashes.
     * It uses buildAppInfoPlain rather than the speed variant and sets no startMode. The installed
     * check uses the Android package name.
     */
    private fun createAppInfo(item: AppInfoEntity): AppInfo {
        val downloadInfo = DownloadInfo()
        downloadInfo.size = item.androidPackage?.size ?: 0
        downloadInfo.downloadUrl = item.androidPackage?.downloadUrl
        downloadInfo.appName = item.app?.name
        downloadInfo.masterName = item.app?.masterName
        downloadInfo.nameSuffix = item.app?.nameSuffix

        downloadInfo.icon = item.app?.icon
        downloadInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
        downloadInfo.appId = item.app?.id?.toLong() ?: 0
        downloadInfo.packageName = item.androidPackage?.packageName
        downloadInfo.versionCode = item.androidPackage?.versionCode
        downloadInfo.md5 = item.androidPackage?.signature
        // Fixed sign "3", unlike the "4" or "0" the template picks from the mode match.
        downloadInfo.sign = "3"
        downloadInfo.versionStr = item.androidPackage?.version
        downloadInfo.fileMd5 = item.androidPackage?.speedUrlMd5
        downloadInfo.categoryId = item.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0

        // 构建 AppInfo 并检测安装状态
        val appInfo = DownloadFlowHelper.buildAppInfoPlain(downloadInfo)
        PackageScanner.refreshAppStatus(context, appInfo,
            SandboxManager.isSandboxAppInstalled(item.androidPackage?.packageName))
        return appInfo!!
    }

    /**
     * Child TextView i shows keyword i when that word is non-empty, and is hidden otherwise. When
     * tagTop is non-empty, children after index 1 are hidden anyway. For example, 4 children, 3
     * keywords and a tagTop leave only children 0 and 1 visible. Every child must be a TextView
     * for the cast.
     */
    private fun bindKeywords(
        container: LinearLayout?,
        keyWordList: List<AppKeywordsEntity>?,
        tagTop: TagAppTop?
    ) {
        // TagTop存在时最多展示前两项；否则按列表长度显示
        val listSize = keyWordList?.size ?: 0

        container?.let {
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val view = it.getChildAt(i) as TextView
                if (i < listSize) {
                    view.visibility = View.VISIBLE
                    val word = keyWordList?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        view.text = word
                    } else {
                        view.visibility = View.GONE
                    }
                } else {
                    view.visibility = View.GONE
                }

                // TagTop存在时，只显示第0个和第1个
                if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 绑定 TagAppTop 数据到 ViewHolder
     */
    private fun bindTagAppTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        // A null item leaves the holder unchanged. A non-empty tagAppTop shows the ranking area, a
        // category label and the name text.
        item?.let {
            if (ObjectUtils.isNotEmpty(it.tagAppTop)) {
                // 显示榜单标签区域
                helper.setGone(R.id.ll_item_app_tag_top, false)


                // 分类角标
                val categoryId = it.app?.categoryId

                val tagAppTopCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // Category 1 shows "BT", 2 and 8 show "单", and 3 shows "网". Any other id,
                // including null, hides the label.
                when (categoryId) {
                    1 -> {
                        tagAppTopCategory?.setVisibility(View.VISIBLE)
                        tagAppTopCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tagAppTopCategory?.setVisibility(View.VISIBLE)
                        tagAppTopCategory?.text = "单"
                    }
                    3 -> {
                        tagAppTopCategory?.setVisibility(View.VISIBLE)
                        tagAppTopCategory?.text = "网"
                    }
                    else -> tagAppTopCategory?.setVisibility(View.GONE)
                }


                // 设置榜单名称，格式：名称 + "No." + 排名
                val tagName = it.tagAppTop?.tagName
                val order = it.tagAppTop?.order
                // The name and rank are concatenated with "No." between them, so tag "Hot" with
                // order 3 gives "HotNo.3".
                val tagText = "${tagName}No.${order}"
                helper.setText(R.id.tv_item_app_tag_top_name, tagText)
            } else {
                // 隐藏榜单标签区域
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

}
