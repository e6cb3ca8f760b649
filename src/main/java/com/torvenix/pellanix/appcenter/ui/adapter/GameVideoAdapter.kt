/*
 * Binds each app entry into a video-feed row showing its name, label, size, tags, keywords,
 * ranking tag, video thumbnail and download-progress button. convert records each app's absolute
 * adapter position in positionMap before binding. refreshItem and updateProgress later use that
 * map to find the row for an incoming AppInfo and send it as a payload, and onBindViewHolder then
 * rebinds only the download button. The button's state comes from a DownloadInfo built from the
 * entry and refreshed against the package scanner and sandbox. Its clicks go through
 * DownloadClickListener, which rechecks install status before handing off to DownloadFlowHelper.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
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
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.common.ImageLoader as ImageLoadUtils
import app.common.PageJumpUtil
import app.common.ToastUtils

import app.constants.AppConstants

import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner

import app.sandbox.SandboxManager

import ui.text.AppInfoUpdater

import app.event.EventDispatcher as BusProvider

import position.PositionMapUtils
import app.view.ViewHolderUtils

import app.adapter.AdapterExtension

import app.listener.NoDoubleClickListener

import java.util.concurrent.ConcurrentHashMap

class GameVideoAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_video, data),
    AdapterExtension {
    /**
     * Maps app id to absolute adapter position (headerLayoutCount plus the index in data). Entries
     * are written only in convert, so an app whose row has never been bound has no entry and its
     * updates are dropped. Entries are never removed, so a stored position can go stale;
     * refreshItem and updateProgress guard against this by checking the app id at that position.
     */
    @JvmField
    val positionMap = ConcurrentHashMap<Long, Int>()

    override fun convert(
        holder: BaseViewHolder,
        item: AppInfoEntity,
    ) {
        // indexOf matches by equality and returns the first hit. For example, with one header view
        // and the item at data index 3, the stored position is 1 + 3 = 4.
        data.indexOf(item).let { index ->
            if (index < data.size) {
                // Entries without an app are not recorded, so they can never receive progress
                // updates through refreshItem or updateProgress.
                data[index].app?.let { app ->
                    positionMap[app.id.toLong()] = headerLayoutCount + index
                }
            }
        }
        bindContent(holder, item)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(
        holder: BaseViewHolder,
        item: AppInfoEntity,
    ) {
        // Both views are fetched with getViewOrNull, so a layout without them is tolerated and the
        // dependent steps are skipped.
        val mIvAppIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        val mLlKeywords = holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
        // Corner marks are applied whether or not the entry has an app.
        mIvAppIcon?.setTagImage(item.appCornerMarks)
        if (item.app != null) {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            // The suffix label is hidden when nameSuffix is null or empty, so it takes no space in
            // the row.
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            if (mIvAppIcon != null) {
                holder.let {
                    mIvAppIcon.setIconImage(item.app?.icon)
                }
            }
        } else {
            // Rows are recycled, so clearing the name, label and icon here keeps a reused holder
            // from showing the previous app.
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            if (mIvAppIcon != null) {
                holder.let {
                    mIvAppIcon.setIconImage("")
                }
            }
        }
        // 大小
        if (item.androidPackage != null && (item.androidPackage?.size ?: 0L) > 0L) {
            // The size row is shown only when the package size is above zero; a null size counts
            // as 0 and hides it.
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, "${item.androidPackage?.sizeStr}")
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // Only the first two tags are shown, separated by a dot
        val tagNameList =
            item.tags?.indices
                ?.mapNotNull { index ->
                    return@mapNotNull if (index == 0) "${item.tags?.get(0)?.name}" else if (index == 1) " · ${item.tags?.get(index)?.name}" else null
                }?.joinToString("")
        // tagNameList is built before this check. For tags [A, B, C] it is "A · B", and for a
        // single tag it is just that tag's name.
        if (ObjectUtils.isNotEmpty(item.tags)) {
            holder.setVisible(R.id.tv_item_app_tags, true)
            holder.setText(R.id.tv_item_app_tags, tagNameList)
        } else {
            holder.setGone(R.id.tv_item_app_tags, true)
        }
        // The ranking tag is bound only inside the keywords branch, so an entry with tagAppTop but
        // no keywords gets its ranking row hidden.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            bindKeywords(mLlKeywords, item.appKeywords, item.tagAppTop)
            bindTagTop(holder, item)
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
        // The thumbnail ImageView lives inside the PrepareView. When an entry has no appVideo,
        // this block leaves the image untouched.
        if (item.appVideo != null) {
            val videoThumbnail =
                holder
                    .getView<PrepareView>(R.id.prepare_view)
                    .findViewById<ImageView>(R.id.thumb)
            item.appVideo?.let { appVideoEntity ->
                if (!TextUtils.isEmpty(appVideoEntity.thumbnail)) {
                    ImageLoadUtils.loadImageWithPlaceholder(
                        context,
                        appVideoEntity.thumbnail,
                        videoThumbnail,
                        R.color.color_f4f4f4,
                    )
                } else {
                    // With no thumbnail, the video url itself is handed to the image loader as the
                    // source, with the same placeholder color.
                    ImageLoadUtils.loadImageWithPlaceholder(
                        context,
                        appVideoEntity.url,
                        videoThumbnail,
                        R.color.color_f4f4f4,
                    )
                }
            }
        }
        // 下载进度按钮
        bindDownloadButton(
            holder,
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down),
            item,
            holder.getViewOrNull<LinearLayout>(R.id.download_layout),
        )
        // The listener is replaced on every bind, so it always captures the item currently in this
        // row.
        holder.itemView.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    gotoDetailActivity(item)
                }
            },
        )
    }

    /**
     * Configures the progress button and its click handling from the entry. Script apps that are
     * already installed get a launch-only listener; every other entry gets a
     * DownloadClickListener.
     */
    private fun bindDownloadButton(
        helper: BaseViewHolder,
        downloadButton: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        downloadLayout: LinearLayout?,
    ) {
        // The layout is made INVISIBLE rather than GONE when the app or package is missing, so the
        // row keeps its space and alignment.
        if (item.app != null && item.androidPackage != null) {
            downloadLayout?.visibility = View.VISIBLE
            // An installed script app only shows its current state
            if (item.lewanAppScript != null) {
                // For a script app the status is checked first with a plain AppInfo built by
                // getAppInfo. When it reports installed, the button keeps that state and its click
                // listener launches the installed app.
                val appInfo = getAppInfo(item)
                if (appInfo.appstatus == 2) {
                    downloadButton?.updateProgress(appInfo.progress)
                    downloadButton?.bindAppInfo(appInfo)
                    downloadButton?.setOnButtonListener(
                        object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View?) {
                                AppPackageManager.launchApp(context, appInfo.apppackagename)
                            }
                        },
                    )
                    // Returning here skips the DownloadInfo path below, so this row's button
                    // launches the app instead of using DownloadClickListener.
                    return
                }
            }
            val downloadInfo = DownloadInfo()
            // The converter receives downloadInfo before the fields below are assigned, and
            // appName is then taken from the entity it returns.
            val appEntity = AppInfoConverter.toAppEntity(item, downloadInfo)
            downloadInfo.appName = appEntity?.name
            downloadInfo.masterName = item.app?.masterName
            downloadInfo.nameSuffix = item.app?.nameSuffix
            downloadInfo.icon = item.app?.icon
            downloadInfo.gameCornerMarkers =
                item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            // startMode is copied from the app only while isUpdating or defaultOn is set;
            // otherwise it is 0.
            downloadInfo.startMode = if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app!!.startMode else 0
            downloadInfo.categoryId = item.app?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or startMode equals AppConstants.currentMode, and
            // "0" otherwise. getAppInfo uses "3" instead.
            downloadInfo.sign =
                if ((item.app?.speedMode == AppConstants.currentMode || item.app?.startMode == AppConstants.currentMode)) "4" else "0"
            downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
            val buildInfo =
                DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            // The source flag is set only while isUpdating is true; otherwise it stays as
            // buildAppInfoWithSpeed left it.
            if (AppConstants.isUpdating) {
                buildInfo.downLoadSourceFlag = "gameListPage"
            }
            // Install status is refreshed before the progress and AppInfo are pushed to the
            // button, so the button shows the current state rather than the freshly built default.
            PackageScanner.refreshAppStatus(
                context,
                buildInfo,
                SandboxManager.isSandboxAppInstalled(buildInfo.apppackagename),
            )
            downloadButton?.updateProgress(buildInfo.progress)
            downloadButton?.bindAppInfo(buildInfo)
            // The listener holds downloadInfo, not buildInfo, and builds a new AppInfo when
            // clicked, so the status it acts on is read at click time.
            downloadButton?.setOnButtonListener(
                DownloadClickListener(
                    downloadInfo,
                    this,
                    item.lewanAppScript,
                    item,
                    downloadButton,
                ),
            )
        } else {
            downloadLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds an AppInfo with buildAppInfoPlain from a fuller DownloadInfo than
     * bindDownloadButton's, including url, package name, version and checksums. It then refreshes
     * the install status, counting sandbox installs. A null item yields zero and null fields
     * throughout.
     */
    private fun getAppInfo(item: AppInfoEntity?): AppInfo {
        val downloadInfo = DownloadInfo()
        downloadInfo.size = item?.androidPackage?.size ?: 0L
        downloadInfo.downloadUrl = item?.androidPackage?.downloadUrl
        downloadInfo.appName = item?.app?.name
        downloadInfo.masterName = item?.app?.masterName
        downloadInfo.nameSuffix = item?.app?.nameSuffix
        downloadInfo.icon = item?.app?.icon
        downloadInfo.gameCornerMarkers =
            item?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
        downloadInfo.appId = item?.app?.id?.toLong() ?: 0L
        downloadInfo.packageName = item?.androidPackage?.packageName
        downloadInfo.versionCode = item?.androidPackage?.versionCode
        downloadInfo.md5 = item?.androidPackage?.signature
        downloadInfo.sign = "3"
        downloadInfo.versionStr = item?.androidPackage?.version
        downloadInfo.fileMd5 = item?.androidPackage?.speedUrlMd5
        downloadInfo.categoryId = item?.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item?.app?.antiAddictionGameFlag ?: 0
        downloadInfo.secondPlay = item?.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = item?.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = item?.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = item?.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = item?.app?.ageRating ?: 0
        val appInfo =
            DownloadFlowHelper.buildAppInfoPlain(downloadInfo)
        PackageScanner.refreshAppStatus(
            context,
            appInfo,
            SandboxManager.isSandboxAppInstalled(item?.androidPackage?.packageName),
        )
        return appInfo
    }

    /**
     * Reuses the fixed TextView children of the keywords layout instead of creating views. Every
     * child is cast to TextView, so the layout must hold only TextViews.
     */
    private fun bindKeywords(
        mLlKeywords: LinearLayout?,
        keyWordList: List<AppKeywordsEntity>?,
        tagTop: TagAppTop?,
    ) {
        // A null list counts as zero keywords, which hides every child.
        val size = if (keyWordList != null) keyWordList.size else 0
        if (mLlKeywords == null) return
        var i = 0
        val count = mLlKeywords.childCount
        // Example with 3 children, 4 keywords and a ranking tag: children 0 and 1 show their words
        // if non-empty, and child 2 is hidden by the ranking rule below.
        while (i < count) {
            val child = mLlKeywords.getChildAt(i) as TextView
            if (i < size) {
                child.visibility = View.VISIBLE
                val vKeywords = keyWordList?.get(i)?.word
                if (!TextUtils.isEmpty(vKeywords)) {
                    child.text = vKeywords
                } else {
                    child.visibility = View.GONE
                }
            } else {
                child.visibility = View.GONE
            }
            // With a ranking tag only two keywords fit
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                child.visibility = View.GONE
            }
            ++i
        }
    }

    /**
     * Shows the ranking tag row when tagAppTop is present. The category badge is set from
     * categoryId: 1 gives "BT", 2 or 8 give "单", 3 gives "网", and any other value hides it.
     */
    private fun bindTagTop(
        helper: BaseViewHolder,
        item: AppInfoEntity?,
    ) {
        if (item == null) return
        val mTvItemAppTagTopCategory =
            helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
        if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
            helper.setGone(R.id.ll_item_app_tag_top, false)
            when (item.app?.categoryId) {
                1 -> {
                    mTvItemAppTagTopCategory?.visibility = View.VISIBLE
                    mTvItemAppTagTopCategory?.text = "BT"
                }
                2, 8 -> {
                    mTvItemAppTagTopCategory?.visibility = View.VISIBLE
                    mTvItemAppTagTopCategory?.text = "单"
                }
                3 -> {
                    mTvItemAppTagTopCategory?.visibility = View.VISIBLE
                    mTvItemAppTagTopCategory?.text = "网"
                }
                else -> mTvItemAppTagTopCategory?.visibility = View.GONE
            }
            // The name and order are concatenated directly; for example, tagName "Hot" with order
            // 3 gives "HotNo.3".
            helper.setText(
                R.id.tv_item_app_tag_top_name,
                item.tagAppTop?.tagName + "No." + item.tagAppTop?.order,
            )
        } else {
            helper.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Only the first payload is inspected. An AppInfo payload rebinds just the download button,
     * leaving the name, video and listeners as they are; any other payload goes to the default
     * binding.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val updateData: Any? = payloads[0]
            if (updateData is AppInfo) {
                val downloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                downloadButton?.updateProgress(updateData.progress)
                downloadButton?.bindAppInfo(updateData)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Looks up the stored position for the app, then checks that the data entry at position minus
     * headerLayoutCount still has the same app id. For example, with one header and position 4,
     * data[3] is compared. Passing appinfo as the payload routes to the button-only path in
     * onBindViewHolder.
     */
    fun refreshItem(appinfo: AppInfo?) {
        if (appinfo == null) return
        if (!PositionMapUtils.hasPosition(appinfo, positionMap)) return
        val position = ViewHolderUtils.getPosition(appinfo, positionMap) ?: return
        // Only a row that still holds this app is refreshed.
        if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appinfo.appid) {
            notifyItemChanged(position, appinfo)
        }
    }

    /**
     * When state is -1 or appstatus is 2, every row is rebound. That reruns convert, rebuilding
     * positionMap and all button states. Other updates use the same id-guarded partial refresh as
     * refreshItem.
     */
    fun updateProgress(appinfo: AppInfo?) {
        if (appinfo == null) return
        if (!PositionMapUtils.hasPosition(appinfo, positionMap)) return
        val position = ViewHolderUtils.getPosition(appinfo, positionMap)
        if (position != null) {
            if (appinfo.state == -1 || appinfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appinfo.appid) {
                notifyItemChanged(position, appinfo)
            }
        }
    }

    /**
     * With an empty jumpUrl, the detail activity opens with appId as a string extra; otherwise
     * appId goes in a bundle to PageJumpUtil with the app's jumpUrl.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", "${item.app?.id}")
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", "${item.app?.id}")
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * As a nested class, it holds the adapter explicitly and can still call its private getAppInfo
     * and handleDownloadClick.
     */
    class DownloadClickListener(
        private val downloadInfo: DownloadInfo,
        private val adapter: GameVideoAdapter,
        private val script: AppScriptEntity?,
        private val item: AppInfoEntity,
        private val button: BmDetailProgressNewButton?,
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            // The AppInfo is rebuilt and its status refreshed at click time, so the check below
            // reflects installs or removals made since the row was bound.
            val info = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
            if (AppConstants.isUpdating) {
                info.downLoadSourceFlag = "gameListPage"
            }
            PackageScanner.refreshAppStatus(
                adapter.context,
                info,
                SandboxManager.isSandboxAppInstalled(info.apppackagename),
            )
            // A script app found installed is launched directly and never reaches the download
            // flow.
            if (script != null) {
                val appinfo = adapter.getAppInfo(item)
                if (appinfo.appstatus == 2) {
                    AppPackageManager.launchApp(adapter.context, appinfo.apppackagename)
                    return
                }
            }
            // Marked as installed but found nowhere: reset to not installed
            if (info.appstatus == 2) {
                // The package is looked for in three places: the system, the sandbox and AI game
                // installs. The reset happens only when all three report it missing.
                val installed: Boolean = AppPackageManager.isPackageInstalled(adapter.context, info.apppackagename)
                val sandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)
                val aiGameInstalled = SandboxManager.isAiGameInstalled(info.apppackagename)
                if (!installed && !sandboxInstalled && !aiGameInstalled) {
                    ToastUtils.show(adapter.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    AppInfoUpdater.update(info, BusProvider.getDefault())
                    // Returning after the reset means this click starts nothing; the user has to
                    // click again to download.
                    return
                }
            }
            adapter.handleDownloadClick(item, info, button)
        }
    }

    /**
     * Hands the click to DownloadFlowHelper together with the entry-level jumpUrl, which is
     * item.jumpUrl rather than item.app's jumpUrl.
     */
    private fun handleDownloadClick(
        item: AppInfoEntity,
        info: AppInfo,
        button: BmDetailProgressNewButton?,
    ) {
        DownloadFlowHelper.openDetailsAndStart(
            context,
            info,
            button,
            item.jumpUrl,
        )
    }
}
