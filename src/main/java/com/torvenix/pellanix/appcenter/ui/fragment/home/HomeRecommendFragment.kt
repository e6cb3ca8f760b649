/*
 * Drives a paged home recommendation feed. refresh resets paging and asks HomeRecommendVM for home
 * data; observe routes the view model's LiveData into the multi-type adapter, the floating welfare
 * badges and the download dialogs; loadMore picks page-number paging or dataId-based category
 * loading from the last list item. One shared BmVideoView moves between card containers, so at
 * most one card plays at a time, and mCurPos and mLastPos track it. Download progress reaches
 * updateProgress, which sends action reports through reportDownload and picks an install route:
 * the system installer, a PluginManager sandbox, or the pendingInstallApps queue that
 * showInstallDialog drains one dialog at a time. EventBus subscribers bring in scroll, uninstall,
 * login, plugin and mini-game events, and lazyInit builds the video view before initView wires the
 * adapter's play callback, then starts the first refresh.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.BmApiService
import app.cache.AppInfoCache
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.model.AuthResult
import app.model.DurationHolder
import busevent.FloatBallEvent
import app.model.ClickLogEvent
import app.model.TimestampHolder
import app.model.WelfareHolder
import app.info.AppInfoHolder
import busmodel.LoginRefreshEvent
import app.info.ProgressEvent
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.PrefsWrapper
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.bean.homepage.toAppEntity
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentHomeRecommendBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.appcenter.vm.homepage.GameShortVideoVM
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import com.torvenix.pellanix.appcenter.vm.homepage.HomeRecommendVM
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallAppEvent
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.data.entity.ModApkUninstallReportEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import cache.ConfigCache
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.GameDownloadDialog
import app.dialog2.MessageDialog
import app.env.AppEnv
import app.info.DataEvent
import app.floatview.FloatLoadingView
import app.header.HeaderMaps
import app.download2.AppInstaller
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.lifecycleScope
import app.loadmore.LoadMoreUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.hjq.permissions.XXPermissions
import plugin.PluginManager
import app.homepage.provider.CategoryHoriCardVideoProvider
import app.homepage.provider.TabCategoryProvider
import com.jakewharton.rxbinding2.view.RxView
import permission.StoragePermissionHelper
import app.common.ActivityStack
import app.common.AppUtils
import app.common.CalendarHelper
import app.common.ChannelUtils
import app.common.ActivityUtils
import app.common.CountDownUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ShortcutHelper2
import app.common.SystemUtil
import app.common.ToastUtils
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent
import app.component.VolumeComponent
import app.controller.GameVideoController
import xyz.doikki.videoplayer.util.PlayerUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.common.NetworkChecker
import app.sandbox.SandboxManager
import com.hjq.permissions.OnPermissionCallback
import com.tencent.qqmini.sdk.MiniSDK
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Supplies the HomeBaseFragment hooks (adapter, view model, refresh layout, error, no-data and
 * load-more states, progress and delete handling) for the recommend tab, and keeps the paging,
 * video and install-queue state they share.
 */
class HomeRecommendFragment : HomeBaseFragment<FragmentHomeRecommendBinding>() {

    //当前点击的应用信息
    private var currentAppInfo: AppInfo? = null

    //当前应用预约item
    private var recommendItemView: BmRecommendAppItemV? = null

    //当前应用的预约信息
    private var currentSubscription: NewAppSubscription? = null
    /**
     * Non-null only while a SuspensionBallTimer runs. startCountDown checks it to avoid a second
     * timer, and both the timer's onFinish and onDestroyView set it back to null so a later
     * countdown can start.
     */
    var countDownTimer: CountDownTimer? = null //悬浮球倒计时
    /**
     * Set by handleExcption when a task reports state 3 or 6. The next updateProgress call whose
     * info is null or not in state 4 sends one action 4 report and clears it again.
     */
    private var pendingInstallReport: Boolean = false     // 下载异常后待上报
    /**
     * Gate for the state-5 install branch of updateProgress: that branch clears it, and only a
     * later state-2 progress sets it back, so the install step runs once per cycle rather than on
     * every repeated state-5 callback.
     */
    var flag = true
    /**
     * Together with miniGameQqAppId, captured from the latest ClickLogEvent and read later by
     * WxLoginCollector to start the mini app and build its reports.
     */
    private var miniGameAppId: String? = null
    private var miniGameQqAppId: String? = null
    /**
     * Remembers the last AuthResult code that wxLogin handled, so a duplicate delivery of the same
     * code does not send a second login request.
     */
    private var wxLoginCode: String? = null // 判断是否同一个code
    private var sandboxInstalled: Boolean = false // 沙箱是否安装
    var mFlag: Boolean = false // 是否创建了快捷方式

    // 插件未安装时置位
    private var pendingPlugInstall: Boolean = false
    /**
     * Adapter position of the card that currently hosts the shared video view, or -1 when nothing
     * plays. playVideo compares against it to avoid restarting the same card.
     */
    var mCurPos = -1
    /**
     * Set from mCurPos when the player's state becomes 0 and it detaches itself; onResume resumes
     * the video only when this is not -1.
     */
    var mLastPos = -1
    /**
     * Page number for home-data paging. refresh resets it to 1, and loadMoreHome advances it only
     * while noMoreData is false.
     */
    private var pageNum = 1
    /**
     * Counter sent as the first argument of loadInfiniteAppList for category loading. refresh
     * resets it to 0, and loadMoreCategory advances it only when the previous attempt did not
     * fail.
     */
    private var loadCount = 0
    private var jumpUrl: String? = null
    /**
     * dataId of the first app in the last category block, reused by loadMore when the last item
     * carries no apps; -1 means none is known yet, and then category loading stops.
     */
    private var lastDataId = -1
    private var adapter: HomeMultipleItemRvAdapter? = null
    private var userSignInfo: UserSignInfo? = null
    var suspensionBallInfo: SuspensionBallInfo? = null
    /**
     * Per-app store opened in initView under the name downloadAppId. updateProgress writes an
     * app's download URL the first time it sees it start, so the start report is sent once per app
     * until handleAppDelete removes the key.
     */
    private var downloadManager: PrefsWrapper? = null
    /**
     * True after a category load fails (or when setLoading passes true); while set,
     * loadMoreCategory keeps loadCount unchanged, so the retry asks for the same batch again.
     */
    private var loadMoreFailed = false
    /**
     * While true, loadMoreHome keeps pageNum unchanged. showLoadFailed sets it and showNoMoreData,
     * showNoDataView and refresh clear it, so a retry after a failed page requests that same page.
     */
    private var noMoreData = false
    /**
     * Holds the direction of the last badge animation (true after sliding out), so
     * animateFloatViews only animates when the drag direction changes.
     */
    private var floatViewsShown = false
    var scrollListener: BmHomeTabFragment.OnTabSelectedListener? = null
    private var recommendVM: HomeRecommendVM? = null
    private var appDetailVM: AppDetailVM? = null
    private var gameShortVideoVM: GameShortVideoVM? = null
    var mVideoView: BmVideoView? = null
    var mController: GameVideoController? = null
    var mTitleView: VideoTitleComponent? = null
    var dialog: GameDownloadDialog? = null
    /**
     * Retrofit service used by WxLoginFlow for the wxLogin request.
     */
    private val apiService = BmUserDomanRetrofit.getInstance1().getApiService(BmApiService::class.java)
    /**
     * Whether the list cannot scroll further up. onScrolled keeps it current, scrollToTop forces
     * it true, and isSpeedEnabled exposes it to the base class.
     */
    private var atTop = true
    /**
     * Set by handleActivityInfo and cleared on login; while true, the main float ball shows a
     * fixed GIF and its click opens the activity page instead of the ball's own jumpUrl.
     */
    private var hasActivityBanner = false
    /**
     * Cleared while an install dialog is open so that showInstallDialog shows one dialog at a
     * time; each dialog's close and start callbacks set it again.
     */
    var canShowInstallDialog = true // 控制下载安装弹框显示
    /**
     * Last AppInfo.sign seen by updateProgress (default "0"), sent as edition in download reports
     * and as featureFlag in uninstall reports.
     */
    private var edition = "0"
    /**
     * FIFO queue of finished downloads waiting for an install prompt. updateProgress appends to
     * it, and showInstallDialog always handles and removes index 0.
     */
    private val pendingInstallApps = ArrayList<AppInfo>() // 用于存储待安装的应用信息

    //预约游戏
    private val newGameVM by viewModels<NewGameAppointmentVM>()

