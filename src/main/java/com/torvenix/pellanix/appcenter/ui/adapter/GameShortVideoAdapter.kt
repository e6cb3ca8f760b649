/*
 * Binds a game short-video list with three row types: video rows with a muted looping player,
 * carousel rows with a screenshot banner, and subject rows that hold an inner horizontal list.
 * convert sends each item to its bind method by item type. Video and carousel binds record an app
 * id to adapter position entry in appIdPositions. updateProgress and notifyAppInfoChanged use that
 * map to send an AppInfo payload to one row, and onBindViewHolder catches that payload so only the
 * download button is redrawn. The download button takes one of three paths: QQ mini game, lewan
 * script, or plain download. Each click rebuilds the AppInfo before deciding whether to launch,
 * prompt a reinstall or start the download. The owner sets detailListener, playListener and
 * appIdListener, and calls playMediaAt to start playback on a visible row.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary.GameShortVideoSubjectAdapter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.ext.addDivider
import com.torvenix.pellanix.basecommons.ext.setLinearLayout
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.youth.banner.Banner
import app.listener.NoDoubleClickListener
import app.component.ErrorComponent
import component.VideoThumbComponent
import app.constants.AppConstants
import app.controller.GameVideoController
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.timer.EventCenter
import app.header.HeaderMaps
import app.adapter.AdapterModule
import positionmap.AppIdMatcher
import app.view.ViewHolderUtils
import app.sandbox.SandboxManager
import ui.text.AppInfoUpdater
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.QQMiniGameLauncher
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.video.VideoCacheHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import java.util.concurrent.ConcurrentHashMap

/**
 * Passing null as the initial list means the adapter starts with no data until the owner sets a
 * list.
 */
class GameShortVideoAdapter : BaseMultiItemQuickAdapter<GameShortVideoEntity, BaseViewHolder>(null), AdapterModule {

    val subjectAdapter: GameShortVideoSubjectAdapter by lazy {
        GameShortVideoSubjectAdapter()
    }
    /**
     * Called with the row's entity when the user taps a video or carousel row's hot area or its
     * bottom layout, or an item inside a subject row.
     */
    var detailListener: ((AppInfoEntity) -> Unit)? = null
    /**
     * Called when a video row's player reaches STATE_PLAYING, or when playMediaAt is called for a
     * carousel row.
     */
    var playListener: ((AppInfoEntity) -> Unit)? = null
    /**
     * Receives the app id, which may be null, just before a QQ mini game is launched from the
     * download button.
     */
    var appIdListener: ((Int?) -> Unit)? = null

    init {
        // VIDEO and CAROUSEL rows share one layout, so that layout must contain both the dk_player
        // view and the banner view; each bind method makes only its own view visible.
        addItemType(DataType.VIDEO.type, R.layout.item_game_short_video)
        addItemType(DataType.CAROUSEL.type, R.layout.item_game_short_video)
        addItemType(DataType.SUBJECT.type, R.layout.item_game_short_subject)
    }

