/*
 * Shows a paged list of app entries that each carry a video, and autoplays one row at a time by
 * moving a single shared player view into that row's container. Paging runs through the base
 * page-load activity, and loadData puts the request params on the view model before the base class
 * fetches. A scroll coming to rest, a refresh, or a resume picks a row and calls playVideoAt. A
 * row detaching, a pause, or the player reporting state 0 releases the player or takes it out of
 * its row. playingPosition and pendingPosition record which row holds the player and which row to
 * replay, while download events and callbacks refresh list rows and the action bar's download
 * state.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGameVideoBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameVideoAdapter
import com.torvenix.pellanix.appcenter.vm.AppCommonVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView

import app.common.PublicParamsUtils
import app.install.DownloadStateHelper
import app.video.ViewDetacher
import app.header.HeaderMaps
import app.listener.NoDoubleClickListener
import app.controller.GameVideoController
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent
import app.component.VolumeComponent
import app.event.DownloadEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class GameVideoMoreActivity : BaseObserverPageLoadActivity<AppInfoEntity, ActivityGameVideoBinding>() {
    /**
     * One player view, created in initVideoPlayer, is reused for every row by moving it between
     * row containers rather than creating a new one.
     */
    private var videoView: BmVideoView? = null
    private var videoController: GameVideoController? = null

    private var titleComponent: VideoTitleComponent? = null

    /**
     * Set in initViewModel and handed to the base class through getViewModel, so it is null until
     * initViewModel has run.
     */
    private var viewModel: AppCommonVM? = null
    private var adapter: GameVideoAdapter? = null
    private var title: String? = null
    /**
     * Read from the "manage_dataid" int extra in initView and sent as the "dataId" request
     * parameter; it stays 0 when the extra is absent.
     */
    private var dataId: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_game_video
    override fun getRecyclerViewId(): Int = R.id.recycler_view
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    /**
     * Keeps a typed reference so the activity can call GameVideoAdapter methods such as
     * refreshItem and updateProgress.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? = GameVideoAdapter(null).also {
        adapter = it
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    /**
     * Adapter position of the row that currently hosts the player, or -1 when none; playVideoAt
     * returns early when asked for this same row.
     */
    var playingPosition = -1
    /**
     * Row to replay in onResume, copied from playingPosition when the player reports state 0.
     */
    var pendingPosition: Int = -1

    override fun getClassName(): String = this.getString(R.string.game_video_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonVM::class.java)
    }

    /**
     * Runs on the main thread for each DownloadEvent and only redraws the action bar's download
     * state; the event itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    /**
     * Starts from the shared public params and adds the paging fields, with a fixed page size of
     * 10.
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        val params = PublicParamsUtils.getParams(this)
        params["dataId"] = dataId
        params["pageSize"] = 10
        params["pageLocation"] = "videoCategory"
        return params
    }

    override fun loadData() {
        // The params must be on the view model before super.loadData so that the fetch uses the
        // current dataId.
        viewModel?.params = buildRequestParams()

        super.loadData()
    }

    private fun initVideoPlayer() {
        videoView = BmVideoView(this).also {
            it.setOnStateChangeListener(object :
                BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // 0: idle
                    if (playState == 0) {
                        // Resetting playingPosition to -1 here keeps a later playVideoAt for the
                        // same row from being skipped by its equality check.
                        ViewDetacher.removeFromParent(videoView)
                        pendingPosition = playingPosition
                        playingPosition = -1
                    }
                }
            })
        }

        // Videos start muted.
        videoView?.setMute(true)

        videoController = GameVideoController(this)

        // The row's own prepare view is added to the controller later, in playVideoAt, once a row
        // has been chosen.
        val errorComponent = ErrorComponent(this, null)
        videoController?.addControlComponent(errorComponent)

        val completionComponent = CompletionComponent(this)
        videoController?.addControlComponent(completionComponent)

        titleComponent = VideoTitleComponent(this).also {
            videoController?.addControlComponent(it)
        }

        videoController?.addControlComponent(VolumeComponent(this))
        videoController?.addControlComponent(GestureComponent(this))

        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    /**
     * Leaves the view in its row container and does not touch pendingPosition; only
     * playingPosition is cleared.
     */
    private fun releasePlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        // An orientation other than portrait, such as one left over from fullscreen, is reset to
        // unspecified.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    /**
     * Example: with the player in row 2, when scrolling stops with row 3 first fully visible, 2
     * differs from 3, so the player is released, loaded with row 3's URL and title, moved into row
     * 3 and started.
     */
    private fun playVideoAt(position: Int) {
        if (adapter?.data == null || adapter?.data?.size == 0) return
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releasePlayer()
        }

        val appInfoEntity = adapter?.getItem(position)

        val videoEntity = appInfoEntity?.appVideo
        // Every video request carries this fixed Referer header.
        val header = HeaderMaps.of("Referer", "media.example")
        videoView?.setUrl(videoEntity?.url, header)
        val title = adapter?.getItem(position)?.app?.name
        titleComponent?.setTitle(title)

        // When the row has no bound view holder yet, the method returns here after setting the
        // URL, so nothing starts and playingPosition stays -1.
        val myHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return
        videoController?.addControlComponent(myHolder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?, true)
        // The view is detached first because a view can have only one parent before it is added to
        // the new container.
        ViewDetacher.removeFromParent(videoView)
        val container = myHolder.getViewOrNull<FrameLayout>(R.id.player_container)
        container?.addView(videoView, 0)
        // The player is registered under "new_game", the same tag that onDestroy checks.
        VideoViewManager.instance().add(videoView, "new_game")
        videoView?.start()
        playingPosition = position
    }

    override fun initView() {
        super.initView()
        title = intent.extras?.getString("title")

        // The extra is read as an Int and widened to Long, so a value stored under this key as a
        // Long would not be returned by getInt.
        dataId = (intent.extras?.getInt("manage_dataid", 0)?.toLong()) ?: 0L

        initActionBar()
        //封装播放器
        initVideoPlayer()
        // 下载初始化
        initDownStatus()


        binding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // Releases the player only when the detached row is the one holding it and it is not
            // fullscreen, so fullscreen playback keeps running.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
                    val orientedPlayer = playerContainer?.getChildAt(0)
                    if (orientedPlayer != null && orientedPlayer == videoView && videoView?.isFullScreen == false) {
                        releasePlayer()
                    }
                }
            }
        })

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Autoplay goes to the first fully visible row once scrolling stops. If no row
                    // is fully visible, nothing is played.
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisible != RecyclerView.NO_POSITION) {
                        playVideoAt(firstVisible)
                    }
                }
            }
        })
        setRefreshCallback {
            // The 200 ms delay gives the refreshed rows time to bind, because playVideoAt returns
            // early when row 0 has no view holder.
            binding?.recyclerView?.postDelayed({ playVideoAt(0) }, 200L)
        }
    }

    /**
     * Sets the title from the "title" extra, makes the back button finish the activity, and makes
     * the download icon open the download manager.
     */
    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleWithColor(this@GameVideoMoreActivity.title, R.color.black_000000)
        }
        binding?.actionBar?.run {
            setBackBtnResource(R.drawable.back_black)
        }
        binding?.actionBar?.run {
            backBtn?.setOnClickListener { finish() }
        }
        binding?.actionBar?.run {
            setRightBtnImage(R.drawable.ic_download_black, true)
        }
        binding?.actionBar?.run {
            rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startActivity(Intent(this@GameVideoMoreActivity, DownloadManagerActivity::class.java))
                }
            })
        }
    }

    /**
     * 下载初始化
     */
    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    /**
     * 安装包下载状态处理
     */
    override fun handleAppDelete(msg: Any?) {
        // The message is cast to AppInfo, so a message of another type throws here.
        val appInfo = msg as AppInfo?
        adapter?.refreshItem(appInfo)
        initDownStatus()
    }

    /**
     *  下载、安装出现异常处理
     */
    override fun handleExcption(msg: Any?) {
        val appInfo = msg as AppInfo?
        adapter?.refreshItem(appInfo)
        initDownStatus()
    }

    /**
     *  下载进度处理
     */
    override fun updateProgress(msg: Any?): Int {
        // The return value is always 0, whether or not the adapter exists.
        if (adapter != null) {
            val appInfo = msg as AppInfo?
            adapter?.updateProgress(appInfo)
        }
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Only a row remembered from an earlier idle state is replayed; -1 means there is nothing
        // to resume.
        if (pendingPosition == -1) return
        playVideoAt(pendingPosition)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground.
        releasePlayer()
    }

    override fun onDestroy() {
        // The tag is removed only while it still points at this screen's player, so a player
        // registered under the same tag by another screen is left in place.
        if (VideoViewManager.instance().get("new_game") == videoView) {
            VideoViewManager.instance().remove("new_game")
        }
        super.onDestroy()
    }
}
