/*
 * Shows a paged list of home templates for new online games, with download progress and one shared
 * inline video player. lazyInit builds the list and player, requests page 1, and shows either
 * cached templates or a loading placeholder. observe then sends each response, based on the
 * current page, to updateTemplates, to a no-data or error placeholder, or to the load-more end or
 * fail state. page and isLoadingMore together decide which page requestData asks for next. A
 * single BmVideoView is moved into whichever item container a video provider hands to playVideo,
 * and mCurPos and mLastPos record where it plays and where it last played.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.AppInfoCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.databinding.FragmentNewOnlineGamesBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeNewTourVM
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent
import app.component.VolumeComponent
import app.controller.GameVideoController
import app.header.HeaderMaps
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.NewGameVideoProvider
import app.video.SavedProgressManager
import app.video.VideoCacheHelper
import app.video.ViewDetacher
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 最新联网游戏
 */
class NewOnlineGamesFragment :
    BaseObserverLazyFragment<FragmentNewOnlineGamesBinding>() {

    private var adapter: HomeMultipleItemRvAdapter? = null
    /**
     * Page number sent as pageNum. refresh resets it to 1, and loadMore raises it unless a
     * load-more request just failed.
     */
    private var page = 1
    /**
     * Set to true only by onLoadMoreError, so the next loadMore asks for the same page again. For
     * example, if page 2 fails, the retry requests page 2 rather than page 3.
     */
    private var isLoadingMore = false

    //当前播放位置
    var mCurPos = -1

    /*
      * 上一次播放的位置
     */
    var mLastPos = -1

    //列表共用的播放器
    var mVideoView: BmVideoView? = null

    //播放控制器
    var mController: GameVideoController? = null
    /**
     * Kept so playVideo can set the title of each new video on the shared controller.
     */
    var mTitleView: VideoTitleComponent? = null
    /**
     * Kept so playVideo can adjust its container margins for each video.
     */
    var sideController: VolumeComponent? = null
    /**
     * The view model is held as the lazy delegate itself and read through getViewModel, so it is
     * created on first use.
     */
    private val viewModel: Lazy<HomeNewTourVM> = viewModels<HomeNewTourVM>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_online_games
    }

    /**
     * Unlike updateProgress and handleExcption, this passes the AppInfo to the adapter without
     * checking AppInfoCache first.
     */
    override fun handleAppDelete(value: Any?) {
        (value as? AppInfo)?.let { adapter?.updateProgress(it) }
    }

    /**
     * Only apps whose appid is in AppInfoCache reach the adapter. The return value is always 0.
     */
    override fun updateProgress(value: Any?): Int {
        (value as? AppInfo)?.let {
            if (AppInfoCache.isCached(it.appid)) {
                adapter?.updateProgress(it)
            }
        }
        return 0
    }

    override fun handleExcption(value: Any?) {
        (value as? AppInfo)?.let {
            if (AppInfoCache.isCached(it.appid)) {
                adapter?.notifyAppInfoChanged(it)
            }
        }
    }

    /**
     * refresh is called before cached data is shown. The cached or loading content shown below
     * stays until a page-1 response reaches observe and replaces it.
     */
    override fun lazyInit() {
        initRecyclerView()
        initVideoView()
        refresh()

        //将缓存显示的首页数据转换为MultipleItem
        if (HomeNewTourFragment.onlineTemplates != null && adapter != null) {
            // The cached templates go through the same transformTemplatesDatas conversion as fresh
            // data, so cached and live items are laid out alike. If context is null,
            // setNewInstance receives null.
            adapter?.setNewInstance(context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(
                    it,
                    HomeNewTourFragment.onlineTemplates
                )
            })
        } else {
            //缓存不存在或者为null时，先显示加载中的布局
            showLoadingView()
        }

        // 分类竖版视频的播放回调
        adapter?.getItemProvider(339)
            ?.let { provider ->
                if (provider is CategoryVerticalVideoProvider) {
                    // Both providers are wired to the same playVideo, so any video item in the
                    // list uses the fragment's single shared player.
                    provider.playerCallback = { name, appVideo, playerContainer, prepareView, position, isTrailer ->
                        playVideo(name, appVideo, playerContainer, prepareView, position, isTrailer)
                    }
                }
            }
        // 新游推荐视频的播放回调
        adapter?.getItemProvider(2100)
            ?.let { provider ->
                if (provider is NewGameVideoProvider) {
                    provider.videoClickListener = { name, appVideo, playerContainer, prepareView, position, isTrailer ->
                        playVideo(name, appVideo, playerContainer, prepareView, position, isTrailer)
                    }
                }
            }
    }

    /**
     * A null response counts as a failure and a response with no templates counts as no data.
     * Whether each goes to the full-page placeholders or to the load-more footer depends on
     * whether page is still 1.
     */
    override fun observe() {
        getViewModel().homeContentLiveData.observe(this) { response ->
            if (response != null) {
                if (1 == page) {
                    if (!response.templates.isNullOrEmpty()) {
                        response.templates?.let {
                            updateTemplates(true, it)
                        }
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (!response.templates.isNullOrEmpty()) {
                        response.templates?.let {
                            updateTemplates(false, it)
                        }
                    } else {
                        onLoadMoreEnd()
                    }
                }
            } else {
                if (1 == page) {
                    showErrorView()
                } else {
                    onLoadMoreError()
                }
            }
        }
    }

    private fun getViewModel() = viewModel.value

    override fun onPause() {
        super.onPause()
        // The player is released whenever the fragment pauses, which also clears mCurPos.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        // mLastPos only changes in the IDLE state listener, so resume is skipped until a video has
        // gone idle at least once.
        if (mLastPos == -1) return
        mVideoView?.resume()
    }
    private fun initRecyclerView() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.refreshLayout?.i {
            refresh()
        }
        // Load more is wired here, but refresh turns it off until the first page's templates
        // arrive.
        adapter = HomeMultipleItemRvAdapter(800, null)
        adapter?.let {
            it.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            it.loadMoreModule?.let { it1 -> LoadMoreUtils.bind(it1) }
        }
        baseBinding?.recyclerView?.adapter = adapter
    }


    private fun initVideoView() {
        context?.let {
            // The player is created once per lazyInit and reused for every item.
            mVideoView = BmVideoView(it).apply {
                setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                    override fun onPlayStateChanged(playState: Int) {
                        //播放器回到空闲状态时，移除播放器并重置位置
                        if (playState == BaseVideoView.STATE_IDLE) {
                            // On IDLE the player is taken out of its item container. Its position
                            // moves from mCurPos to mLastPos, which onResume checks.
                            ViewDetacher.detach(mVideoView)
                            mLastPos = mCurPos
                            mCurPos = -1
                        }
                    }
                })
            }
            // Videos start muted.
            mVideoView?.setMute(true)
            //创建控制器
            mController = GameVideoController(it)
            mController?.addControlComponent(ErrorComponent(it, null))
            mController?.addControlComponent(CompletionComponent(it))
            mTitleView = VideoTitleComponent(it)
            mController?.addControlComponent(mTitleView)
            sideController = VolumeComponent(it)
            mController?.addControlComponent(sideController)
            mController?.addControlComponent(GestureComponent(it))
            mVideoView?.setVideoController(mController)
            mVideoView?.setScreenScaleType(1)
            // A SavedProgressManager is attached to the shared player.
            mVideoView?.setProgressManager(SavedProgressManager())
        }
    }

    /**
     * Resets paging state and turns load more off before asking for page 1, so a scroll during the
     * reload cannot request a later page.
     */
    private fun refresh() {
        page = 1
        isLoadingMore = false
        adapter?.let {
            it.loadMoreModule?.isEnableLoadMore = false
        }
        requestData()
    }

    private fun requestData() {
        // The page number is added to the shared public parameters, and the request is keyed by
        // "btNewGame".
        val params = PublicParamsUtils.getPublicParams(context)
        params["pageNum"] = page.toString()
        getViewModel().getHomeData("btNewGame", params)
    }

    /**
     * @param name  标题
     * @param appVideo  视频实体
     * @param playerContainer   容器
     * @param prepareView   准备控件
     * @param position  点击列表位置
     */
    fun playVideo(
        name: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int,
        isTrailer: Boolean
    ) {
        // Only one item plays at a time, so any playing video is released before the player is set
        // up again.
        if (mCurPos != -1) {
            releaseVideoView()
        }

        // A trailer uses appVideo.url, and anything else uses machineDemoVideoUrl. Either URL is
        // then routed through the caching proxy.
        val proxyUrl =
            VideoCacheHelper.getProxy(context).getProxyUrl(if (isTrailer) appVideo?.url else appVideo?.machineDemoVideoUrl)
        //设置视频地址和请求头
        val headers = HeaderMaps.create("Referer", "app.example")
        mVideoView?.setUrl(proxyUrl, headers)
        mTitleView?.setTitle(name)
        // The flag is true only when the video has both a trailer URL and a demo URL.
        sideController?.setContainerMargins(!TextUtils.isEmpty(appVideo?.url) && !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl))
        //将准备控件添加到控制器
        mController?.addControlComponent(prepareView, true)
        // The player is detached from its previous item before being added to the new container.
        // Index 0 puts it beneath the item's other children.
        ViewDetacher.detach(mVideoView)
        //视频容器添加第一个视频
        playerContainer.addView(mVideoView, 0)
        //添加到VideoViewManager集合管理
        VideoViewManager.instance().add(mVideoView, "First")
        //视频开始播放
        mVideoView?.start()
        // The position is recorded only after start, so a release in between still leaves mCurPos
        // at -1.
        mCurPos = position
    }

    /**
     * 清空列表数据并显示指定的占位布局
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(errorView: View) {
        // Clears the items and shows the given view as the adapter's empty view. Load more is
        // switched back on here.
        adapter?.let {
            it.data?.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(errorView)
            it.loadMoreModule?.isEnableLoadMore = true
        }
    }

    private fun showNoDataView() {
        isLoadingMore = false
        // No data on page 1 resets the load-more flag and shows the no-data placeholder.
        baseBinding?.refreshLayout?.Q(true)
        baseBinding?.recyclerView?.let {
            val errorView = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                it.parent as ViewGroup,
                false
            )
            setEmptyView(errorView)
        }
    }

    private fun showErrorView() {
        baseBinding?.refreshLayout?.Q(false)
        // When ImageLoader.isOnline returns true, no placeholder is shown and the current list
        // content stays.
        if (ImageLoader.isOnline(context)) {
            return
        }
        baseBinding?.recyclerView?.let {
            // With no network connection, the network-error layout is chosen; otherwise the
            // load-failure layout is used. Both retry buttons show the loading view and then call
            // refresh.
            val errorView: View = if (!NetworkUtils.isNetworkConnected()) {
                layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    it.parent as ViewGroup,
                    false
                ).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener { view ->
                        showLoadingView()
                        refresh()
                    }
                }
            } else {
                layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    it.parent as ViewGroup,
                    false
                ).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener { view ->
                        showLoadingView()
                        refresh()
                    }
                }
            }
            setEmptyView(errorView)
        }
    }

    private fun showLoadingView() {
        baseBinding?.recyclerView?.let {
            val loadingView = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup,
                false
            )
            setEmptyView(loadingView)
        }
    }

    /**
     * Runs for every non-empty page response. If context or adapter is null, only the flag reset
     * and the refreshLayout call happen.
     */
    private fun updateTemplates(isFirstPage: Boolean, templates: List<BmHomeNewTemplates?>) {
        isLoadingMore = false
        baseBinding?.refreshLayout?.Q(true)
        val context = context
        if (context != null && adapter != null) {
            // Only the first page is saved under "newOnlineGameData" and replaces the list. Later
            // pages are appended.
            if (isFirstPage) {
                //保存缓存数据
                getViewModel().saveCacheData(context, "newOnlineGameData", templates)
                //将首页数据转换为MultipleItem
                adapter?.setNewInstance(
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        context,
                        templates
                    )
                )
            } else {
                //追加列表数据
                if (templates.isNotEmpty()) {
                    adapter?.addData(HomeMultipleTypeModel.transformTemplatesDatas(context, templates))
                }
            }
            // Load more is re-enabled and the current load is completed after each page, so the
            // footer can request the next page.
            adapter?.loadMoreModule?.isEnableLoadMore = true
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * If the last load-more failed, the page number is not advanced. For example, after a page 3
     * failure, loadMore requests page 3 again.
     */
    private fun loadMore() {
        if (!isLoadingMore) {
            page++
        }
        adapter?.let {
            it.loadMoreModule?.isEnableLoadMore = true
        }
        requestData()
    }

    /**
     * 加载更多出错
     */
    private fun onLoadMoreError() {
        // Marks the failure so the next loadMore repeats this page instead of skipping it.
        isLoadingMore = true
        baseBinding?.refreshLayout?.Q(false)
        adapter?.let {
            it.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * 已全部加载更多
     */
    private fun onLoadMoreEnd() {
        // Reached when a later page returns no templates. The footer is then switched to its end
        // state.
        isLoadingMore = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.let {
            it.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * 释放播放器
     */
    private fun releaseVideoView() {
        // The player leaves full screen if needed after release.
        mVideoView?.release()
        if (mVideoView?.isFullScreen == true) {
            mVideoView?.stopFullScreen()
        }
        val context = context as? Activity
        // If the host Activity's requested orientation is anything other than portrait, it is set
        // to unspecified. If the context is not an Activity, the orientation is left alone.
        if (context == null || context.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            val activity = this.context as? Activity
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Clears the playing position but keeps mLastPos, so onResume can still resume the player.
        mCurPos = -1
    }
}