    /**
     * key=appId,val=position
     * 用于刷新下载进度
     */
    private val appIdPositions: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /**
     * 刷新进度
     */
    fun updateProgress(appInfo: AppInfo?) {
        // Only apps that convert has already recorded in appIdPositions are handled; updates for
        // any other app are dropped.
        if (appInfo != null && AppIdMatcher.hasAppId(appInfo, appIdPositions)) {
            val position = ViewHolderUtils.findPosition(appInfo, appIdPositions)
            if (position != null) {
                // These two status values trigger a full list refresh instead of a single-row
                // payload update.
                if (appInfo.state == -1 || appInfo.appstatus == 2) {
                    notifyDataSetChanged()
                } else if (position - headerLayoutCount in data.indices) {
                    val item = data[position - headerLayoutCount]
                    val appEntity = item.appInfoEntity?.app
                    // The row at that index must still hold the same app id. This stops a progress
                    // update from landing on a row that now shows a different game. The AppInfo
                    // goes along as the payload for onBindViewHolder.
                    if (appEntity != null && appInfo.appid == appEntity.id.toLong()) {
                        notifyItemChanged(position, appInfo)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameShortVideoEntity) {
        if (item.itemType == DataType.VIDEO.type) {
            val b = item.appInfoEntity
            if (b != null) {
                // indexOf finds the item by equality, and the stored value adds the header count.
                // With 2 headers and the item at index 5, the app id maps to position 7, which is
                // the value notifyItemChanged expects.
                val position = data.indexOf(item)
                if (position < data.size) {
                    val itemAt = data[position]
                    if (itemAt.appInfoEntity?.app != null) {
                        appIdPositions[itemAt.appInfoEntity?.app?.id?.toLong() ?: 0L] =
                            headerLayoutCount + position
                    }
                }
                // The position is recorded before binding, so a progress update that arrives
                // during or after this bind can already find the row.
                bindVideoItem(holder, b)
            }

        } else if (item.itemType == DataType.CAROUSEL.type) {
            val b = item.appInfoEntity
            if (b != null) {
                val position = data.indexOf(item)
                if (position < data.size) {
                    val itemAt = data[position]
                    if (itemAt.appInfoEntity?.app != null) {
                        appIdPositions[itemAt.appInfoEntity?.app?.id?.toLong() ?: 0L] =
                            headerLayoutCount + position
                    }
                }
                // Carousel rows record their position the same way, so download progress reaches
                // their buttons too.
                bindCarouselItem(holder, b)
            }
        } else if (item.itemType == DataType.SUBJECT.type) {
            val b = item.subjectEntity
            if (b != null) {
                // Subject rows record no position, so progress payloads never target them; their
                // inner adapter shows the games.
                bindSubjectItem(holder, b)
            }
        }
    }

    /**
     * A new controller, thumbnail component and state listener are set on each bind, and the
     * listener from the previous bind is removed first.
     */
    fun bindVideoItem(holder: BaseViewHolder, b: AppInfoEntity) {
        val gameVideoPlayer = holder.getViewOrNull<BmVideoView>(R.id.dk_player)
        gameVideoPlayer?.visibility = View.VISIBLE
        // A fresh controller is built for each bind. It holds an error component and the thumbnail
        // component whose image view is loaded further below.
        val controller = GameVideoController(this.context)
        val component = VideoThumbComponent(this.context)
        controller.addControlComponent(ErrorComponent(this.context, null), component)
        controller.setPortrait(false)
        gameVideoPlayer?.setVideoController(controller)
        // The player crops to fill the frame, stays muted and loops, so list previews play
        // silently and keep repeating.
        gameVideoPlayer?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP)
        gameVideoPlayer?.setMute(true)
        // The video URL goes through the cache helper's getProxyUrl, and the result is passed to
        // the player together with a Referer header.
        val url = VideoCacheHelper.getProxy(this.context).getProxyUrl(b.appVideo?.url)
        val header = HeaderMaps.singleHeader("Referer", "media.example")
        gameVideoPlayer?.setUrl(url, header)
        gameVideoPlayer?.setLooping(true)
        (gameVideoPlayer?.getTag(R.id.dk_player) as? BaseVideoView.OnStateChangeListener)?.let {
            gameVideoPlayer?.removeOnStateChangeListener(it)
        }
        val stateListener = object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_PLAYING) {
                    playListener?.invoke(b)
                }
            }
        }
        // The tag is stored before the listener is added, so the next bind of this holder can find
        // and remove it.
        gameVideoPlayer?.setTag(R.id.dk_player, stateListener)
        gameVideoPlayer?.addOnStateChangeListener(stateListener)
        // Thumbnail fallback order: banner image, then thumbnail, then the video URL itself. The
        // f4f4f4 color shows while the image loads.
        if (!TextUtils.isEmpty(b.appVideo?.bannerImageUrl)) {
            ImageLoader2.loadImageWithPlaceholder(this.context, b.appVideo?.bannerImageUrl, component.thumb, R.color.color_f4f4f4)
        } else if (!TextUtils.isEmpty(b.appVideo?.thumbnail)) {
            ImageLoader2.loadImageWithPlaceholder(this.context, b.appVideo?.thumbnail, component.thumb, R.color.color_f4f4f4)
        } else {
            ImageLoader2.loadImageWithPlaceholder(this.context, b.appVideo?.url, component.thumb, R.color.color_f4f4f4)
        }

        val gameGradeTextView =
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_game_score)
        // The score view is shown only for a non-empty score; a null or empty score hides it, so a
        // recycled row does not keep an old score.
        if (b.targetStatistics?.averageScore != null && b.targetStatistics?.averageScore!!.isNotEmpty()) {
            gameGradeTextView?.visibility = View.VISIBLE
            gameGradeTextView?.text = b.targetStatistics?.averageScore
        } else {
            gameGradeTextView?.visibility = View.GONE
        }

