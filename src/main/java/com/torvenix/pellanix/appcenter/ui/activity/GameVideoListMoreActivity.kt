/*
 * Shows a paged list of game entries and plays one muted, looping video inline at a time, inside
 * the player_container of a single row. One BmVideoView with a GameVideoController is built once
 * in setupPlayer, and startPlayback moves it between rows. playingPosition tracks the row holding
 * the view, and resumePosition remembers the row to restart later. Scrolling to idle plays the
 * first fully visible row, and a refresh plays row 0 after 200 ms. Detaching a row or pausing
 * releases the player. AppInfo callbacks from the base class refresh the matching rows through the
 * adapter.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGameVideoListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameVideoListAdapter
import com.torvenix.pellanix.appcenter.vm.AppCommonVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView

import app.common.PublicParamsUtils

import app.video.ViewDetacher

import app.controller.GameVideoController

import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent
import app.component.VolumeComponent

import app.header.HeaderMaps

import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 游戏视频更多列表页
 */
class GameVideoListMoreActivity :
    BaseObserverPageLoadActivity<AppInfoEntity, ActivityGameVideoListBinding>() {
    /**
     * Null until initViewModel assigns it, and getViewModel returns whatever is held here at call
     * time.
     */
    private var viewModel: AppCommonVM? = null
    private var adapter: GameVideoListAdapter? = null

    private var pageTitle: String? = null
    /**
     * Read from the "manage_dataid" extra as an Int and widened. It is 0 when the extra or the
     * extras bundle is missing, and it is sent as dataId with every request.
     */
    private var dataId: Long = 0

    private var videoView: BmVideoView? = null
    private var videoController: GameVideoController? = null

    /**
     * Adapter position whose holder currently contains videoView, or -1 when none does.
     * startPlayback compares against it so the same row is not restarted.
     */
    var playingPosition = -1

    /**
     * Row that was playing when the player last reported state 0, and onResume restarts it. It
     * stays -1 until that first happens and is never cleared afterwards.
     */
    var resumePosition = -1

    private var titleComponent: VideoTitleComponent? = null
    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
        // Kept in a field so the AppInfo callbacks and startPlayback can reach the rows.
        adapter = GameVideoListAdapter(null)
        return adapter!!
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun getClassName(): String {
        return getString(R.string.game_video_page)
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_game_video_list
    }

    override fun handleAppDelete(o: Any?) {
        // The cast throws for null or any non-AppInfo argument before the adapter is touched.
        o as AppInfo
        adapter?.refreshItemFor(o)
    }

    override fun handleExcption(o: Any?) {
        o as AppInfo
        adapter?.refreshItemFor(o)
    }

    override fun initView() {
        super.initView()
        pageTitle = intent.extras?.getString("title")
        dataId = intent.extras?.getInt("manage_dataid", 0)?.toLong() ?: 0

        initActionBar()
        setupPlayer()

        binding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // Releases only when the detaching row's player_container has the shared videoView as
            // its first child, so other rows scrolling off have no effect. Fullscreen playback is
            // left running.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
                    val v: View? = playerContainer?.getChildAt(0)
                    if (v != null && v == videoView && videoView?.isFullScreen() != true) {
                        releasePlayer()
                    }
                }
            }
        })

        binding?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Assumes the list uses a LinearLayoutManager, and the cast throws otherwise.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION comes back when no row fits entirely on screen. Playback is then
                    // left as it is.
                    if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                        startPlayback(firstCompletelyVisibleItemPosition)
                    }
                }
            }
        })

        // 数据加载完成后自动播放第一个视频
        setRefreshCallback { _ ->
            binding?.recyclerView?.postDelayed({
                // The delay lets the list lay out its rows first. If row 0 has no holder yet,
                // startPlayback returns before attaching the view.
                startPlayback(0)
            }, 200)

        }

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun loadData() {
        // The params must be in place before the base load runs so that the first page and later
        // pages carry dataId and the page settings.
        viewModel?.params = buildRequestParams()
        super.loadData()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the "new_game" entry only while it still refers to this activity's view, so a
        // player registered under the same tag elsewhere is left alone.
        if (VideoViewManager.instance().get("new_game") === videoView) {
            VideoViewManager.instance().releaseByTag("new_game")
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 means no row has stopped since the screen opened, so nothing restarts.
        if (resumePosition == -1) return
        startPlayback(resumePosition)
    }

    override fun updateProgress(o: Any?): Int {
        if (adapter != null) {
            o as AppInfo
            adapter?.updateProgress(o)
        }
        // Always 0, whether or not an adapter exists.
        return 0
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleWithColor(pageTitle, R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    private fun buildRequestParams(): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = PublicParamsUtils.getParams(this)
        params["dataId"] = dataId
        params["pageSize"] = 10
        params["pageLocation"] = "videoCategoryList"
        return params
    }


    /**
     * 初始化播放器
     */
    private fun setupPlayer() {
        videoView = BmVideoView(this)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // On state 0 the view leaves its row and the row index moves from playingPosition
                // to resumePosition, ready for onResume.
                if (playState == 0) {
                    ViewDetacher.removeFromParent(videoView)
                    resumePosition = playingPosition
                    playingPosition = -1
                }
            }
        })
        //静音播放
        videoView?.setMute(true)
        //循环播放
        videoView?.setLooping(true)

        //使用自定义的控制器

        videoController = GameVideoController(this@GameVideoListMoreActivity)

        videoController?.addControlComponent(ErrorComponent(this, null))
        videoController?.addControlComponent(CompletionComponent(this))
        titleComponent = VideoTitleComponent(this)
        videoController?.addControlComponent(titleComponent)
        videoController?.addControlComponent(VolumeComponent(this))
        videoController?.addControlComponent(GestureComponent(this))
        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    /**
     * 释放播放器
     */
    private fun releasePlayer() {
        // The view is released first, then taken out of fullscreen, and any non-portrait
        // orientation request is reset to unspecified so the activity rotates freely again.
        videoView?.release()
        if (videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private fun startPlayback(position: Int) {
        // Nothing to play on an empty or missing list.
        if (adapter?.data == null || adapter?.data?.size == 0) return
        // Repeated idle events on the same fully visible row keep the current playback instead of
        // restarting it.
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releasePlayer()
        }
        val item = adapter?.getItem(position)
        val appVideo = item?.appVideo
        val map = HeaderMaps.of("Referer", "videohost.example")
        videoView?.setUrl(appVideo?.url, map)
        titleComponent?.setTitle(item?.app?.name)
        // If the row is not laid out, this returns after the URL and title are set but before
        // attaching, and playingPosition keeps its old value.
        val viewHolder =
            binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                ?: return
        videoController?.addControlComponent(
            viewHolder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?,
            true
        )
        // A View can have only one parent, and addView would throw if videoView were still inside
        // the previous row.
        ViewDetacher.removeFromParent(videoView)
        val playerContainer = viewHolder.getViewOrNull<FrameLayout>(R.id.player_container)
        playerContainer?.addView(videoView, 0)

        // The "new_game" tag is the one onDestroy checks before releasing.
        VideoViewManager.instance().add(videoView, "new_game")

        videoView?.start()
        // Example: row 1 is playing and scrolling stops with row 3 fully visible. The player is
        // released, item 3's URL and name are set, the view moves into row 3's container and
        // starts, and playingPosition becomes 3.
        playingPosition = position

    }

}
