/*
 * Shows a paged list that mixes template sections with game lists, and plays one muted video
 * inline inside whichever list item the user taps. loadData shows a loading page and calls
 * refreshAll, which resets paging state and asks the view model for template page 1. observe sends
 * template results to handleTemplates and game-list results to appendNewGameApps, noAppsEnd or
 * failAppLoad. Load-more goes through loadMoreApps, which reads the last adapter item to pick
 * either the next template page or the next game page for a dataId. A single BmVideoView is moved
 * between item containers, and playingPosition records which item holds it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.newGame

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.databinding.ActivityNewGameStartingBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameStartingVm
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.StatusBarUtils
import app.loadmore.LoadMoreUtils
import app.video.ViewDetacher
import app.util3.NetworkUtils
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.NewGameVideoProvider

import app.controller.GameVideoController

import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.component.VolumeComponent
import app.video.VideoTitleComponent

import app.header.HeaderMaps

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 新游开局
 */
class NewGameStartingActivity : BmBaseActivity<ActivityNewGameStartingBinding>() {

    /**
     * Built in initAdapter; it holds template rows and game rows, and loadMoreApps reads its last
     * item to decide what to load next.
     */
    private var adapter: HomeMultipleItemRvAdapter? = null
    private var viewModel: NewGameStartingVm? = null
    var videoView: BmVideoView? = null
    var videoController: GameVideoController? = null
    var titleComponent: VideoTitleComponent? = null

    /**
     * templatePage starts at 1 because refreshAll requests it without incrementing; appPage starts
     * at 0 because loadAppPage increments before each request, so the first game request asks for
     * page 1.
     */
    private var templatePage = 1
    private var appPage = 0

    /**
     * While a flag is true, the next load-more resends the same page number instead of advancing,
     * so a failed page is retried rather than skipped.
     */
    private var templateLoadFailed = false
    private var appLoadFailed = false
    /** 最近一次用于加载游戏列表的 dataId */
    private var lastDataId = -1

    /**
     * Compared with firstVisibleHeight, which is built from view heights and tops, so it is in the
     * same pixel units.
     */
    private val scrollThreshold = 300
    /**
     * Adapter position of the item whose container holds videoView, or -1 when none does;
     * playVideo uses it to ignore repeat taps and to release the previous clip.
     */
    var playingPosition = -1
    /**
     * Only set when the player goes idle; onResume resumes playback only when it is not -1.
     */
    var resumePosition = -1

    override fun getClassName(): String =
        getString(R.string.new_game_start)

    override fun getLayoutId(): Int =
        R.layout.activity_new_game_starting