        // Only the first feature keyword is shown. The else branch clears the text and hides the
        // tag view, so recycled rows do not show another game's keyword.
        if (!b.modFeatureKeywords.isNullOrEmpty()) {
            b.modFeatureKeywords?.firstOrNull()?.let {
                holder.setText(R.id.tv_game_characteristic, it.name)
                holder.setVisible(R.id.tv_game_modify, true)
            }
        } else {
            holder.setText(R.id.tv_game_characteristic, "")
            holder.setVisible(R.id.tv_game_modify, false)
        }

        holder.setText(R.id.tv_game_name, b.app?.masterName)
        val iconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_game_icon)
        // The icon gets an 8-unit corner radius converted to pixels; the URL is applied only when
        // it is non-empty.
        if (!TextUtils.isEmpty(b.app?.icon) && iconView != null) {
            iconView.setIconUrlWithRadius(b.app?.icon, 8.intToPx())
        }
        iconView?.setTagImage(b.appCornerMarks)

        //进入游戏详情 热区打点
        val view_occupy = holder.getViewOrNull<View>(R.id.view_occupy)
        // Throttled so that rapid repeat taps do not open the detail page several times. The same
        // event and detail callback are attached again to the bottom layout below.
        view_occupy?.setThrottledClickListener {
            StatisticsReporter.onEvent(context, "游戏库_视频列表进入详情")
            detailListener?.invoke(b)
        }

        //下载按钮
        val btnAppDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
        // Visibility and the click behavior of the download button are both decided inside
        // bindDownloadButton.
        bindDownloadButton(holder, btnAppDown, b)

        val itemBootomLayout = holder.getViewOrNull<ConstraintLayout>(R.id.item_bottom_layout)
        itemBootomLayout?.setThrottledClickListener {
            StatisticsReporter.onEvent(context, "游戏库_视频列表进入详情")
            detailListener?.invoke(b)
        }
    }

    /**
     * Binds a carousel row with the same name, score, keyword, icon, detail-click and
     * download-button logic as bindVideoItem, but shows a screenshot banner instead of a player.
     * Its playback callback comes only through playMediaAt.
     */
    fun bindCarouselItem(holder: BaseViewHolder, b: AppInfoEntity) {
        val banner = holder.getViewOrNull<Banner<com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity, GameShortBannerGalleryAdapter>>(R.id.banner)
        banner?.visibility = View.VISIBLE
        // A new gallery adapter is built from the entity's screenshots on each bind, so a recycled
        // banner never shows a previous game's images.
        val gameAdapter = GameShortBannerGalleryAdapter(b.appScreenshots)
        banner?.setAdapter(gameAdapter)
        banner?.descendantFocusability = 393216

        holder.setText(R.id.tv_game_name, b.app?.masterName)
        val gameGradeTextView =
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_game_score)
        // Same score rule as the video row: hidden unless the score string is non-empty.
        if (b.targetStatistics?.averageScore != null && b.targetStatistics?.averageScore!!.isNotEmpty()) {
            gameGradeTextView?.visibility = View.VISIBLE
            gameGradeTextView?.text = b.targetStatistics?.averageScore
        } else {
            gameGradeTextView?.visibility = View.GONE
        }

        if (!b.modFeatureKeywords.isNullOrEmpty()) {
            b.modFeatureKeywords?.firstOrNull()?.let {
                holder.setText(R.id.tv_game_characteristic, it.name)
                holder.setVisible(R.id.tv_game_modify, true)
            }
        } else {
            // Clearing the keyword here keeps a recycled carousel row from showing the previous
            // game's tag.
            holder.setText(R.id.tv_game_characteristic, "")
            holder.setVisible(R.id.tv_game_modify, false)
        }

        val iconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_game_icon)
        if (!TextUtils.isEmpty(b.app?.icon) && iconView != null) {
            iconView.setIconUrlWithRadius(b.app?.icon, 8.intToPx())
        }
        iconView?.setTagImage(b.appCornerMarks)

        //进入游戏详情 热区打点
        val view_occupy = holder.getViewOrNull<View>(R.id.view_occupy)
        view_occupy?.setThrottledClickListener {
            StatisticsReporter.onEvent(context, "游戏库_视频列表进入详情")
            detailListener?.invoke(b)
        }

        //下载按钮
        val btnAppDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
        // The same button logic as video rows, so both row types show matching download state for
        // the same game.
        bindDownloadButton(holder, btnAppDown, b)

        val itemBootomLayout = holder.getViewOrNull<ConstraintLayout>(R.id.item_bottom_layout)
        itemBootomLayout?.setThrottledClickListener {
            StatisticsReporter.onEvent(context, "游戏库_视频列表进入详情")
            detailListener?.invoke(b)
        }
    }

    /**
     * Each subject row keeps its own subject adapter, which is reused when the row is rebound.
     */
    fun bindSubjectItem(holder: BaseViewHolder, b: GameShortVideoSubjectEntity) {
        holder.setText(R.id.item_title, b.subject?.name)
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.item_recyclerview)
        // If the inner RecyclerView already has a subject adapter from an earlier bind, that
        // adapter is reused; a new one is made only the first time.
        val rowAdapter = recyclerView?.adapter as? GameShortVideoSubjectAdapter ?: GameShortVideoSubjectAdapter()
        recyclerView?.let {
            it.setLinearLayout()
            it.addDivider(
                ContextCompat.getColor(
                    it.context,
                    R.color.transparent
                ), 10.intToPx()
            )
            // The adapter is attached after the layout manager and divider are set, so the first
            // layout uses the horizontal or linear setup.
            it.adapter = rowAdapter
        }
        // A null subjectContent keeps whatever list the row's adapter held before.
        if (b.subjectContent != null) {
            rowAdapter.setList(b.subjectContent)
        }
        // The listener is replaced on every bind, so the captured subject b, and the name in the
        // event, always match the current row. getItem reads from the row's own adapter, and the
        // entity it returns goes to detailListener.
        rowAdapter.setOnItemClickListener { adapter, view, position ->
            val item = rowAdapter.getItem(position)
            StatisticsReporter.onEvent(context, "游戏库_专题栏目${b.subject?.name}进入详情")
            detailListener?.invoke(item)
        }
        // The click goes on the row view, so a tap anywhere in the row outside the inner list opens
        // the subject's "more" page, with the subject name as the title.
        holder.itemView.setThrottledClickListener {
            StatisticsReporter.onEvent(context, "游戏库_专题栏目${b.subject?.name}点击更多")
            // The subject name is passed under the "title" key for the page that opens for
            // jumpUrl.
            val bundle = Bundle()
            bundle.putString("title", b.subject?.name)
            PageJumpUtil.openPage(context, b.subject?.jumpUrl, bundle)
        }
    }

    /**
     * Priority: a QQ mini game wins over everything. Rows with no app, or with an app but no
     * androidPackage, get no button binding and hide the button, so a recycled one shows no other
     * game's state or listener.
     */
    private fun bindDownloadButton(holder: BaseViewHolder, btnAppDown: BmDetailProgressNewButton?, item: AppInfoEntity) {
        // Visibility follows the same conditions as the branches below. Example: with appQqGame
        // set and app null, the button is shown and takes the QQ path. With app set but
        // androidPackage null, it is hidden and gets no listener.
        btnAppDown?.visibility = if (ObjectUtils.isNotEmpty(item.appQqGame) || (item.app != null && item.androidPackage != null)) View.VISIBLE else View.GONE
        // 检查是否有 QQ 小游戏
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            // The QQ check comes first, so an entity that has both a QQ game and an Android
            // package always acts as a mini game.
            initQQMiniGame(btnAppDown, item.app, item.appQqGame)
        } else if (item.app != null) {
            if (item.androidPackage != null) {
                // 判断是否有乐玩按钮展示
                val lewanAppScript = item.lewanAppScript
                if (lewanAppScript != null) {
                    // buildAppInfo reads the package data directly and refreshes its install
                    // status, so appstatus reflects the device at bind time.
                    val tempAppInfo = buildAppInfo(item)
                    // When the lewan build reports appstatus 2, the button shows that state and a
                    // click launches the installed build.
                    if (tempAppInfo.appstatus == 2) {
                        // Progress is set before bindAppInfo, so the button's first draw already
                        // shows the right fill.
                        btnAppDown?.setProgress2(tempAppInfo.progress)
                        btnAppDown?.bindAppInfo(tempAppInfo)
                        btnAppDown?.setOnButtonListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View?) {
                                AppPackageManager.launchApp(context, tempAppInfo.apppackagename)
                            }
                        })
                    } else {
                        // The download info is first filled by AppInfoConverter.toAppEntity; the
                        // display and flag fields below are then set on top of it. The app name
                        // comes from the converted entity rather than from item.app.
                        val newAppInfo = DownloadInfo()
                        val time_convert = AppInfoConverter.toAppEntity(item, newAppInfo)
                        newAppInfo.appName = time_convert?.name
                        newAppInfo.masterName = item.app?.masterName
                        newAppInfo.nameSuffix = item.app?.nameSuffix
                        newAppInfo.icon = item.app?.icon
                        // Corner mark URLs are joined with commas, so marks "a" and "b" become
                        // "a,b"; a null list leaves the field null.
                        newAppInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                        // startMode is kept only when isUpdating or defaultOn is set and an app
                        // exists; otherwise it is 0.
                        newAppInfo.startMode = if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app?.startMode ?: 0 else 0
                        newAppInfo.categoryId = item.app?.categoryId ?: 0
                        newAppInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
                        // sign becomes "4" when either the speed mode or the start mode equals
                        // AppConstants.currentMode, and "0" otherwise.
                        newAppInfo.sign = if (item.app?.speedMode == AppConstants.currentMode || item.app?.startMode == AppConstants.currentMode) "4" else "0"
                        newAppInfo.secondPlay = item.app?.supportSecondPlay ?: 0
                        newAppInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
                        newAppInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
                        newAppInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
                        newAppInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
                        newAppInfo.fileLength = 1
                        // The AppInfo is built with buildAppInfoWithSpeed and tagged with a source
                        // flag only while isUpdating. Its status is refreshed, including the
                        // sandbox install check, before the button draws it.
                        val appInfo: AppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(newAppInfo)
                        if (AppConstants.isUpdating) appInfo.downLoadSourceFlag = "gameListPage"
                        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
                        btnAppDown?.setProgress2(appInfo.progress)
                        btnAppDown?.bindAppInfo(appInfo)
                        btnAppDown?.setOnButtonListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View?) {
                                // At click time the AppInfo is rebuilt from the same download info
                                // and its status refreshed again. The decision then uses the
                                // current install state, not the one captured at bind time.
                                val upToDateAppInfo: AppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(newAppInfo)
                                if (AppConstants.isUpdating) upToDateAppInfo.downLoadSourceFlag = "gameListPage"
                                PackageScanner.refreshAppStatus(context, upToDateAppInfo, SandboxManager.isSandboxAppInstalled(upToDateAppInfo.apppackagename))
                                // The lewan build is checked first, so when it reports appstatus 2
                                // at click time it is launched and the normal flow is skipped.
                                if (lewanAppScript != null) {
                                    val lewanAppInfo = buildAppInfo(item)
                                    if (lewanAppInfo.appstatus == 2) {
                                        AppPackageManager.launchApp(context, lewanAppInfo.apppackagename)
                                        return
                                    }
                                }
                                // When the status is 2 but none of the three install checks finds
                                // the package, a toast says the app was uninstalled and asks for a
                                // reinstall. The status is reset to 0 and published through the
                                // default EventCenter, and the click stops without starting a
                                // download.
                                if (upToDateAppInfo.appstatus == 2) {
                                    val isInstalled = AppPackageManager.isPackageInstalled(context, upToDateAppInfo.apppackagename)
                                    val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(upToDateAppInfo.apppackagename)
                                    val isAiGame = SandboxManager.isAiGameInstalled(upToDateAppInfo.apppackagename)
                                    if (!isInstalled && !isSandboxInstalled && !isAiGame) {
                                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                                        upToDateAppInfo.appstatus = 0
                                        AppInfoUpdater.updateAppInfo(upToDateAppInfo, EventCenter.getDefault())
                                        return
                                    }
                                }
                                // All other cases hand off to startDownload with the freshly
                                // refreshed AppInfo.
                                startDownload(item, upToDateAppInfo, btnAppDown)
                            }
                        })
                    }
                } else {
                    // Same construction as the lewan branch's else path; only the lewan launch
                    // check on click is missing here.
                    val newAppInfo = DownloadInfo()
                    val time_convert = AppInfoConverter.toAppEntity(item, newAppInfo)
                    newAppInfo.appName = time_convert?.name
                    newAppInfo.masterName = item.app?.masterName
                    newAppInfo.nameSuffix = item.app?.nameSuffix
                    newAppInfo.icon = item.app?.icon
                    newAppInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                    newAppInfo.startMode = if ((AppConstants.isUpdating || AppConstants.defaultOn) && item.app != null) item.app?.startMode ?: 0 else 0
                    newAppInfo.categoryId = item.app?.categoryId ?: 0
                    newAppInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
                    newAppInfo.sign = if (item.app?.speedMode == AppConstants.currentMode || item.app?.startMode == AppConstants.currentMode) "4" else "0"
                    newAppInfo.secondPlay = item.app?.supportSecondPlay ?: 0
                    newAppInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
                    newAppInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
                    newAppInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
                    newAppInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
                    newAppInfo.fileLength = 1
                    val appInfo: AppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(newAppInfo)
                    if (AppConstants.isUpdating) appInfo.downLoadSourceFlag = "gameListPage"
                    PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))
                    btnAppDown?.setProgress2(appInfo.progress)
                    btnAppDown?.bindAppInfo(appInfo)
                    btnAppDown?.setOnButtonListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            val upToDateAppInfo: AppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(newAppInfo)
                            if (AppConstants.isUpdating) upToDateAppInfo.downLoadSourceFlag = "gameListPage"
                            PackageScanner.refreshAppStatus(context, upToDateAppInfo, SandboxManager.isSandboxAppInstalled(upToDateAppInfo.apppackagename))
                            if (upToDateAppInfo.appstatus == 2) {
                                val isInstalled = AppPackageManager.isPackageInstalled(context, upToDateAppInfo.apppackagename)
                                val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(upToDateAppInfo.apppackagename)
                                val isAiGame = SandboxManager.isAiGameInstalled(upToDateAppInfo.apppackagename)
                                if (!isInstalled && !isSandboxInstalled && !isAiGame) {
                                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                                    upToDateAppInfo.appstatus = 0
                                    AppInfoUpdater.updateAppInfo(upToDateAppInfo, EventCenter.getDefault())
                                    return
                                }
                            }
                            startDownload(item, upToDateAppInfo, btnAppDown)
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds an AppInfo directly from the package data (size, URL, version, signature) with sign
     * "3". It uses buildAppInfoPlain instead of the speed variant, then refreshes the install
     * status, so callers can read appstatus and progress right away.
     */
    private fun buildAppInfo(item: AppInfoEntity): AppInfo {
        val newAppInfo = DownloadInfo()
        newAppInfo.size = item.androidPackage?.size ?: 0
        newAppInfo.downloadUrl = item.androidPackage?.downloadUrl
        newAppInfo.appName = item.app?.name
        newAppInfo.masterName = item.app?.masterName
        newAppInfo.nameSuffix = item.app?.nameSuffix
        newAppInfo.icon = item.app?.icon
        newAppInfo.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
        // With no app the id falls back to 0 instead of throwing.
        newAppInfo.appId = (item.app?.id ?: 0).toLong()
        newAppInfo.packageName = item.androidPackage?.packageName
        newAppInfo.versionCode = item.androidPackage?.versionCode
        newAppInfo.md5 = item.androidPackage?.signature
        newAppInfo.sign = "3"
        newAppInfo.versionStr = item.androidPackage?.version
        newAppInfo.fileMd5 = item.androidPackage?.speedUrlMd5
        newAppInfo.categoryId = item.app?.categoryId ?: 0
        newAppInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        newAppInfo.secondPlay = item.app?.supportSecondPlay ?: 0
        newAppInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
        newAppInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        newAppInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        newAppInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
        val appInfo = DownloadFlowHelper.buildAppInfoPlain(newAppInfo)
        // The sandbox check uses the package name from the entity, not from the built AppInfo.
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(item.androidPackage?.packageName))
        return appInfo
    }

    private fun startDownload(item: AppInfoEntity, appInfo: AppInfo, btnAppDown: BmDetailProgressNewButton?) {
        // The event name ends with one suffix when secondPlay is 1 and another suffix otherwise.
        StatisticsReporter.onEvent(context, "游戏库_视频列表" + if (appInfo.secondPlay == 1) "秒玩" else "下载")
        // The item's jumpUrl and the button go along, so the helper can open details and show
        // progress on this same button.
        DownloadFlowHelper.openDetailsAndStart(context, appInfo, btnAppDown, item.jumpUrl)
    }

    /**
     * Binds a placeholder AppInfo with the QQ game id (0 if missing) and a fixed appstatus of 4,
     * so the button shows a constant state instead of download progress.
     */
    private fun initQQMiniGame(btnAppDown: BmDetailProgressNewButton?, app: AppEntity?, appQqGame: AppQqGameEntity?) {
        val tempAppInfo = AppInfo()
        tempAppInfo.appid = appQqGame?.appId ?: 0L
        tempAppInfo.appstatus = 4
        btnAppDown?.bindAppInfo(tempAppInfo)
        btnAppDown?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The owner is told about the app id before the launch call, even when app is
                // null.
                appIdListener?.invoke(app?.id)
                QQMiniGameLauncher.launchGame(context, app, appQqGame)
            }
        })
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind through convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. An AppInfo payload updates just the progress and
            // state of the button, so a video row is not rebound; a full rebind would replace its
            // controller and URL and restart playback.
            val appInfo = payloads[0]
            if (appInfo is AppInfo) {
                val btnAppDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
                btnAppDown?.setProgress2(appInfo.progress)
                btnAppDown?.bindAppInfo(appInfo)
            } else {
                // Any other payload type goes to the base class's payload handling.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    fun notifyAppInfoChanged(appInfo: AppInfo?) {
        if (appInfo != null && AppIdMatcher.hasAppId(appInfo, appIdPositions)) {
            // A missing position returns early. Unlike updateProgress, no status value ever
            // triggers a full refresh here.
            val position = ViewHolderUtils.findPosition(appInfo, appIdPositions) ?: return
            // As in updateProgress, only a row that still holds this app is refreshed.
            if (data.getOrNull(position - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(position, appInfo)
            }
        }
    }

    /**
     * Here position is a playback offset passed to skipPositionWhenPlay, not an adapter position.
     * Video rows return their player so the caller can hold and control it. Carousel rows only
     * fire playListener and return null, and every other row type returns null without doing
     * anything.
     */
    fun playMediaAt(holder: BaseViewHolder, item: GameShortVideoEntity, position: Int): Any? {
        if (item.itemType == DataType.VIDEO.type) {
            val gameVideoPlayer = holder.getViewOrNull<BmVideoView>(R.id.dk_player)
            // An offset of 0 or less starts from the player's default position.
            if (position > 0) {
                gameVideoPlayer?.skipPositionWhenPlay(position)
            }
            gameVideoPlayer?.start()
            return gameVideoPlayer
        } else if (item.itemType == DataType.CAROUSEL.type) {
            if (item.appInfoEntity != null) {
                item.appInfoEntity?.let {
                    // Carousel rows have no player, so playListener is called at once to report
                    // the row as played.
                    playListener?.invoke(it)
                }
            }
            return null
        }
        return null
    }
}