    /**
     * Completion callback of PluginManager.addApp. It always dismisses the progress dialog. On
     * success, and only if appstatus is not already 2, it sets appstatus to 2, updates and saves
     * AppInfoCache and posts a sticky ProgressEvent so late subscribers also see the new status.
     * On SDK levels above 26 it then offers a home-screen shortcut; a null context b returns
     * before the dialog is built.
     */
    fun onGameAddFinished(it: Boolean, c: AppInfo, b: Context?) {
        dismissProgressDialog()
        if (it && c.appstatus != 2) {
            c.appstatus = 2
            AppInfoCache.update(c)
            AppInfoCache.save(c)
            EventBus.getDefault().postSticky(ProgressEvent(c))

            if (Build.VERSION.SDK_INT > 26) {
                DialogFactory.createConfirmDialog(
                    b ?: return,
                    getString(R.string.warm_prompt),
                    "是否创建桌面快捷方式",
                    object : MessageDialog.ConfirmDialogListener {

                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            // Only a click whose which value is 3 records mFlag and requests the
                            // shortcut; any other button just closes the dialog.
                            if (which == 3) {
                                mFlag = true
                                ShortcutHelper2.requestAppDetailShortcut(
                                    b, c.appid.toString(), c.icon ?: "",
                                    c.appname ?: "", c.apppackagename ?: ""
                                )
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Builds the adapter, attaches load-more and scroll handling, and binds callbacks on two item
     * providers. The preLoadNumber of 6 lets the load-more module fire before the user reaches the
     * very last row.
     */
    private fun initRecyclerView() {
        adapter = HomeMultipleItemRvAdapter(100, null).apply {
            loadMoreModule.setOnLoadMoreListener { loadMore() }
            loadMoreModule.also { LoadMoreUtils.setLoadMoreView(it) }
            loadMoreModule.preLoadNumber = 6
        }
        getBaseBinding()?.recyclerView?.adapter = adapter

        getBaseBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // onScrolled receives no scroll state, so the latest state from onScrollStateChanged
            // is kept here and passed to animateFloatViews.
            var scrollState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at its top.
                // HomeScollEvent is posted only when this changes: 2 on reaching the top and 1 on
                // leaving it, so continuous scrolling does not flood the bus.
                val c: Boolean = !recyclerView.canScrollVertically(-1)
                if (c != atTop) {
                    atTop = c
                    if (atTop) {
                        EventBus.getDefault()
                            .post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
                // Called on every scroll step, but animateFloatViews acts only while the user is
                // dragging.
                animateFloatViews(scrollState, dy)
            }
        })

        // Cards from the provider registered under item type 366 hand their container and
        // PrepareView to playVideo, so all of them share the single BmVideoView.
        val c = adapter?.getItemProvider(366) as? CategoryHoriCardVideoProvider
        c?.playCallback = { name, appVideo, playerContainer, prepareView, position ->
            playVideo(name, appVideo, playerContainer, prepareView, position)
        }

        val b = adapter?.getItemProvider(400) as? TabCategoryProvider
        // The card's download button doubles as the appointment toggle. The app, subscription and
        // item view are stored first so that PermissionCallback can use them later. State 1 takes
        // the cancel path; any other state adds an appointment, after calendar permission is
        // granted if it is missing.
        b?.downloadCallback = { app, subscription, itemView ->
            currentAppInfo = app
            recommendItemView = itemView
            currentSubscription = subscription

            if (subscription?.state == 1) {

                val map = PublicParamsUtils.getStringParams(context)
                map["appId"] = app.appid.toString()
                // The LiveData is observed with the fragment as owner, and updateSubscription
                // flips the local state once any result arrives.
                newGameVM.cancelNewGameAppointment(map)
                    .observe(this) {
                        updateSubscription(app, subscription, itemView)
                    }
            } else {
                if (CalendarHelper.hasCalendarPermission(context)) {
                    addCalendar(app, subscription, itemView)

                } else {
                    // Asks for calendar read and write together; if they are denied, nothing
                    // happens and the card keeps its current state.
                    XXPermissions.with(requireContext())
                        .permission(*calendarPermissions)
                        .request { _, granted ->
                            if (granted) {
                                addCalendar(app, subscription, itemView)
                            }
                        }
                }
            }
        }
    }

    private fun addCalendar(
        app: AppInfo,
        subscription: NewAppSubscription,
        itemView: BmRecommendAppItemV
    ) {

        // Sends the appointment request with subscriptionTypes TYPE_UPDATE. The calendar reminder
        // itself is written by updateSubscription once the response arrives.
        val map = PublicParamsUtils.getObjectParams(context)
        map["appId"] = app.appid.toString()
        map["subscriptionTypes"] = AppConstants.TYPE_UPDATE.toString()
        newGameVM.getNewGameAppointment(map).observe(this) {
            updateSubscription(app, subscription, itemView)
        }
    }

    private fun initVideoView() {
        // Builds one muted player with error, completion, title, volume and gesture components;
        // playVideo reuses it for every card. Without a context the player is never created and
        // later video calls do nothing.
        val context = context ?: return
        mVideoView = BmVideoView(context)
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // When the play state becomes 0, the view removes itself from its card and moves
                // mCurPos into mLastPos, so the card shows its cover again.
                if (playState == 0) {
                    (mVideoView?.parent as? ViewGroup)?.removeView(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        mVideoView?.setMute(true)
        mController = GameVideoController(context)
        mController?.addControlComponent(ErrorComponent(context, null))
        mController?.addControlComponent(CompletionComponent(context))
        val titleView = VideoTitleComponent(context)
        mTitleView = titleView
        mController?.addControlComponent(titleView)
        mController?.addControlComponent(VolumeComponent(context))
        mController?.addControlComponent(GestureComponent(context))
        mVideoView?.setVideoController(mController)
        mVideoView?.setScreenScaleType(1)
    }

    private fun playVideo(
        name: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int
    ) {

        // A second tap on the card that already plays is ignored instead of reloading the stream.
        if (mCurPos == position) {
            return
        }
        // Releases the previous playback before the view is moved to another card.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // Each stream request carries a Referer header, and the clip loops until it is released.
        val headers = HeaderMaps.of("Referer", "app.example")
        mVideoView?.setUrl(appVideo?.url, headers)
        mVideoView?.setLooping(true)
        mTitleView?.setTitle(name)
        mController?.addControlComponent(prepareView, true)
        (mVideoView?.parent as? ViewGroup)?.removeView(mVideoView)
        playerContainer.addView(mVideoView, 0)
        // Registers the player with VideoViewManager under the tag First, then starts it and
        // records the card position.
        VideoViewManager.instance().add(mVideoView, "First")
        mVideoView?.start()
        mCurPos = position
    }

    private fun releaseVideoView() {
        // Stops playback, leaves full screen if needed, and sets the activity's orientation back
        // to unspecified unless it is already portrait. Called from onPause and before switching
        // cards.
        mVideoView?.release()
        if (mVideoView?.isFullScreen() == true) {
            mVideoView?.stopFullScreen()
        }
        if ((context as? Activity)?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    private fun loadMore() {
        // Chooses the paging mode from the last adapter item: hasEndModule 1 means category
        // loading by dataId, anything else means the next home page. Example: the last item has
        // apps and the first has dataId 42, so lastDataId becomes 42 and category loading requests
        // it. An empty list returns without loading.
        val data = adapter?.data ?: return
        if (data.isEmpty()) {
            return
        }

        val item = data[data.size - 1] ?: return


        if (item.hasEndModule == 1) {
            if (item.homeAppInfoDatas != null && item
                    .homeAppInfoDatas
                    ?.size!! > 0
            ) {
                lastDataId =
                    item.homeAppInfoDatas?.get(0)?.dataId ?: -1
                loadMoreCategory(lastDataId)
            } else {
                // A category block with no apps reuses the previous lastDataId; with none known
                // (-1) no request is made.
                if (lastDataId == -1) {
                    return
                }
                loadMoreCategory(lastDataId)
            }
        } else {
            loadMoreHome()
        }
    }

    private fun loadMoreCategory(dataId: Int) {
        // Example: batches 1 and 2 succeed, then the request with loadCount 3 fails and
        // loadMoreFailed becomes true; the next call keeps 3 and asks for the same batch.
        if (!loadMoreFailed) loadCount++
        if (adapter != null) {
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
        requestCategory(dataId)
    }

    private fun loadMoreHome() {
        // Same rule for home pages: pageNum moves on only while noMoreData is false, so a page
        // that failed through showLoadFailed is requested again.
        if (!noMoreData) pageNum++
        if (adapter != null) {
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
        requestHomeData()
    }

    private fun requestCategory(dataId: Int) {
        // The request needs an activity; when detached, nothing is sent and load-more stays in its
        // current state.
        val activity = activity ?: return
        recommendVM?.loadInfiniteAppList(loadCount.toString(), dataId.toString(), activity)
    }

    private fun requestHomeData() {
        // Builds the request parameters, adds the app's version code and the page number, and
        // passes the page number to onContentLoaded with the result so the base class can tell a
        // first page from an appended one. Ball info is reloaded with every home request.
        val b: MutableMap<String, String> = PublicParamsUtils.getStringParams(activity)
        activity?.let {
            b["appVersion"] = ChannelUtils.getVersionCode(it).toString()
        }
        b["pageNum"] = pageNum.toString()
        recommendVM?.getHomeData("appHome398", b)?.observe(this) { apiResult -> onContentLoaded(apiResult, b["pageNum"].toString()) }
        activity?.let {
            recommendVM?.loadBallInfo(it)
        }
    }


    private fun scrollToTop() {
        // atTop is set right away instead of waiting for onScrolled, and the fake upward drag (dy
        // -1) slides the badges back in.
        getBaseBinding()?.recyclerView?.apply {
            scrollToPosition(0)
            atTop = true
        }
        animateFloatViews(RecyclerView.SCROLL_STATE_DRAGGING, -1)
    }

    // 向下滑动时把悬浮按钮移出屏幕，向上滑动时移回
    private fun animateFloatViews(state: Int, dy: Int) {
        // Only a drag moves the badges: dy above 0 slides all three 40dp to the right over 200 ms,
        // and the reverse slides them back. Example: the first upward drag with dy 12 hides them,
        // further positive dy does nothing, and the first negative dy restores them. Missing views
        // are skipped, and the offset is 0 without an activity.
        if (state != RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }
        val hide = dy > 0
        if (floatViewsShown != hide) {
            for (view in listOf(getBaseBinding()?.rlWelfareContainer, getBaseBinding()?.rlWelfareNewComers, getBaseBinding()?.rlWelfareNewbieExpire)) {
                if (view == null) continue
                floatViewsShown = hide
                val offset = activity?.let { DimenUtils.dp2px(it, 40F) } ?: 0F
                val animator = if (hide) {
                    ObjectAnimator.ofFloat(view, "translationX", 0F, offset)
                } else {
                    ObjectAnimator.ofFloat(view, "translationX", offset, 0F)
                }
                animator?.duration = 200L
                animator?.start()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showFloatBall(b: String?) {

        // A non-empty image URL shows the main float ball after a 1.5 s delay, on the main thread.
        // With an activity banner a fixed GIF is loaded instead of b; an empty URL hides the
        // container at once.
        if (!TextUtils.isEmpty(b)) {
            Flowable.timer(1500, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getBaseBinding()?.rlWelfareContainer?.visibility = View.VISIBLE
                    getBaseBinding()?.ivWelfareMainClose?.visibility = View.VISIBLE
                    if (hasActivityBanner) {
                        ImageLoader.loadGifUrl(
                            context,
                            "https://static.example/backstage/uploadFile/20190130135109_282882.gif",
                            getBaseBinding()?.ivMainWelfare
                        )
                    } else {
                        ImageLoader2.loadFragmentImageInLayout(
                            this, b, getBaseBinding()?.ivMainWelfare,
                            getBaseBinding()?.rlWelfareContainer
                        )
                    }
                }
        } else {
            getBaseBinding()?.rlWelfareContainer?.visibility = View.GONE
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout? = getBaseBinding()?.refreshLayout

    /**
     * Both uninstall event types (this one and ModApkUninstallReportEvent) go through
     * reportUninstall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ApkUninstallReportEvent) {
        reportUninstall(event.appId, event.pkg)
    }

    private fun startCountDown(countdown: Long) {

        // Only one countdown runs at a time; a later ball info with a countdown does not restart
        // it until the running one has finished and cleared countDownTimer.
        if (countDownTimer == null) {
            countDownTimer = SuspensionBallTimer(countdown, this)
            countDownTimer?.start()
        }

    }

    /**
     * Registered without a thread mode, so it runs on the thread that posted the event, and only
     * reloads the side float ball when a context exists.
     */
    @Subscribe
    fun getFloatBall(event: FloatBallEvent?) {
        context?.let { recommendVM?.loadFloatBall(it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_recommend

    /**
     * Events that arrive while the fragment is detached are dropped rather than queued.
     */
    @Subscribe
    fun getNewbiesWelfareExpireBall(event: WelfareHolder?) {
        if (context != null) {
            showNewbieWelfare(event?.welfare)
        }
    }

    override fun getMultipleAdapter(): HomeMultipleItemRvAdapter? = adapter

    /**
     * Pushes the deleted task's state into both the list and any open download dialog, then drops
     * the app's key from downloadManager so the next start of this app reports action 1 again.
     */
    override fun handleAppDelete(obj: Any?) {
        val info = obj as AppInfo?
        if (null != info) {
            adapter?.updateProgress(info)
            dialog?.updateProgress(info)
        }
        downloadManager?.removeKey(info?.appid?.toString() ?: "null")
    }

    override fun handleExcption(obj: Any?) {
        // Only states 3 and 6 arm the deferred report. The row refresh is limited to apps that
        // AppInfoCache still holds.
        val info = obj as AppInfo?
        if (null != info && (info.state == 3)
            || (info != null && info.state == 6)
        ) {
            pendingInstallReport = true
        }

        if (null != info && AppInfoCache.contains(info.appid)) {
            adapter?.notifyAppInfoChanged(info)
            dialog?.updateProgress(info)
        }
    }

    fun showGameLoadedDialog(info: AppInfo) {
        // Built on the activity returned by ActivityStack.getSecondActivity; if there is none, no
        // dialog appears. Pressing start launches the game through PluginManager.
        val act = ActivityStack.getSecondActivity() ?: return
        val loadedDialog = GameDownloadDialog.create(act, false)
            .setDialogTitle("游戏加载完成")
            .setCompleteText("游戏加载完成，立即启动吧")
            .setAppName(info.appname)
            .setIconUrl(info.icon)
            .bindInfo(info)
        loadedDialog.startCallback = {
            PluginManager.launchApp(act, info)
        }
        loadedDialog.show()
    }

    fun initView() {
        // Order matters: the layout manager must exist before getScrollHeight casts it, and
        // initRecyclerView must create the adapter before the template data is set below.
        getBaseBinding()?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        getBaseBinding()?.refreshLayout?.setOnRefreshListener { refresh() }
        initRecyclerView()
        if (!ActivityUtils.isDestroyed(activity)) {
            downloadManager = activity?.let { PrefsWrapper(it, "downloadAppId") }
        }
        // A second scroll listener reports the estimated scroll offset to scrollListener on every
        // scroll step.
        getBaseBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollListener?.onTabSelected(getScrollHeight())
            }
        })
        initClickListeners()

        // Templates cached in BmHomeTabFragment are shown at once as a first screen while the real
        // request runs; without them a loading view fills the list.
        if (BmHomeTabFragment.recommendTemplates != null && adapter != null) {
            adapter?.setNewInstance(
                context?.let {
                    HomeMultipleTypeModel.transformTemplatesDatas(it, BmHomeTabFragment.recommendTemplates)
                }
            )

        } else {
            showLoadingView()
        }
    }

    override fun initViewModel() {
        recommendVM = getFragmentViewModel(HomeRecommendVM::class.java)
        appDetailVM = getFragmentViewModel(AppDetailVM::class.java)
        gameShortVideoVM = getFragmentViewModel(GameShortVideoVM::class.java)
    }

    override fun isSpeedEnabled(): Boolean = atTop

    /**
     * Delegates to the view model for the base class's per-position data requests.
     */
    override fun fetchData(
        position: Int,
        params: Map<String, String>
    ): MutableLiveData<List<AppInfoEntity>?>? = recommendVM?.getAnotherAppDataList(position, params)

    /**
     * Expects the banner inside the item at adapter position 0 and does nothing if that item or
     * view is absent.
     */
    fun startBanner() {
        if (adapter != null) {
            (adapter?.getViewByPosition(0, R.id.banner) as Banner<*, *>?)?.start()
        }
    }

    /**
     * Ends the refresh as failed. If templates are cached they replace the list; otherwise an
     * empty view is chosen: the network-error page when offline, or the load-failure page plus a
     * toast of msg when online.
     */
    override fun showError(msg: String?) {
        getBaseBinding()?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isDestroyed(activity)) {
            return
        }
        if (BmHomeTabFragment.recommendTemplates != null && adapter != null) {
            var templates: List<HomeMultipleTypeModel>? = null
            context?.let { c -> templates = HomeMultipleTypeModel.transformTemplatesDatas(c, BmHomeTabFragment.recommendTemplates) }
            adapter?.setNewInstance(templates?.toMutableList())
        } else {
            val emptyView: View = if (!NetworkUtils.isConnected()) {
                layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error, getBaseBinding()?.recyclerView?.parent as ViewGroup,
                    false
                )
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(activity, msg)
                }
                layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    getBaseBinding()?.recyclerView?.parent as ViewGroup,
                    false
                )

            }
            // The retry button shows the loading view and restarts paging from page 1 through
            // refresh.
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                ?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }
            setEmptyView(emptyView)
        }
    }

    override fun getDataSetId(): String = "homeOneData"

    // 加载外部插件
    fun addGameToPlugin(c: AppInfo, b: Context?) {
        // Ends in one of three ways: install the plugin (setting pendingPlugInstall), launch the
        // game if the plugin already lists its package, or add the APK with a progress dialog and
        // finish in onGameAddFinished. When the SDK is not ready the same decision runs inside
        // initSdk's callback.
        val a = PluginManager
        if (!a.isSdkReady()) {
            a.initSdk(b) {
                if (!a.isPluginInstalled()) {
                    pendingPlugInstall = true
                    a.installPlugin(b)
                } else {
                    val list = a.getInstalledPackages()
                    if (list != null && list.contains(c.apppackagename)) {
                        a.launchApp(b, c)
                    } else {
                        showProgressDialog("游戏添加中...")
                        a.addApp(c.apppackagename, c.apksavedpath, false) { added ->
                            onGameAddFinished(added, c, b)
                        }
                    }
                }
            }
        } else if (!a.isPluginInstalled()) {
            pendingPlugInstall = true
            a.installPlugin(b)
        } else {
            val list = a.getInstalledPackages()
            if (list != null && list.contains(c.apppackagename)) {
                a.launchApp(b, c)
            } else {
                showProgressDialog("游戏添加中...")
                a.addApp(c.apppackagename, c.apksavedpath, false) { added ->
                    onGameAddFinished(added, c, b)
                }
            }
        }

    }

    /**
     * Runs once on first display: video view, then views and adapter, then the first home request.
     * It then checks for updates of a companion package, sending its installed versionCode (0 when
     * absent) with type 8, and handles the config identification.
     */
    override fun lazyInit() {
        initVideoView()
        initView()
        refresh()
        val info: PackageInfo? = AppPackageManager.getPackageInfoOrNull(context, "com.virtual.aibox")
        val version = info?.versionCode ?: 0
        val map: MutableMap<String, Any> = PublicParamsUtils.getObjectParams(context)
        map["baseVersionName"] = AppConstants.JB_BASELIN_INSTALL
        map["packageVersionCode"] = version
        map["type"] = 8
        appDetailVM?.checkForUpdates(HashMap<String, Any?>(map))
        reportConfigIdentification()
    }

    fun stopBanner() {
        if (adapter != null) {
            (adapter?.getViewByPosition(0, R.id.banner) as Banner<*, *>?)?.stop()
        }
    }

    /**
     * Example: pointAmount 5 marks sign-in as not needed and posts SignSuccessEvent(true); a null
     * result or 0 points marks it as needed and posts false.
     */
    fun handleSignInfo(signInfo: UserSignInfo?) {
        userSignInfo = signInfo
        if (signInfo != null && signInfo.pointAmount > 0) {
            SystemUserCache.setNeedSign(false)
            EventBus.getDefault().post(SignSuccessEvent(true))
        } else {
            SystemUserCache.setNeedSign(true)
            EventBus.getDefault().post(SignSuccessEvent(false))
        }
    }

    override fun getViewModel(): HomeBaseVM? = recommendVM

    override fun observe() {
        // All LiveData are observed with the fragment as owner, so results stop arriving once it
        // is destroyed.
        recommendVM?.activityInfoLiveData?.observe(this) { o1 -> handleActivityInfo(o1) }

        recommendVM?.ballInfoLiveData?.observe(this) { o1 -> showFloatBallInfo(o1) }

        // Null from the view model means the request failed, an empty list means the end of
        // category data, and anything else is appended.
        recommendVM?.infiniteAppListLiveData?.observe(this) { appInfoEntityList ->
            when {
                appInfoEntityList == null -> loadMoreAppListFail()
                appInfoEntityList.isNotEmpty() -> addCategoryApps(appInfoEntityList)
                else -> loadMoreAppListEnd()
            }
        }

        recommendVM?.userSignInfoLiveData?.observe(this) { o1 -> handleSignInfo(o1) }

        recommendVM?.floatBallLiveData?.observe(this) { o1 -> showSideFloatBall(o1) }

        // Builds a download dialog for an app fetched by identification, but only when it has app
        // data, a package and a non-empty download URL. The dialog is kept in dialog so that
        // updateProgress and handleAppDelete can push progress into it.
        recommendVM?.appInfoLiveData?.observe(this) { o1 ->

            o1?.let { item ->
                if (item.app != null && item.androidPackage != null && !TextUtils.isEmpty(item.androidPackage?.downloadUrl)) {
                    val info = DownloadInfo()
                    val appEntity = item.toAppEntity(info)

                    info.appName = appEntity?.name
                    info.masterName = item.app?.masterName
                    info.nameSuffix = item.app?.nameSuffix
                    info.icon = item.app?.icon
                    // Corner-mark image URLs are stored as one comma-joined string.
                    info.gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
                    // Example: supportSecondPlay 0 and startMode 1 give sign "4" and secondPlay 1.
                    // Only when both are off do sign "0" and secondPlay 0 follow.
                    val sign = if (item.app?.supportSecondPlay == 1 || item.app?.startMode == 1) "4" else "0"
                    info.sign = sign
                    info.startMode = item.app?.startMode ?: 0
                    info.secondPlay = if (item.app?.supportSecondPlay == 1 || item.app?.startMode == 1) 1 else 0
                    info.overseasGame = item.appDetail?.needGoogleFramework ?: 0
                    info.gameAgeAppropriate = item.app?.ageRating ?: 0
                    val appInfo = DownloadFlowHelper.toAppInfo(info)
                    context?.let { ctx ->
                        val a0 = GameDownloadDialog.create(ctx, false)
                            .setDialogTitle(getString(R.string.download_game)).setIconUrl(item.app?.icon).setAppName(item.app?.name)
                            .setCompleteText(getTagsText(item)).bindInfo(appInfo!!)
                        a0.startCallback = {
                            DownloadFlowHelper.startDownload(ctx, appInfo)
                        }
                        dialog = a0
                        a0.show()
                    }
                }
            }
        }

    }

    @Subscribe
    fun onEvent(event: DataEvent) {
        // The payload is cast straight to AppInfo and handed to the 140-second delayed report.
        delayReport(event.data as AppInfo)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        // Only flag 3 scrolls to the top; flags 1 and 2 are the ones this fragment posts itself
        // from onScrolled.
        if (event.flag == 3) {
            scrollToTop()
        }
    }

    @Subscribe
    fun onInstallApp(installApp: InstallAppEvent?) {
        // Only AppInfo payloads are reported, with action 10; any other payload is ignored.
        val o = installApp?.`object`
        if (o !is AppInfo) {
            return
        }
        reportDownload(o, 10)
    }

    override fun onPause() {
        super.onPause()
        // Playback never continues while the fragment is paused, and mCurPos is reset, so the next
        // tap on the same card starts it fresh.
        releaseVideoView()
    }

    override fun onDestroyView() {
        // The timer is cancelled and cleared before the view goes away, so its onTick no longer
        // writes into the released binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    @Subscribe
    fun onRecommendCategoryRockerEvent(event: RecommendCategoryRockerEvent) {
        val activity = activity ?: return
        // Both category events ask the base class to load a page for the given adapter position,
        // with pageNum, pageSize and dataId as strings.
        loadPage(activity, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
    }

    @Subscribe
    fun onRecommendCategoryTitleEvent(event: RecommendCategoryTitleChangeEvent) {
        val activity = activity ?: return
        loadPage(activity, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
    }

    override fun onResume() {
        super.onResume()
        // When the list is empty, 500 is reported after the real offset as a fixed scroll height.
        if (isVisible) {
            scrollListener?.onTabSelected(getScrollHeight())
            if (adapter?.data?.size == 0) scrollListener?.onTabSelected(500)
        }
        // Resumes only after a card has finished once and recorded mLastPos; otherwise the player
        // stays idle.
        if (mLastPos == -1) {
            return
        }
        mVideoView?.resume()
    }

    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
    }

    /**
     * Shows the newbie-expiry badge and stores its jump URL in AppConstants for the click handler.
     * A countdown runs for the absolute gap between the two timestamps, e.g. 1000 and 400 give
     * 600; it updates the label each tick and, when done, hides the badge and clears
     * newbieWelfareText. A null welfare leaves the badge as it is.
     */
    fun showNewbieWelfare(welfare: BmNewbieExpireWelfare?) {
        if (welfare != null) {
            getBaseBinding()?.rlWelfareNewbieExpire?.visibility = View.VISIBLE
            AppConstants.newbieWelfareJumpUrl = welfare.jumpUrl
            ImageLoader2.loadImage(
                context,
                welfare.floatImg,
                getBaseBinding()?.ivWelfareNewbieExpireIcon
            )
            val str = CountDownUtils.createSecondCountDownTimer(
                Math.abs(welfare.expireTimestamp - welfare.currentTimestamp),
                object : CountDownUtils.CountDownListener {
                    override fun onTick2(str: String?, d: Long) {
                        getBaseBinding()?.tvWelfareNewbieExpireTime?.text = str
                    }

                    override fun onFinish() {
                        getBaseBinding()?.rlWelfareNewbieExpire?.visibility = View.GONE
                        AppConstants.newbieWelfareText = ""
                    }
                })
            str?.start()
        }
    }

    @Subscribe
    fun playingReport(event: TimestampHolder) {
        // Sends event.timestamp as the appId with action 8 and edition "0".
        val map: MutableMap<String, Any> = PublicParamsUtils.getObjectParams(context)
        map["appId"] = event.timestamp.toString()
        map["action"] = 8
        map["edition"] = "0"
        recommendVM?.getDownloadReport(map)
    }

    /**
     * Clears noMoreData so the next home load-more moves to a new page, ends the refresh as
     * successful and marks load-more as finished.
     */
    override fun showNoMoreData() {
        noMoreData = false
        getBaseBinding()?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Toggles an appointment locally after the server call. State 1 becomes 2 with appstatus 5 and
     * deletes the calendar event; any other state becomes 1 with appstatus 6 and, on SDK 26 and
     * up, schedules one with 30 as the last argument. Both build the event text the same way
     * (name, app id, suffix), so deletion finds the scheduled entry. Nothing changes when the
     * adapter is null.
     */
    fun updateSubscription(info: AppInfo, newAppSubscription: NewAppSubscription, item: BmRecommendAppItemV) {
        if (adapter != null) {
            if (newAppSubscription.state == 1) {
                info.appstatus = 5
                newAppSubscription.state = 2
                info.appname?.let {
                    CalendarHelper.deleteEvents(
                        context,
                        it,
                        info.appname + info.appid + " - 30分钟后即将首发上线"
                    )
                }
                if (!ActivityUtils.isDestroyed(context)) {
                    ToastUtils.show(context, "已取消预约")
                }
            } else {
                info.appstatus = 6
                newAppSubscription.state = 1
                if (Build.VERSION.SDK_INT >= 26) {
                    CalendarHelper.scheduleReminder(
                        context,
                        info.appname,
                        info.appname
                            .orEmpty() + info.appid + " - 30分钟后即将首发上线",
                        newAppSubscription.subscriptionEndTime
                            .orEmpty(),
                        30
                    )
                }
                if (!ActivityUtils.isDestroyed(context)) {
                    ToastUtils.show(context, "预约成功")
                }
            }
            // Redraws the card from the updated appstatus, so the button label follows the new
            // appointment state.
            item.refreshState(info)
        }
    }

    /**
     * Only stores the ids; they are used when the later login result reaches WxLoginCollector.
     */
    @Subscribe
    fun qqMiniGameInfo(event: ClickLogEvent) {
        miniGameAppId = event.appId
        miniGameQqAppId = event.qqAppId
        Log.i("HomeReport", "mAppId = $miniGameAppId ,mQqAppId = $miniGameQqAppId")
    }

    /**
     * Sends two reports for the same id, action 1 then action 3, taking event.duration as the
     * appId.
     */
    @Subscribe
    fun qqMiniGameReport(event: DurationHolder) {
        val map1: MutableMap<String, Any> = PublicParamsUtils.getObjectParams(context)
        map1["appId"] = event.duration.toString()
        map1["action"] = 1
        map1["edition"] = "0"
        recommendVM?.getDownloadReport(map1)
        val map2: MutableMap<String, Any> = PublicParamsUtils.getObjectParams(context)
        map2["appId"] = event.duration.toString()
        map2["action"] = 3
        map2["edition"] = "0"
        recommendVM?.getDownloadReport(map2)
    }

    /**
     * Sets noMoreData so the retry asks for the same home page, ends the refresh as failed and
     * shows the load-more failure row.
     */
    override fun showLoadFailed() {
        noMoreData = true
        getBaseBinding()?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Skips the plugin dialog only when the mod plugin is installed, no forced update is pending
     * (no version or an updateType other than 1), and the stored isShowPlugUpdate config reads
     * "true". Otherwise the download dialog is shown and its callback adds the game, so context
     * must be an Activity here.
     */
    fun checkPluginUpdate(info: AppInfo, type: Int, context: Context) {
        // 安裝流程
        val a = PluginManager
        val version = a.getModUpdateVersion(context)
        // UpdatePluginAction writes this key with "true" after an accepted update, so later
        // installs skip the dialog.
        val isShowPlugUpdate = AppConfigHolder.getInstance(context).getString("isShowPlugUpdate")
        if (a.isModPluginInstalled(context) && ((version == null || version.updateType != 1) && TextUtils
                .equals("true", isShowPlugUpdate))
        ) {
            this.addGameToPlugin(info, context)
            return
        }
        appDetailVM?.showDownloadPlugDialog(context as Activity, version?.packageUrl, type, version?.updateContent) {
            addGameToPlugin(info, context)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallPlugEvent) {
        if (event.isInstallStatus) {
            sandboxInstalled = true
        }
    }

    /**
     * Resets both paging flags, ends the refresh as successful and replaces the list with the
     * no-data page.
     */
    override fun showNoDataView() {
        noMoreData = false
        loadMoreFailed = false
        getBaseBinding()?.refreshLayout?.finishRefresh(true)
        val view = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            getBaseBinding()?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(view)
    }

    /**
     * The base class reports its loading flag here, and it is kept as loadMoreFailed.
     */
    override fun setLoading(p1: Boolean) {
        loadMoreFailed = p1
    }

    /**
     * The side badge is hidden when the info is empty or has no icon. Otherwise its jumpUrl is
     * stored for the icon's click handler and the icon is loaded into the layout.
     */
    fun showSideFloatBall(ballInfo: SuspensionBallInfo?) {
        val isEmpty = ObjectUtils.isEmpty(ballInfo)
        if (isEmpty || TextUtils.isEmpty(ballInfo?.icon)) {
            getBaseBinding()?.rlWelfareNewComers?.visibility = View.GONE
        } else {
            jumpUrl = ballInfo?.jumpUrl
            getBaseBinding()?.rlWelfareNewComers?.visibility = View.VISIBLE
            getBaseBinding()?.ivWelfareNewComersClose?.visibility = View.VISIBLE
            ImageLoader2.loadFragmentImageInLayout(
                this,
                ballInfo?.icon, getBaseBinding()?.ivWelfareNewComersIcon, getBaseBinding()?.rlWelfareNewComers
            )
        }
    }

    //从配置Json中读取标识符，每个标识符只上报一次
    fun reportConfigIdentification() {
        // Reads gameApkDownloadInfo.identification from the cached config JSON. The MMKV flag
        // keyed by that identifier is set right after the request is issued, so it is asked for at
        // most once even if the request fails. JSON errors are printed and otherwise ignored.
        val context = context ?: return
        val b = ConfigCache.getConfig(context)
        val cfgInfoStr: String? = b?.getContent()
        try {
            val jsonObject = if (cfgInfoStr != null) JSONObject(cfgInfoStr) else null

            if (jsonObject != null && jsonObject.has("gameApkDownloadInfo")) {
                val gameApkDownloadInfo = jsonObject.getJSONObject("gameApkDownloadInfo")
                if (gameApkDownloadInfo.has("identification")) {
                    val identification =
                        gameApkDownloadInfo.get("identification").toString()
                    if (!MmkvStore.getBoolean(identification)) {
                        recommendVM?.loadAppInfoByIdentification(identification)
                        MmkvStore.put(identification, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called for every download progress step; all paths return 0. It refreshes the list, any open
     * dialog and the floating loader, then sends reports and starts installs based on state,
     * appstatus, sign and secondPlay.
     */
    override fun updateProgress(obj: Any?): Int {
        val info = obj as AppInfo?

        if (pendingInstallReport && (info == null || info.state != 4)) {
            // Sends the action 4 report deferred by handleExcption, then clears the flag so it is
            // sent once.
            reportDownload(info, 4)
            pendingInstallReport = false
        }

        // edition follows the latest task's sign, so later reports carry the variant of the most
        // recent download.
        edition = info?.sign ?: "0"
        info?.let {
            adapter?.updateProgress(it)
            dialog?.updateProgress(it)

            // 更新悬浮窗进度（秒玩）
            if (AppConstants.isFloatLoadingEnabled && context != null && it.secondPlay == 1) {
                // Only quick-play tasks (secondPlay 1) update the floating loader, and only when
                // it is enabled.
                FloatLoadingView.getInstance(context).onAppStateChanged(it, context)
            }

            // The first progress in state 0 or 1 of an app with appstatus 0 or 3 whose stored
            // value reads "-1" stores its URL and sends action 1. Later progress finds the stored
            // value and sends nothing more.
            if ((it.state == 0 || it.state == 1) &&
                (it.appstatus == 0 || it.appstatus == 3)
            ) {
                val appIdValue = downloadManager?.getValue(it.appid.toInt())
                if (appIdValue == "-1") {
                    downloadManager?.putString(it.appid.toString(), it.downloadUrl)
                    reportDownload(it, 1)
                }
            }

            if (it.state == 2) {
                flag = true
            }

            // Install branch for a finished task (state 5) whose appstatus is 0, 3 or 1; flag lets
            // it run once until a state-2 progress arrives again.
            if (it.state == 5 &&
                (it.appstatus == 0 || it.appstatus == 3 || it.appstatus == 1) && flag
            ) {
                it.setResetUrl(false)
                flag = false
                reportDownload(it, 2)
                if (it.secondPlay == 1) {
                    Log.w("sandbox_mod", "隐藏秒玩")
                    FloatLoadingView.getInstance(context).removeApp(it.appid)
                }

                // Signs 0, 1 and 2 use the system installer with an anti-addiction check. Among
                // other signs only "4" is handled, and an already installed mod with a modListId
                // ends here.
                if (it.sign != "0" && it.sign != "2" && it.sign != "1") {
                    if (it.sign == "4") {
                        val modListId = it.modListId
                        val a = PluginManager
                        Log.w(
                            "sandbox",
                            "info.modListId != 0L == $modListId , ${a.isModInstalled(it.apppackagename)}"
                        )
                        if (it.modListId != 0L && a.isModInstalled(it.apppackagename)) {
                            return 0
                        }

                        // Example: importToSandbox false, secondPlay 1 and an appid other than
                        // secondPlayHostAppId fail the first test and take the else-if, so the
                        // game goes into the sandbox. With secondPlay not 1 and no forced import,
                        // the normal route below applies; a quick-play task of the host app itself
                        // installs nowhere.
                        if (!AppConstants.importToSandbox && (it.secondPlay != 1 || it.appid == AppConstants.secondPlayHostAppId)) {
                            if (it.secondPlay != 1 || it.appid != AppConstants.secondPlayHostAppId) {
                                // 来自游戏列表页的任务直接装到沙箱
                                if (TextUtils.equals("gameListPage", it.downLoadSourceFlag)) {
                                    // Tasks tagged gameListPage go straight into the sandbox.
                                    // Otherwise installByDialog decides: when it is set, or the
                                    // source is gameDetailsPage, the app is queued for the install
                                    // dialog; any other source is installed directly.
                                    context?.let { ctx ->
                                        a.installInSandbox(ctx, it)
                                    }
                                } else if (!AppConstants.installByDialog) {
                                    if (TextUtils.equals("gameDetailsPage", it.downLoadSourceFlag)) {
                                        pendingInstallApps.add(it)
                                        showInstallDialog()
                                    } else {
                                        ActivityStack.getSecondActivity()?.let { act ->
                                            AppInstaller.getInstance().installWithAntiAddictionCheck(act, it)
                                        }
                                    }
                                } else {
                                    pendingInstallApps.add(it)
                                    showInstallDialog()
                                }
                            }
                        } else if (it.secondPlay != 1 || it.appid != AppConstants.secondPlayHostAppId) {
                            ActivityStack.getSecondActivity()?.let { act ->
                                a.installInSandbox(act, it)
                            }
                        }
                    }
                } else {
                    ActivityStack.getSecondActivity()?.let { act ->
                        AppInstaller.getInstance().installWithAntiAddictionCheck(act, it)
                    }
                }
            }

            // Finished task with appstatus 2: action 3 is reported (6 when timeseconds is 6 or 7).
            // timeseconds 7 or sign "6" stop here. Otherwise quick-play games other than the host
            // get the loaded dialog, and all others drain the install queue.
            if (it.state == 5 && it.appstatus == 2) {

                if (it.timeseconds != 6L && it.timeseconds != 7L) {
                    reportDownload(it, 3)
                } else {
                    reportDownload(it, 6)
                }

                Log.w(
                    "sandbox",
                    "info.timeseconds == ${it.timeseconds} , ${it.modListId}"
                )
                if (it.timeseconds == 7L) {
                    return 0
                }
                if (it.sign == "6") {
                    return 0
                }

                if (it.secondPlay == 1) {
                    if (it.appid != AppConstants.secondPlayHostAppId) {
                        showGameLoadedDialog(it)
                    }
                } else {
                    showInstallDialog()
                }

                // The toast appears when imports are forced into the sandbox or the task came from
                // gameListPage.
                if (AppConstants.importToSandbox || TextUtils.equals("gameListPage", it.downLoadSourceFlag)) {
                    ToastUtils.showGlobal("${it.appname}游戏已导入沙箱")
                }

            }
        }
        return 0
    }

    @SuppressLint("CheckResult")
    fun delayReport(info: AppInfo) {
        // Flowable.timer runs on RxJava's computation scheduler, so this action 0 report is sent
        // off the main thread, 140 seconds after the event.
        Flowable.timer(140L, TimeUnit.SECONDS).subscribe {
            reportDownload(info, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(InterruptedException::class)
    fun wxLogin(c: AuthResult) {
        // Skipped when the result has no response or a binding flow has set isWxBinding.
        if (c.response == null || AppConstants.isWxBinding == true) {
            return
        }
        if (!TextUtils.isEmpty(wxLoginCode) && TextUtils
                .equals(
                    wxLoginCode, c.response.code
                )
        ) {
            return
        }
        // The login request runs off the main thread within the fragment's lifecycle scope;
        // failures are only printed.
        lifecycleScope.launch {
            // The code is stored when the coroutine starts, before the request, so a repeat event
            // for the same code that arrives meanwhile is already rejected.
            wxLoginCode = c.response.code
            val map: MutableMap<String, String> = PublicParamsUtils.getBaseParams(context)
            map["packageName"] = AppUtils.getPackageName(context)
            map["code"] = c.response.code
            map["state"] = c.response.state
            map["lang"] = c.response.lang
            map["country"] = c.response.country
            // WxLoginFlow emits the API result; flowOn moves that request to Dispatchers.IO, while
            // collection stays on the main dispatcher. catch only sees upstream errors, so an
            // exception inside WxLoginCollector is not handled here.
            flow { WxLoginFlow(this@HomeRecommendFragment, map).collect(this) }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect(WxLoginCollector(this@HomeRecommendFragment))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ModApkUninstallReportEvent) {
        reportUninstall(event.appId, event.pkg)
    }

    /**
     * The plugin update check runs first when needed and adds the game itself; otherwise
     * addGameToPlugin runs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppInfoHolder) {
        // Needs the second activity from ActivityStack; without one nothing happens. A missing mod
        // plugin goes through the check as TYPE_INSTALL, and an outdated one as TYPE_UPDATE.
        val b: Context = ActivityStack.getSecondActivity() ?: return
        val a = PluginManager
        if (!(a.isModPluginInstalled(b))) {
            checkPluginUpdate(event.appInfo, AppConstants.TYPE_INSTALL, b)
        } else {
            if (a.needUpdateModPlugin(b)) {
                checkPluginUpdate(event.appInfo, AppConstants.TYPE_UPDATE, b)
            } else {
                addGameToPlugin(event.appInfo, b)
            }
        }
    }

    /**
     * Sticky, so a LoginComplete posted before registration is still delivered when the fragment
     * subscribes.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        // After login it reloads sign info and both float balls, and clears hasActivityBanner
        // until handleActivityInfo sets it again.
        if (event.complete) {
            val params = PublicParamsUtils.getStringParams(context)
            recommendVM?.loadUserSignInfo(params)
            hasActivityBanner = false
            context?.let {
                recommendVM?.loadFloatBall(it)
            }
            context?.let {
                recommendVM?.loadBallInfo(it)
            }
            // Clears the newbie-welfare globals and hides that badge, since they belonged to the
            // previous session, then tells other screens to refresh.
            AppConstants.newbieWelfareText = ""
            AppConstants.newbieWelfareJumpUrl = ""
            AppConstants.newbieWelfareExpireTime = 0L
            AppConstants.newbieWelfareCurrentTime = 0L
            getBaseBinding()?.rlWelfareNewbieExpire?.visibility = View.GONE
            EventBus.getDefault().post(LoginRefreshEvent())
        }
    }

    /**
     * Estimates the offset as if every row were as tall as the first visible one. Example: first
     * visible index 3, height 200, top -50 gives 3 × 200 + 50 = 650. The layout manager must be a
     * LinearLayoutManager, as set in initView.
     */
    fun getScrollHeight(): Int { //滚动的高度
        val linearLayoutManager = getBaseBinding()?.recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val firstVisibleItemView = linearLayoutManager.findViewByPosition(firstVisibleItem)
        return if (firstVisibleItemView != null) {
            firstVisibleItemView.height * firstVisibleItem - firstVisibleItemView.top
        } else 0
    }

    fun reportDownload(info: AppInfo?, reportFlag: Int) {
        // Tasks with appid -10 never produce a report.
        if (info != null && info.appid == -10L) return

        // Action 1 of a task with a known file length is also reported to the short-video view
        // model.
        if (reportFlag == 1 && (info?.fileLength ?: 0L) > 0L) {
            Log.i("HomeReport", "游戏视库对应上报")
            gameShortVideoVM?.reportDownloadApp(
                info?.appid?.toInt()
            )
        }

        // 上报后从Map中移除，下次相同行为可以正常上报
        if (reportFlag == 1 && info != null) {
            // Clearing the app's entry at action 1 lets action 3 be reported again after a new
            // download.
            val appId = info.appid
            val installer = AppInstaller.getInstance()
            if (installer.appStates.containsKey(appId)) {
                installer.appStates.remove(appId)
            }
        }

        // Action 3 is reported at most once per app: the first call records it in
        // AppInstaller.appStates and later ones return early until action 1 clears it.
        if (reportFlag == 3 && info != null) {
            val appId = info.appid
            val installer = AppInstaller.getInstance()
            if (installer.appStates.containsKey(appId)) {
                // 已经上报过，不再重复上报
                return
            }
            installer.appStates[appId] = reportFlag
        }

        Log.e("install_app", "安装 ：${info?.appname} ,${info?.appid} , $reportFlag ,${edition}")
        // Every report carries appId ("null" text when info is null), the action number, the
        // current edition and the device uuid.
        val map: MutableMap<String, Any> = PublicParamsUtils.getObjectParams(context)
        map["appId"] = info?.appid?.toString() ?: "null"
        map["action"] = reportFlag
        map["edition"] = edition
        map["uuId"] = SystemUtil.getUuid(BaseApplication.getBaseApplication())
        recommendVM?.getDownloadReport(map)
    }

    /**
     * Shows the install prompt for the head of pendingInstallApps. On BmAppDetailActivity or
     * UpResourceDetailsActivity the head is installed directly without a dialog. Elsewhere one
     * dialog at a time appears: closing drops the head and shows the next one, while start
     * installs the head and leaves the rest for the next call.
     */
    fun showInstallDialog() {
        val b = ActivityStack.getSecondActivity() ?: return

        if (b is BmAppDetailActivity || b.javaClass.simpleName == "UpResourceDetailsActivity") {
            if (pendingInstallApps.isNotEmpty()) {
                PluginManager.installPendingApp(b, pendingInstallApps[0])
                pendingInstallApps.removeAt(0)
            }
            return
        }

        if (pendingInstallApps.size > 0 && canShowInstallDialog) {
            canShowInstallDialog = false

            val installDialog = GameDownloadDialog.create(b, false)
                .setAppName(pendingInstallApps[0].appname)
                .setIconUrl(pendingInstallApps[0].icon)
                .bindInfo(pendingInstallApps[0])
            installDialog.closeCallback = {
                canShowInstallDialog = true
                pendingInstallApps.removeAt(0)
                showInstallDialog()
            }
            installDialog.startCallback = {
                canShowInstallDialog = true
                PluginManager.installPendingApp(b, pendingInstallApps[0])
                pendingInstallApps.removeAt(0)
            }
            installDialog.show()
        }
    }


    fun handleActivityInfo(activityInfo: BmHomeActivityInfo?) {
        // Counts as an activity banner only with status 1 and isContent false; ball info is
        // reloaded so showFloatBall picks the matching image.
        hasActivityBanner = (activityInfo != null) && (activityInfo.status == 1) && !activityInfo.isContent
        context?.let {
            recommendVM?.loadBallInfo(it)
        }
    }

    // 上报应用卸载
    fun reportUninstall(appId: String?, pkg: String?) {
        // Reports need both an app id and a package name; either one null or empty stops here.
        if (appId == null || appId.isEmpty() || pkg == null || pkg.isEmpty()) {
            return
        }
        val params = PublicParamsUtils.getStringParams(context)
        params["appId"] = appId
        params["reportFlag"] = "7"
        params["userId"] = SystemUserCache.getInstance()
            ?.userId?.toString()
            ?: "null"
        params["packageName"] = activity?.packageName ?: "com.example.app"
        params["featureFlag"] = edition
        // With storage access, the package is also removed from the local record file so that it
        // is no longer listed there.
        if (StoragePermissionHelper.hasStorageAccess(BaseApplication.getBaseApplication())) {
            val file = File(AppInfoCache.recordFilePath!!)
            if (file.exists() && !TextUtils.isEmpty(pkg)) {
                AppConfigHolder.fromFile(file).removeValue(pkg)
            }
        }
        recommendVM?.reportGameUninstall(params)
    }


    // 获取首页数据
    private fun refresh() {
        // Resets every paging field, disables load-more so it cannot fire during the reload, and
        // clears the adapter's position-by-id map before asking for page 1.
        pageNum = 1
        loadCount = 0
        noMoreData = false
        loadMoreFailed = false
        lastDataId = -1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.positionById?.clear()
        requestHomeData()
    }


    private fun addCategoryApps(appInfoEntityList: List<AppInfoEntity>) {
        // Clears the failure flag so the next category request moves loadCount on, then appends
        // the converted rows and ends the load-more state.
        loadMoreFailed = false
        if (adapter != null) {
            if (!appInfoEntityList.isEmpty()) {
                val models = context?.let {
                    HomeMultipleTypeModel.transformAppInfoDatas(it, appInfoEntityList)
                }
                if (models != null) {
                    adapter?.addData(models)
                }
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun loadMoreAppListEnd() {
        loadMoreFailed = false
        getBaseBinding()?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun loadMoreAppListFail() {
        loadMoreFailed = true
        getBaseBinding()?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Clears the data so that the empty view is shown, then turns load-more on again for the next
     * content.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true

    }

    private fun showLoadingView() {
        val view = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            getBaseBinding()?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(view)
    }

    /**
     * Each click target takes the first tap and drops repeats for 2 seconds. The main float ball
     * opens a web page: the activity page with locally built share info when hasActivityBanner is
     * set, otherwise suspensionBallInfo's jumpUrl and the info itself.
     */
    @SuppressLint("CheckResult")
    fun initClickListeners() {
        getBaseBinding()?.ivMainWelfare?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                EventTracker.onEvent(context, "首页_悬浮球点击")
                val bundle = Bundle()
                if (hasActivityBanner) {
                    bundle.putString("url", AppEnv.get("SYVIMEX_H5_DOMAIN") + "activity/csust")
                    val info = SuspensionBallInfo()
                    info.title = getString(R.string.get_red_package)
                    info.introduction = AppUtils.getAppName(context) + getString(R.string.millions_of_red_envelopes)
                    info.icon = "https://static.example/backstage/uploadFile/20190130135109_282882.gif"
                    info.linkUrl = AppEnv.get("SYVIMEX_H5_DOMAIN") + "activity/csust"
                    bundle.putSerializable("shareinfo", info)
                } else {
                    bundle.putString("url", suspensionBallInfo?.jumpUrl)
                    bundle.putSerializable("shareinfo", suspensionBallInfo)
                }
                context?.let { ctx -> PageJumpUtil.openWeb(bundle, ctx) }
            }
        }
        getBaseBinding()?.ivWelfareMainClose?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                getBaseBinding()?.rlWelfareContainer?.visibility = View.GONE
            }
        }
        getBaseBinding()?.ivWelfareNewComersIcon?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                // Uses the jumpUrl stored by showSideFloatBall; before any ball info arrives the
                // tap does nothing.
                jumpUrl?.let { url -> PageJumpUtil.jump(activity, url, null) }
            }
        }
        getBaseBinding()?.ivWelfareNewComersClose?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                getBaseBinding()?.rlWelfareNewComers?.visibility = View.GONE
            }
        }
        getBaseBinding()?.ivWelfareNewbieExpireIcon?.let {
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                AppConstants.newbieWelfareJumpUrl?.let { url -> PageJumpUtil.jump(activity, url, null) }
            }
        }
    }

    /**
     * With a positive countdown, the countdown image and timer text are shown first and the timer
     * switches to the normal icon when it ends. Without one the icon is shown straight away; null
     * info hides the container.
     */
    fun showFloatBallInfo(ballInfo: SuspensionBallInfo?) {
        if (ballInfo != null) {
            suspensionBallInfo = ballInfo
            if (ballInfo.countdown > 0L) {
                showFloatBall(ballInfo.countdownUrl)
                startCountDown(ballInfo.countdown)
                getBaseBinding()?.tvCountDown?.visibility = View.VISIBLE
            } else {
                showFloatBall(ballInfo.icon)
                getBaseBinding()?.tvCountDown?.visibility = View.GONE
            }
        } else {
            getBaseBinding()?.rlWelfareContainer?.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Read and write calendar permissions are requested together before an appointment
         * reminder is written.
         */
        private val calendarPermissions = arrayOf(
            Manifest.permission
                .READ_CALENDAR,
            Manifest.permission
                .WRITE_CALENDAR
        )
    }

    /**
     * Joins at most the first two tag names with " · " and then appends two spaces and the package
     * size when present. Example: tags RPG, Online, Casual with size 1.2G give "RPG · Online
     * 1.2G".
     */
    fun getTagsText(item: AppInfoEntity): String {
        val buffer = StringBuffer()
        for (i in 0 until (item.tags?.size ?: 0)) {
            if (i == 2) {
                break
            }
            if (i == 0) {
                buffer.append(item.tags?.get(i)?.name)
            } else if (i == 1) {
                buffer.append(" " + "·" + " ")
                buffer.append(item.tags?.get(i)?.name)
            }
        }
        if (item.androidPackage != null && item.androidPackage!!.sizeStr != null) {
            buffer.append("  " + item.androidPackage!!.sizeStr)
        }
        return buffer.toString()
    }

    /**
     * Function object for a string callback that ignores its argument and applies the local
     * appointment toggle through updateSubscription.
     */
    internal class AppSubscribeAction(
        private val fragment: HomeRecommendFragment,
        private val info: AppInfo,
        private val subscription: NewAppSubscription,
        private val v: BmRecommendAppItemV
    ) : (String?) -> Unit {
        override fun invoke(s: String?) {
            fragment.updateSubscription(info, subscription, v)
        }
    }

    /**
     * Same toggle as AppSubscribeAction, wrapped as a separate callback type.
     */
    internal class AppSubscribeRetryAction(
        private val fragment: HomeRecommendFragment,
        private val info: AppInfo,
        private val subscription: NewAppSubscription,
        private val v: BmRecommendAppItemV
    ) : (String?) -> Unit {
        override fun invoke(s: String?) {
            fragment.updateSubscription(info, subscription, v)
        }
    }

    /**
     * Observer passed by PermissionCallback.onGranted; any appointment result toggles the card
     * through updateSubscription.
     */
    internal class SubscriptionObserverAction(
        private val fragment: HomeRecommendFragment,
        private val info: AppInfo,
        private val subscription: NewAppSubscription,
        private val v: BmRecommendAppItemV
    ) : (String?) -> Unit {
        override fun invoke(s: String?) {
            fragment.updateSubscription(info, subscription, v)
        }
    }

    /**
     * Takes a Long argument it does not use; it sends action 5 only when the package is installed
     * neither on the device nor in the sandbox. A null or empty package name does nothing.
     */
    internal class InstallPromptAction(
        private val info: AppInfo,
        private val fragment: HomeRecommendFragment
    ) : (Long) -> Unit {

        override fun invoke(p1: Long) {
            val pkg = info.apppackagename ?: return
            if (!TextUtils.isEmpty(pkg)) {
                val installed = AppPackageManager.isPackageInstalled(fragment.activity, pkg)
                val boxInstalled = SandboxManager.isSandboxAppInstalled(pkg)
                if (!installed && !boxInstalled) {
                    fragment.reportDownload(info, 5)
                }
            }
        }
    }

    /**
     * Permission result handler that works on the app, subscription and item view last stored by
     * the download callback in initRecyclerView.
     */
    internal class PermissionCallback(
        private val fragment: HomeRecommendFragment
    ) : OnPermissionCallback {
        /**
         * The refusal dialog is built only when NetworkChecker reports no connection; its confirm
         * button opens the app's settings page.
         */
        override fun onDenied(permissions: List<String>, z: Boolean) {
            if (!NetworkChecker.isConnected(fragment.context)) {
                fragment.context?.let { ctx ->
                    DialogFactory.createConfirmDialog(
                        ctx,
                        fragment.getString(R.string.permission_refusal_reminder),
                        fragment.getString(R.string.permission_tips_content),
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.go_to_authorize),
                        OpenAppSettingsListener(fragment)
                    ).show()
                }
            }
        }

        override fun onGranted(permissions: List<String>, z: Boolean) {
            BmLog.d("dev", "onPermissionsGranted")
            val info = fragment.currentAppInfo
            val subscription = fragment.currentSubscription
            val v = fragment.recommendItemView
            // Sends the appointment request with AppConstants.currentMode only when NetworkChecker
            // reports no connection and all three stored values are present.
            if (!NetworkChecker.isConnected(fragment.context) && info != null && subscription != null && v != null) {
                val params = PublicParamsUtils.buildBaseParams(fragment.context)
                params["appId"] = info.appid.toString()
                params["subscriptionTypes"] = AppConstants.currentMode.toString()
                fragment.newGameVM.getNewGameAppointment(params).observe(
                    fragment.viewLifecycleOwner,
                    SubscriptionObserverAction(fragment, info, subscription, v)
                )
            }
        }
    }

    internal class OpenAppSettingsListener(
        private val fragment: HomeRecommendFragment
    ) : MessageDialog.ConfirmDialogListener {
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            // Only which value 3 opens the system app-details page for this package; other buttons
            // just close the dialog.
            if (which == 3) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${fragment.context?.packageName}")
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Ticks once per second and writes the remaining time as H:MM:SS, with the hours left
     * unpadded. Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 1:02:05.
     */
    internal class SuspensionBallTimer(
        initialMs: Long,
        private val fragment: HomeRecommendFragment
    ) : CountDownTimer(initialMs, 1000L) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val hours = millisUntilFinished / (1000 * 60 * 60)
            val minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60)
            val tMinutes = if (minutes < 10) {
                "0$minutes"
            } else {
                "$minutes"
            }
            val second = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
            val tSecond = if (second < 10) {
                "0$second"
            } else {
                "$second"
            }
            fragment.baseBinding?.tvCountDown?.text = "$hours:$tMinutes:$tSecond"
        }

        override fun onFinish() {
            // Clearing the field first lets a later showFloatBallInfo start a fresh countdown.
            fragment.countDownTimer = null
            if (ObjectUtils.isNotEmpty(fragment.suspensionBallInfo)) { // 时间到
                fragment.showFloatBall(fragment.suspensionBallInfo?.icon)
            }
            fragment.baseBinding?.tvCountDown?.visibility = View.GONE
        }
    }

    internal class UpdatePluginAction(
        private val flag: Int,
        private val version: ModUpdateVersion?,
        private val fragment: HomeRecommendFragment,
        private val info: AppInfo,
        private val context: Context
    ) : () -> Unit {
        override fun invoke() {
            // After an update dialog it adds the game only for a nonzero flag without a forced
            // update (updateType other than 1). It also stores isShowPlugUpdate as "true", with
            // 86400 as the third argument, for checkPluginUpdate to read.
            if (flag != 0 && version?.updateType != 1) {
                fragment.addGameToPlugin(info, context)
                AppConfigHolder.get(context).let { e ->
                    e.put("isShowPlugUpdate", "true", 86400)
                }
            }
        }
    }

    internal class WxLoginFlow(
        private val fragment: HomeRecommendFragment,
        private val map: Map<String, String>
    ) {

        /**
         * Runs the wxLogin request with the prepared parameters and emits its data, which may be
         * null.
         */
        suspend fun collect(collector: FlowCollector<WXAuthEntity?>) {
            collector.emit(
                fragment.apiService.wxLogin(map)?.data()
            )
        }
    }

    internal class WxLoginCollector(
        private val fragment: HomeRecommendFragment
    ) : FlowCollector<WXAuthEntity?> {

        override suspend fun emit(value: WXAuthEntity?) {
            handleAuthResult(value)
        }

        /**
         * A null entity is ignored. Otherwise the unionId, openId, token, access token and expiry
         * are stored in SystemUserCache before the mini app is started with the ids from the last
         * ClickLogEvent.
         */
        suspend fun handleAuthResult(entity: WXAuthEntity?) {

            if (entity == null) return

            SystemUserCache.setWechatUnionId(entity.unionId)
            SystemUserCache.setWechatOpenId(entity.openId)
            SystemUserCache.setWechatToken(entity.token)
            SystemUserCache.setWechatAccessToken(entity.accessToken)
            SystemUserCache.setWechatAccessTokenExpire(entity.expirationTime)

            Log.i("Dev.Log", "qqAppId = ${fragment.miniGameQqAppId}")
            MiniSDK.startMiniAppById(fragment.context as Activity?, fragment.miniGameQqAppId)

            // After launch, two reports for the stored miniGameAppId follow, action 1 then action
            // 3, both with edition "0".
            val map1 = PublicParamsUtils.buildBaseParams(fragment.context)
            map1.put("appId", fragment.miniGameAppId ?: "")
            map1.put("action", 1)
            map1.put("edition", "0")
            fragment.recommendVM?.getDownloadReport(map1)

            val map = PublicParamsUtils.buildBaseParams(fragment.context)
            map.put("appId", fragment.miniGameAppId ?: "")
            map.put("action", 3)
            map.put("edition", "0")
            fragment.recommendVM?.getDownloadReport(map)
        }

    }
}