    /**
     * The call order matters: the layout manager must be set before the scroll listener reads it,
     * and initAdapter must run before initVideoViewClick, which looks up providers on the adapter
     * and wires nothing while adapter is null.
     */
    @RequiresApi(23)
    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.refreshLayout?.i { refreshAll() }
        initAdapter()
        setupVideo()
        initTitleBar()
        initVideoViewClick()
        setupRecyclerScrollListener(layoutManager)
    }

    /** 模板刷新成功/失败统一收敛 */
    private fun handleTemplates(data: DataHomeContentBean?, pageNum: String) {
        // Null data means the request failed. On page 1 the whole list is replaced by a failure
        // page. On later pages only the load-more footer shows the failure, and templateLoadFailed
        // keeps the page number so it can be retried.
        if (data == null) {
            // pageNum arrives as a string from observe, so the first page is matched against "1".
            if (pageNum == 1.toString()) showLoadFailure(getString(R.string.load_fail_please_wait))
            else failTemplateLoad()
            return
        }
        val isFirstPage = pageNum == 1.toString()

        // An empty first page shows the no-data page, while an empty later page ends paging
        // through noTemplatesEnd.
        if (isFirstPage) {
            val list = data.templates
            if (list != null && list.isNotEmpty()) {
                showTemplates(true, list)
            } else {
                showNoDataView()
            }
        } else {
            // 加载更多：追加到列表末尾
            val list = data.templates
            if (!list.isNullOrEmpty()) {
                showTemplates(false, list)
            } else {
                noTemplatesEnd()
            }
        }
    }

    /** 初始化 RecyclerView 适配器与分页 */
    private fun initAdapter() {
        // The load-more listener is the only path to loadMoreApps, so every later template or game
        // page is requested from the footer.
        adapter = HomeMultipleItemRvAdapter(
            700,
            null
        ).apply {
            loadMoreModule?.setOnLoadMoreListener { loadMoreApps() }
            loadMoreModule?.let { LoadMoreUtils.configure(it) }
            loadMoreModule?.preLoadNumber = 6
        }
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * 初始化视频播放器
     */
    private fun setupVideo() {
        videoView = BmVideoView(this).apply {
            setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // On idle the player is pulled out of its item container and its position
                    // moves to resumePosition. Resetting playingPosition to -1 lets a later tap on
                    // the same item start playback again instead of being ignored.
                    if (playState == BaseVideoView.STATE_IDLE) {
                        ViewDetacher.detach(videoView)
                        resumePosition = playingPosition
                        playingPosition = -1
                    }
                }
            })
        }
        // Playback starts muted; the VolumeComponent added below is the control for sound.
        videoView?.setMute(true)
        videoController = GameVideoController(this).apply {
            addControlComponent(ErrorComponent(this@NewGameStartingActivity, null))
            addControlComponent(CompletionComponent(this@NewGameStartingActivity))
            // Kept in a field so playVideo can set the title for each clip.
            titleComponent = VideoTitleComponent(this@NewGameStartingActivity)
            addControlComponent(titleComponent)
            addControlComponent(VolumeComponent(this@NewGameStartingActivity))
            addControlComponent(GestureComponent(this@NewGameStartingActivity))
        }
        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    /** 接口：最新模板 */
    fun requestTemplates() {
        val params = PublicParamsUtils.requestParams(this)
        // The result is not returned here; it arrives through detailLiveData, and observe reads
        // templatePage again when it is delivered.
        params["appVersion"] = ChannelUtils.getVersionCode(this).toString()
        params["pageNum"] = templatePage.toString()
        viewModel?.getNewGameStarting("newGameStarting", params)
    }

    /** 接口：按 dataId 请求游戏列表 */
    fun requestAppColumns(dataId: Int) {
        // The result arrives through appListLiveData, where null means failure and an empty list
        // means no more games.
        viewModel?.getAppColumnList(appPage.toString(), dataId.toString(), this)
    }

    /** 每次刷新/加载先加载模板 同时刷新模板和游戏 */
    private fun refreshAll() {
        // Resets both page counters, both failure flags and the remembered dataId, so the first
        // load-more after a refresh starts from fresh paging.
        templatePage = 1
        appPage = 0
        templateLoadFailed = false
        appLoadFailed = false
        lastDataId = -1
        // Load-more stays off during the refresh so the footer cannot fire a request for the old
        // list. showTemplates turns it back on with the first page.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.typeIndexMap?.clear()
        requestTemplates()
    }

    /**
     * 刷新模板
     * @param isRefresh
     * @param data
     */
    @SuppressLint("CheckResult")
    fun showTemplates(isRefresh: Boolean, data: List<BmHomeNewTemplates>) {
        // A successful template load clears both failure flags so template and app paging advance
        // normally again.
        templateLoadFailed = false
        appLoadFailed = false

        binding?.refreshLayout?.Q(true)
        if (isRefresh) {
            // A refresh replaces all rows through setNewInstance; otherwise the converted rows are
            // appended after the existing ones.
            val items = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
            adapter?.setNewInstance(items)
        } else {
            if (data.isNotEmpty()) {
                val items = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
                adapter?.addData(items)
            }
        }
        // Turned back on because refreshAll disabled it before the first request.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /** 追加新游列表 */
    private fun appendNewGameApps(appInfoEntityList: List<AppInfoEntity>?) {
        appLoadFailed = false
        adapter?.apply {
            // observe only calls this with a non-empty list, so the check repeats that guard; a
            // null or empty list leaves the rows and the footer state unchanged.
            if (appInfoEntityList != null && appInfoEntityList.isNotEmpty()) {
                val items = HomeMultipleTypeModel.transformNewGameDatas(appInfoEntityList)
                addData(items)
                loadMoreModule?.loadMoreComplete()
            }
        }
    }

    fun showLoadFailure(msg: String?) {
        binding?.refreshLayout?.Q(false)
        // Returns early once the activity is destroyed, so no view is inflated for a dead screen.
        ImageLoader.isActivityDestroyed(this).takeIf { it }?.let { return }

        // Without a network connection, the network-error layout is shown and no toast appears.
        // Otherwise a non-empty msg is toasted and the generic failure layout is used. Both retry
        // buttons show the loading page and call refreshAll.
        val emptyView: View = if (!NetworkUtils.isNetworkConnected()) {
            layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                binding?.recyclerView?.parent as ViewGroup,
                false
            ).apply {
                findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                    showLoadingView()
                    refreshAll()
                }
            }
        } else {
            if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(this, msg)
            layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                binding?.recyclerView?.parent as ViewGroup,
                false
            ).apply {
                findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                    showLoadingView()
                    refreshAll()
                }
            }
        }
        showEmptyView(emptyView)
    }

    private fun showLoadingView() {
        binding?.recyclerView?.let {
            showEmptyView(layoutInflater.inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup,
                false
            ))
        }
    }

    private fun showNoDataView() {
        templateLoadFailed = false
        appLoadFailed = false
        binding?.refreshLayout?.Q(true)
        val emptyView = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        showEmptyView(emptyView)
    }

    /**
     * Clears the current rows before setting the empty view, so the empty, loading or failure page
     * is the only thing shown.
     */
    private fun showEmptyView(view: View) {
        adapter?.apply {
            this.data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameStartingVm::class.java)
    }

    override fun loadData() {
        showLoadingView()
        refreshAll()
    }

    override fun observe() {
        /** 模板 */
        viewModel?.detailLiveData?.observe(this) { handleTemplates(it, templatePage.toString()) }

        /** 列表 */
        viewModel?.appListLiveData?.observe(this) { list ->
            if (list == null) {
                failAppLoad()
                return@observe
            }
            if (list.isNotEmpty()) {
                appendNewGameApps(list)   // 追加游戏列表
            } else {
                noAppsEnd()
            }
        }
    }

    override fun setStatusColor() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0)
        StatusBarUtils.setLightStatusBar(this, true)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always releases the player; onResume can only resume when resumePosition was set
        // by the idle listener.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (resumePosition == -1) return
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the tag that playVideo registers the player under.
        VideoViewManager.instance().remove("First")
    }

    private fun releasePlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        // Unless the screen is fixed to portrait (1), orientation is reset to unspecified (-1)
        // after leaving full screen.
        if (requestedOrientation != 1) {
            requestedOrientation = -1
        }
        playingPosition = -1
    }

    private fun setupRecyclerScrollListener(layoutManager: LinearLayoutManager) {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(first)
                // Estimates scroll distance as the first visible item's index times its height,
                // minus its top. Example: first=0 with top=-150 gives 150; first=1 with height 400
                // and top=-50 gives 450.
                val firstVisibleHeight = first * (firstView?.height ?: 0) - (firstView?.top ?: 0)
                binding?.let {
                    when {
                        // At the very top the bar is transparent and the title text is cleared.
                        firstVisibleHeight <= 0 -> {
                            it.rlBack.setBackgroundColor(Color.argb(0, 255, 255, 255))
                            it.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
                            it.ivBack.setBackgroundResource(R.drawable.ic_back)
                            it.tvTitle.text = ""
                        }
                        firstVisibleHeight <= scrollThreshold -> {
                            // Fades the bar in linearly. Example: a height of 150 gives alpha
                            // (150/300*255).toInt() = 127; anything above 300 falls through to the
                            // fully opaque branch.
                            val alpha = (firstVisibleHeight / scrollThreshold.toFloat() * 255).toInt()
                            it.rlBack.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                            it.tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0))
                            it.ivBack.setBackgroundResource(R.drawable.back_black_shadow)
                            it.tvTitle.text = getString(R.string.new_game_start)
                        }
                        else -> {
                            it.rlBack.setBackgroundColor(Color.argb(255, 255, 255, 255))
                            it.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
                            it.ivBack.setBackgroundResource(R.drawable.back_black_shadow)
                            it.tvTitle.text = getString(R.string.new_game_start)
                        }
                    }
                }
            }
        })
    }

    private fun initTitleBar() {
        binding?.relativeTitle?.setThrottledClickListener { finish() }
    }

    private fun initVideoViewClick() {

        (adapter?.getItemProvider(339)
                as? CategoryVerticalVideoProvider)?.apply {
            // Both providers forward their tap into the same playVideo, and their last callback
            // argument is ignored.
            playerCallback = { title, appVideo, videoContainer, prepareView, pos, _ ->
                playVideo(title, appVideo, videoContainer, prepareView, pos)
            }
        }

        (adapter?.getItemProvider(2100)
                as? NewGameVideoProvider)?.apply {
            videoClickListener = { title, appVideo, videoContainer, prepareView, pos, _ ->
                playVideo(title, appVideo, videoContainer, prepareView, pos)
            }
        }
    }

    private fun playVideo(
        name: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int
    ) {
        // A tap on the item that is already playing does nothing.
        if (playingPosition == position) return

        // Another item is playing, so it is released before the shared player is moved.
        if (playingPosition != -1) {
            releasePlayer()
        }

        // Each clip's URL is loaded with a single Referer header.
        val headers = HeaderMaps.singleHeader("Referer", "referer.example")
        videoView?.setUrl(appVideo?.url, headers)
        titleComponent?.setTitle(name)

        videoController?.addControlComponent(prepareView, true)

        // An Android view may have only one parent, so the player is detached from its previous
        // container before being added to the tapped one.
        ViewDetacher.detach(videoView)
        // Index 0 puts the player beneath the container's other children.
        playerContainer.addView(videoView, 0)
        // Registered under "First", which onDestroy removes.
        VideoViewManager.instance().add(videoView, "First")

        videoView?.start()
        // Set only after start, so a repeat tap on this item is ignored from now on.
        playingPosition = position
    }

    /** 失败 */
    private fun failTemplateLoad() {
        // The flag makes the next load-more resend the same template page; showTemplates clears it
        // on success.
        templateLoadFailed = true
        binding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }
    private fun failAppLoad() {
        appLoadFailed = true
        binding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /** 堵死 */
    private fun noTemplatesEnd() {
        // Clears the failure flag so no stale retry state remains once paging has ended.
        templateLoadFailed = false
        binding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }
    private fun noAppsEnd() {
        appLoadFailed = false
        binding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /** 加载更多：末项带结束模块时按 dataId 加载游戏列表，否则继续加载模板 */
    private fun loadMoreApps() {
        // Only the last row decides what to load next; an empty list requests nothing.
        val data = adapter?.data
        if (data != null && data.isNotEmpty()) {
            val model: HomeMultipleTypeModel? = data[data.size - 1]
            if (model != null) {
                // A last row with an end module closes a game section, so its first app's dataId
                // (0 if absent) pages the games. Without app infos the remembered dataId is
                // reused, and if none was remembered nothing is requested.
                if (1 == model.hasEndModule) {
                    val infos = model.homeAppInfoDatas
                    if (infos != null && infos.size > 0) {
                        val dataId = model.homeAppInfoDatas?.get(0)?.dataId ?: 0
                        lastDataId = dataId
                        loadAppPage(dataId)
                    } else if (lastDataId != -1) {
                        loadAppPage(lastDataId)
                    }
                } else {
                    loadMoreTemplates()
                }
            }
        }
    }

    /** 模板继续向后 */
    fun loadMoreTemplates() {
        // Example: page 2 fails and sets the flag, so the next call requests page 2 again instead
        // of 3.
        if (!templateLoadFailed) templatePage++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestTemplates()
    }

    /** 加载下一页游戏列表 */
    fun loadAppPage(dataId: Int) {
        // Same retry rule as templates: a failed game page is requested again with the same
        // appPage.
        if (!appLoadFailed) appPage++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAppColumns(dataId)
    }
}
