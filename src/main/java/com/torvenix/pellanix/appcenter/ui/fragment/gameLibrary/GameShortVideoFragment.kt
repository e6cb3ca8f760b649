/*
 * Shows a two-column grid of game short videos under a search bar, a horizontal strip of filter
 * tags and a recommendation list, and autoplays a row of cells each time scrolling stops. lazyInit
 * wires the views, the lists and the load-state manager, then asks the view model for header data.
 * The homeData observer builds the tag strip, settles on a tag and a feature, and calls
 * loadFirstPage. Results then reach the gameList observer, which replaces the list or appends to
 * it depending on viewModel.pageNum. The filter popup, a tag click and a sticky login event each
 * change selectedTag and selectedFeature, release the running players and reload from page one.
 * Playback state lives in playingTags, which holds adapter positions registered with
 * VideoViewManager, and in playPositions, which holds resume points by app id; two id lists feed
 * the display and retention reports.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.databinding.FragmentGameShortVideoBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.adapter.GameShortVideoAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.GameShortVideoTagAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.GameShortVideoVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.ext.addDivider
import com.torvenix.pellanix.basecommons.ext.setGridLayout
import com.torvenix.pellanix.basecommons.ext.setLinearLayout
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setBadgeCountAndPost
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.constants.AppConstants
import app.install.DownloadStateHelper
import app.event.DownloadEvent
import app.common2.LoadStatusHelper
import app.common2.StatusBarUtils
import app.ui.CustomLoadMoreView
import app.util3.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.GameShortTagPop
import app.common.ActivityLauncher
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.Statistics
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import java.util.Random
import kotlin.math.abs

/**
 * 游戏短视频
 */
class GameShortVideoFragment : BaseObserverLazyFragment<FragmentGameShortVideoBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_game_short_video

    /**
     * Holds the paging and filter state (pageNum, gameTagId, featurePropertyId, subject) that
     * loadFirstPage sets and the observers below read to decide how a result is shown.
     */
    private val viewModel: GameShortVideoVM by viewModels()

    /**
     * Stays null until onLoadOnClick registers it on refreshLayout, so every use is a null-checked
     * call.
     */
    private var loadService: LoadService<*>? = null                   /*页面状态管理器*/
    private val videoAdapter by lazy { GameShortVideoAdapter() }
    private val recommendAdapter by lazy { HomeMultipleItemRvAdapter() }
    private val tagAdapter by lazy { GameShortVideoTagAdapter() }
    /**
     * Created in initView only when baseActivity is non-null; its filter options arrive later from
     * the homeData observer through setFilterCriteria.
     */
    private var filterPopup: GameShortTagPop? = null                      // 筛选弹窗

    /**
     * Current game tag and feature choice. Both start null and are reset to null on login; onReset
     * and the homeData observer turn a null choice into id 0 in the view model.
     */
    private var selectedTag: GameShortTagEntity? = null               //选中的 标签
    private var selectedFeature: GameShortTagEntity? = null           //选中的 特性

    /**
     * Adapter positions of the players registered with VideoViewManager, kept as strings; the same
     * string is the manager tag, so an entry must be released through the manager before it is
     * removed here.
     */
    private val playingTags: MutableList<String> = mutableListOf()
    //播放统计相关的
    private val playPositions = mutableMapOf<Int, Int>() // 记录 appId 对应的播放进度
    /**
     * An id enters in startPlay and leaves once playListener has reported it, so each start yields
     * at most one display report. The list is emptied on every scroll stop, which drops ids whose
     * video never started.
     */
    private val pendingAppIds = mutableListOf<Int>() // 记录待统计展现的 appId，视频播放成功则统计视频展现
    /**
     * Runs once for 2 seconds with ticks ignored, then sends a retention report for every id in
     * playedAppIds. It is cancelled as soon as scrolling starts and in onPause, so only videos
     * left on screen for a full 2 seconds are counted.
     */
    private val playTimer = object : CountDownTimer(2000L, 1000L) {
        override fun onFinish() {
            playedAppIds.forEach { appId ->
                viewModel.reportDisplayAppRetention(appId)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }
    /**
     * Filled with the non-subject app ids of the two cells passed to startPlay, right after the
     * timer is restarted; onResume restarts the timer only when this list has entries.
     */
    private val playedAppIds = mutableListOf<Int>() // 记录当前可见的视频，计时2秒后统计

    /**
     * Order matters: onLoadOnClick must create loadService before requestData shows the loading
     * state through it, and initLists attaches the adapters before any data is requested.
     */
    override fun lazyInit() {
        initView()//查找id 和实例
        initStateView()
        setStatusBar()
        initLists()//初始化列表
        onLoadOnClick()
        requestData()//请求数据
    }

    /**
     * The height equals the system status bar, so the spacer sized in setStatusBar pushes the page
     * content below it.
     */
    private  fun createStatusBarParams(): LinearLayout.LayoutParams {
        return LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }
    /**
     * 查找id 和实例
     */
    private fun initView() {
        baseActivity?.let {
            filterPopup = GameShortTagPop(it)
        }
        // 设置筛选弹窗监听器
        filterPopup?.apply {
            // Gets the popup's chosen tag and feature; when both equal the current pair, nothing
            // changes and nothing reloads.
            onConfirm = { selectedTag, selectedFeature ->
                if (this@GameShortVideoFragment.selectedTag != selectedTag || this@GameShortVideoFragment.selectedFeature != selectedFeature) {
                    releaseAllVideos()//释放之前播放的视频
                    //筛选条件发生变化才触发
                    Statistics.bi(this@GameShortVideoFragment.context, "游戏库_视频列表_标签选择", "${selectedTag?.targetName}_${selectedFeature?.targetName}")
                    // Must run before updateViewModel, because it finds the old entry through the
                    // selectedTag field, which updateViewModel then replaces.
                    resetTagStatus()//重置标签状态
                    updateTagList(selectedTag, selectedFeature)//更新标签列表
                    updateViewModel(selectedTag, selectedFeature)//更新 viewModel 数据
                    loadFirstPage()
                    // 滚动到标签列表最前面
                    baseBinding?.tagRecycler?.scrollToPosition(0)

                    // 刷新标签列表，确保点击状态同步
                    tagAdapter.notifyDataSetChanged()
                }
            }
            // Falls back to the first game tag and the first feature of the popup's collection.
            // When a list is empty or the collection is null, the previous choice is kept for that
            // slot. The rebuilt strip holds only game tags, so any feature entry drops out of it.
            onReset = { filterCollection ->
                releaseAllVideos()//释放之前播放的视频
                viewModel.reportClearClickTag()
                filterCollection?.gameTags?.firstOrNull()
                    ?.let {
                        selectedTag = GameShortTagEntity(tagType = TagType.TAG, targetId = it.id, targetName = it.name ?: "", selected = true)
                    }
                filterCollection?.featureProperties?.firstOrNull()
                    ?.let {
                        selectedFeature = GameShortTagEntity(tagType = TagType.FEATURE, targetId = it.id, targetName = it.name ?: "", selected = true)
                    }
                val tagList = mutableListOf<GameShortTagEntity>().apply {
                    filterCollection?.gameTags?.forEach {
                        add(GameShortTagEntity(TagType.TAG, it.id, it.name ?: "", it.id == selectedTag?.targetId))
                    }
                }
                viewModel.gameTagId = selectedTag?.targetId ?: 0
                viewModel.featurePropertyId = selectedFeature?.targetId ?: 0
                loadFirstPage()
                // 刷新标签列表
                tagAdapter.setNewInstance(tagList)
            }
        }


        // Opens the popup anchored under statusBarTop and passes it the current tag and feature
        // pair.
        baseBinding?.tagMore?.setThrottledClickListener {
            // 记录筛选按钮点击事件
            Statistics.onEvent(context, "游戏库_视频列表更多标签点击")
            // 恢复弹窗显示
            filterPopup?.showAsDropDown(baseBinding?.statusBarTop,  selectedTag,selectedFeature)
        }
        // Passes the hint word currently shown to the search screen; the keyWords observer picks
        // that word at random.
        baseBinding?.searchText?.setThrottledClickListener {
            this@GameShortVideoFragment.startActivity(Intent(context, BmSearchActivity::class.java).apply {
                putExtra("word", baseBinding?.searchText?.text)
            })
        }
        baseBinding?.downloadIcon?.setThrottledClickListener {
            this@GameShortVideoFragment.startActivity(Intent(activity, DownloadManagerActivity::class.java))
        }

        baseBinding?.messageIcon?.setThrottledClickListener {
            ActivityLauncher.startActivity2("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity", context)
        }

        // The background view is hidden only when the bar is fully collapsed. For example, with a
        // scroll range of 300, an offset of -300 hides it and an offset of -299 shows it again.
        baseBinding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //verticalOffset 取值范围为 -appBarLayout.getTotalScrollRange() 到 0
            if (abs(verticalOffset) == appBarLayout?.totalScrollRange ) {
                baseBinding?.backgroundView?.visibility = View.GONE
            } else {
                baseBinding?.backgroundView?.visibility = View.VISIBLE
            }
        })
    }
    /**
     * 初始化列表
     */
    private fun initLists() {
        //短视频列表
        baseBinding?.recycler?.apply {
            // Two columns: the scroll listener below plays position p and p + 1, treating them as
            // one row of this grid.
            setGridLayout(2, false)
            // Paging goes through loadMore, which re-enables load more and asks the view model for
            // the next page; the gameList observer then appends that page because pageNum is no
            // longer 1.
            videoAdapter.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            videoAdapter.loadMoreModule?.loadMoreView= CustomLoadMoreView()
            baseBinding?.refreshLayout?.i { refresh() }

            baseBinding?.refreshLayout?.J(false)
            adapter = videoAdapter
            
            // 添加滑动监听器
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var firstVisibleItem = 0
                private var lastVisibleItem = 0

                // Only a scroll that has come to rest chooses what to play.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkFiledAndLoadImages(recyclerView)
                    } else {
                        // 滑动中立刻停止计时
                        playTimer.cancel()
                    }
                }

                // Takes the first fully visible cell as the start of the row, releases every
                // tracked player unless that start is already playing, restarts the retention
                // timer, and plays the start cell and its neighbour.
                private fun checkFiledAndLoadImages(recyclerView: RecyclerView) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    // At the bottom, the row start comes from the last fully visible cell. With 10
                    // items, last index 9 is odd and becomes 8, so cells 8 and 9 play. With 9
                    // items, last index 8 is even and becomes 6, so cells 6 and 7 play.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                        // 滑到底部时，以最后一行的第一个位置作为起始播放位置
                        if (lastVisibleItem % 2 == 0) {
                            lastVisibleItem -= 2
                        } else {
                            lastVisibleItem -= 1
                        }
                        firstVisibleItem = lastVisibleItem
                    }
                    //当前位置不在播放列表中，释放之前的视频
                    if (!playingTags.contains(firstVisibleItem.toString())) {
                        //释放之前的视频
                        val iterator = playingTags.iterator()
                        while (iterator.hasNext()) {
                            val tag = iterator.next()
                            val videoView = VideoViewManager.instance().get(tag)
                            // 保存播放进度
                            if (Integer.parseInt(tag) < videoAdapter.data.size) {
                                videoAdapter.getItem(Integer.parseInt(tag)).appInfoEntity?.app?.let {
                                    // Progress is keyed by app id rather than position, and
                                    // startPlay reads it back when that app's cell plays again.
                                    playPositions[it.id] = videoView.currentPosition.toInt()
                                }
                            }
                            VideoViewManager.instance().releaseByTag(tag)
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that removing from the list inside
                            // the loop would throw.
                            iterator.remove()  // 使用迭代器的remove方法
                        }
                    }

                    // Ids not yet reported from the previous row are dropped, so only videos
                    // started from this stop can count as displayed.
                    pendingAppIds.clear()
                    // 重新开始计时
                    playTimer.cancel()
                    playedAppIds.clear()
                    playTimer.start()
                    // The bounds check also covers an empty grid, where the layout manager reports
                    // -1 for no fully visible cell.
                    if (firstVisibleItem >= 0 && firstVisibleItem < videoAdapter.data.size) {
                        startPlay(firstVisibleItem)
                        videoAdapter.data[firstVisibleItem].let { video ->
                            if (video.dataType != DataType.SUBJECT) {
                                video.appInfoEntity?.app?.let { app ->
                                    playedAppIds.add(app.id)
                                }
                            }
                        }
                    }
                    if (firstVisibleItem >= 0 && firstVisibleItem + 1 < videoAdapter.data.size) {
                        startPlay(firstVisibleItem + 1)
                        videoAdapter.data[firstVisibleItem + 1].let { video ->
                            if (video.dataType != DataType.SUBJECT) {
                                video.appInfoEntity?.app?.let { app ->
                                    playedAppIds.add(app.id)
                                }
                            }
                        }
                    }
                }
            })
        }
        //热门推荐列表
        baseBinding?.recommendRecycler?.apply {
            layoutManager = LinearLayoutManager(this@GameShortVideoFragment.context)
            // Turned off so this list scrolls along with the enclosing scroll container instead of
            // on its own.
            isNestedScrollingEnabled = false
            adapter = recommendAdapter
        }

        //标签列表
        baseBinding?.tagRecycler?.apply {
            setLinearLayout()
            addDivider(ContextCompat.getColor(BaseApplication.getBaseApplication(), R.color.translate),
                intToPx(8))
            adapter = tagAdapter
        }
        videoAdapter.detailListener = {  // 定义一个lambda表达式，接收一个AppInfoEntity对象作为参数
            val bundle = Bundle().apply { // 创建一个Bundle对象
                // 创建一个Bundle对象，用于存放跳转时需要携带的数据
                // 在Bundle中存放一个布尔值，键为AppConstants.gameShortVideoFlagKey
                putBoolean(AppConstants.gameShortVideoFlagKey, true)
                // 在Bundle中存放一个字符串值，键为AppConstants.appDetailBehaviorKey
                putString(AppConstants.appDetailBehaviorKey, "app_detail")
            }
            // 调用PageJumpUtil的openPage方法跳转到指定页面
            PageJumpUtil.openPage(context, it.app?.jumpUrl, bundle)
        }

        // Only ids still in pendingAppIds are reported. A video that fires this callback again, or
        // whose id was cleared by a newer scroll stop, is not reported twice.
        videoAdapter.playListener = {  // 定义一个lambda表达式，接收一个AppInfoEntity对象作为参数
            it.app?.id?.let { appId ->
                if (pendingAppIds.contains(appId)) {
                    viewModel.reportDisplayApp(appId)

                    Statistics.bi(context, "游戏库视频展现", it.app?.name)
                    pendingAppIds.remove(appId)
                }
            }
        }

        // Forwards an app id from the adapter to the view model as a download report.
        videoAdapter.appIdListener = {
            viewModel.reportDownloadApp(it)
        }

        //标签点击
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            val item = tagAdapter.getItem(position)
            // A click on the tag that is already selected does nothing.
            if (!item.selected) {
                releaseAllVideos()//释放之前播放的视频
                item.selected = true
                // selectedTag moves to the clicked item only when the old selection is present in
                // the strip. The feature choice is left as it is, and its id stays in the view
                // model.
                if (tagAdapter.data.any { it.targetId == selectedTag?.targetId }) {
                    tagAdapter.data.find { it.targetId == selectedTag?.targetId }?.selected = false
                    selectedTag = item
                }
                viewModel.gameTagId = selectedTag?.targetId ?: 0
                loadFirstPage()
                tagAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 请求数据
     */
    private fun loadFirstPage() {
        // The gameList observer tests pageNum == 1 to replace the list instead of appending, so
        // the page must be reset before the request.
        viewModel.pageNum = 1  // 重置页码
        // The loading layout is shown as the adapter's empty view after the old items are cleared.
        showLoadingView()     // 显示加载视图
        viewModel.gameList("gameVideoLibrary") // 加载游戏列表
    }

    /**
     * Also forgets saved progress, so videos started after a filter change, a refresh or a
     * destroyed view begin at 0.
     */
    private fun releaseAllVideos() {
        playingTags.forEach {
            if (it.isNotEmpty()) {
                VideoViewManager.instance().releaseByTag(it)
            }
        }
        playingTags.clear()
        playPositions.clear()  // 清空播放进度记录
    }

    private fun resetTagStatus() {
        // Clears only the flag of the strip entry that matches the current selectedTag; call it
        // before selectedTag is replaced.
        tagAdapter.data.find { it.tagType == TagType.TAG && it.targetId == selectedTag?.targetId }?.selected = false
    }

    /**
     * Moves the new tag to index 1 and puts the feature right after it. Example: strip [A,B,F,C]
     * with C chosen and feature G. C at 3 is removed, giving [A,B,F], and inserted at 1, giving
     * [A,C,B,F]. The old feature F is removed, giving [A,C,B], and G is inserted at 2, giving
     * [A,C,G,B].
     */
    private fun updateTagList(
        newSelectedTag: GameShortTagEntity?,
        newSelectedFeature: GameShortTagEntity?,
    ) {
        val selectedTagIndex = tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && it.targetId == newSelectedTag?.targetId }
        // A tag already at index 0 stays first and is only marked selected.
        if (selectedTagIndex == 0){
            tagAdapter.data.firstOrNull()?.selected = true
        }

        if (selectedTagIndex > 0) {
            tagAdapter.removeAt(selectedTagIndex)
            if (newSelectedTag != null){
                newSelectedTag.selected = true
                if (tagAdapter.data.size > 1){
                    tagAdapter.addData(1, newSelectedTag)
                }else{
                    // With at most one entry left, the tag is appended, because index 1 may not
                    // exist.
                    tagAdapter.addData(newSelectedTag)
                }
            }
        }

        // 删除旧的特性标签（如果存在）
        val newSelectedTagIndex = tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && it.targetId == newSelectedTag?.targetId }
        // Only the first FEATURE entry is removed. The strip holds at most one, because the
        // homeData observer builds a fresh list and this method removes the old feature before
        // adding a new one.
        val selectedFeatureIndex = tagAdapter.data.indexOfFirst { it.tagType == TagType.FEATURE }
        if (selectedFeatureIndex > -1) {
            tagAdapter.removeAt(selectedFeatureIndex)
        }
        // 在目标标签下方插入新的特性标签
        if (newSelectedFeature != null && newSelectedFeature.targetId != 0L) {
            if (tagAdapter.data.size > newSelectedTagIndex + 1){
                tagAdapter.addData(newSelectedTagIndex + 1, newSelectedFeature)
            }else{
                tagAdapter.addData(newSelectedFeature)
            }
        }
    }

    /**
     * Null arguments clear the fragment fields but leave the matching view-model id at its
     * previous value.
     */
    private fun updateViewModel(
        selectedTag: GameShortTagEntity?,
        selectedFeature: GameShortTagEntity?,
    ) {
        this@GameShortVideoFragment.selectedTag = selectedTag
        this@GameShortVideoFragment.selectedFeature = selectedFeature
        selectedTag?.let { viewModel.gameTagId = it.targetId }
        selectedFeature?.let { viewModel.featurePropertyId = it.targetId }
    }

    /**
     * 加载
     */
    private fun loadMore() {
        // Re-enables load more, which refresh turns off while the header data reloads.
        videoAdapter.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadNextPage()
    }

    /**
     * 页面状态管理器
     */
    private fun onLoadOnClick() {
        // The reload click shows the loading state and runs the same path as pull-to-refresh.
        this.loadService = LoadSir.getDefault()
            .register(
                baseBinding?.refreshLayout,
                Callback.OnReloadListener {
                    loadService?.showCallback(LoadingCallback::class.java)
                    refresh()
                })
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        releaseAllVideos()  // 释放所有视频
        // Load more stays off until setEmptyView or loadMore turns it back on, so no page request
        // runs during the reload.
        videoAdapter.loadMoreModule?.isEnableLoadMore = false
        viewModel.reloadHomeData()
    }

    /**
     * header数据请求
     */
    private fun requestData() {

        loadService?.showCallback(LoadingCallback::class.java)

        // The header result arrives in the homeData observer, which ends by calling loadFirstPage;
        // the video list is therefore requested only after the tags are known.
        viewModel.homeData()

        val required = PublicParamsUtils.getPublicParams(context)
        // Public request parameters are fetched from the context and sent along with the
        // hot-keyword request, whose result fills the search hint.
        viewModel.getKeyWord(required)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        videoAdapter.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            // Load more is enabled again even on an empty list, which undoes the flag set by
            // refresh.
            loadMoreModule?.isEnableLoadMore = true
        }
    }
    
    /**
     * 初始化状态栏
     */
    private fun setStatusBar() {
        context?.let {
            baseBinding?.statusBarFix?.let {
                it.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_FFFFFF))
                // Gives the statusBarFix spacer a white background and the status bar's height.
                it.layoutParams = createStatusBarParams()
            }
        }
    }
    
    private fun showLoadingView() {
        baseBinding?.recycler?.let { binding ->
            val loadingView =
                layoutInflater.inflate(R.layout.view_default_page_loading, binding.parent as ViewGroup, false)
            // The view is inflated against the grid's parent but not attached, since the adapter
            // attaches it as its empty view.
            setEmptyView(loadingView)
        }
    }

    /**
     * Plays the cell at a position only if its view holder exists, and records its app id for the
     * display report.
     */
    private fun startPlay(position: Int) {
        // This is null for a position that is not laid out, and in that case nothing plays or is
        // recorded.
        val viewHolder: BaseViewHolder? = baseBinding?.recycler?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
        viewHolder?.let { holder ->
            val item = videoAdapter.getItem(position)
            item.appInfoEntity?.app?.let {
                pendingAppIds.add(it.id)
            }
            // The resume point saved when this app's cell was released after a scroll, or 0 when
            // there is none, for example after releaseAllVideos.
            val playPos = item.appInfoEntity?.app?.id?.let { playPositions[it] } ?: 0
            val player = videoAdapter.playMediaAt(holder, item, playPos)
            // Only VideoView players are registered with the manager, and each position only once,
            // which keeps playingTags free of duplicates.
            if (!playingTags.contains(position.toString()) && player != null && player is VideoView) {
                playingTags.add(position.toString())
                VideoViewManager.instance().add(player, position.toString())
            }
        }
    }

    /**
     * Shows the unread message count on the badge view next to the message icon.
     */
    fun setMessageBadge(msgNum: Int?) {
        baseBinding?.unreadCountText?.let {
            it.setBadgeCountAndPost(msgNum)
        }
    }

    /**
     * Casts the download payload to AppInfo so the adapter can update the matching item's
     * progress; the method returns 0 in every case.
     */
    override fun updateProgress(obj: Any?): Int {
        videoAdapter.updateProgress(obj as AppInfo)
        return 0
    }

    /**
     * Refreshes the affected item and the download entry icon after an app is deleted.
     */
    override fun handleAppDelete(obj: Any?) {
        videoAdapter.notifyAppInfoChanged(obj as AppInfo)
        initStateView()
    }

    /**
     * Handles a download exception the same way as a deletion: it refreshes the item and the
     * download entry.
     */
    override fun handleExcption(obj: Any?) {
        videoAdapter.notifyAppInfoChanged(obj as AppInfo)
        initStateView()
    }

    /**
     * Hooks up three observers: header data (tags, recommendations, filter), the paged video list,
     * and the search hint keywords.
     */
    override fun observe() { // 定义一个名为observe的函数
        // A header result is shown only when both its content and its filter data are present.
        // Otherwise a non-null result shows the empty page, and a null result shows the no-network
        // or error page.
        viewModel.homeData.observe(viewLifecycleOwner) {  // 观察homeData的变化
            baseBinding?.refreshLayout?.q()
            if (it != null) {  // 如果it不为空
                if (it.dataHomeContent != null && it.filterCircleEntity != null) { // 如果dataHomeContent和filterCircleEntity不为空
                    loadService?.showSuccess()  // 显示成功状态
                    // An empty or missing template list leaves the recommendation list as it was.
                    if (it.dataHomeContent?.templates?.size ?: 0 > 0) {  // 如果templates的大小大于0
                        it.dataHomeContent?.let { dataHomeContentEntity ->  // 如果dataHomeContent不为空
                            dataHomeContentEntity.templates?.let { templates ->  // 如果templates不为空
                                this.context?.let { it1 ->  // 获取上下文
                                    val newList = HomeMultipleTypeModel.transformTemplatesDatas(  // 转换模板数据
                                        it1, templates
                                    )
                                    recommendAdapter.setNewInstance(newList)  // 设置新实例
                                }
                            }
                        }
                    }

                    //短视频筛选条件
                    it.filterCircleEntity?.let { it ->
                        filterPopup?.setFilterCriteria(it)
                        // 构建标签
                        val tagEntities = mutableListOf<GameShortTagEntity>()
                        //缓存浏览记录
                        it.recentVisits?.forEach { visit ->
                            tagEntities.add(
                                GameShortTagEntity(
                                    tagType = visit.tagType(),
                                    targetId = visit.targetId,
                                    targetName = visit.targetName
                                )
                            )
                        }
                        // Recent visits are serialised to JSON and stored under this key on every
                        // header load, replacing the previous value.
                        MmkvStore.put("game_short_video_recent_visits", GsonUtils.toJson(tagEntities))
                        //如果筛选的gameTags id列表中，不包含上次选择的tag, 则默认选择第一个
                        if (!it.gameTags.isNullOrEmpty()){
                            // A previous tag that is no longer offered is replaced by the first
                            // offered tag; the feature below follows the same rule. A login event
                            // clears both, so the first entries are chosen after it.
                            if (!it.gameTags!!.map { it.id }.contains(selectedTag?.targetId)){
                                it.gameTags?.firstOrNull()?.let {
                                    selectedTag = GameShortTagEntity(tagType = TagType.TAG, targetId = it.id, targetName = it.name ?: "", selected = true)
                                }
                            }
                        }
                        if (!it.featureProperties.isNullOrEmpty()){
                            if (!it.featureProperties!!.map { it.id }.contains(selectedFeature?.targetId)){
                                it.featureProperties?.firstOrNull()?.let {
                                    selectedFeature = GameShortTagEntity(tagType = TagType.FEATURE, targetId = it.id, targetName = it.name ?: "", selected = true)
                                }
                            }
                        }
                        //构建游戏标签
                        if (!it.gameTags.isNullOrEmpty()) {
                            // 构建游戏标签列表
                            val gameTagList = mutableListOf<GameShortTagEntity>()
                            it.gameTags?.forEach { gameTag ->
                                gameTagList.add(GameShortTagEntity(TagType.TAG, gameTag.id, gameTag.name ?: "", gameTag.id == selectedTag?.targetId))
                            }
                            // 选中标签的index
                            var selectedTagIndex = gameTagList.indexOfFirst { it.targetId == selectedTag?.targetId }
                            // A selection past index 1 is moved to index 1. For example, tags
                            // [A,B,C,D] with D selected become [A,D,B,C], and feature F then goes
                            // to index 2, giving [A,D,F,B,C]. A selection at 0 or 1 stays in
                            // place.
                            if (selectedTagIndex > 1){
                                gameTagList.removeAt(selectedTagIndex)
                                selectedTagIndex = if (gameTagList.size > 1) 1 else gameTagList.size
                                selectedTag?.let {  gameTagList.add(selectedTagIndex, it)}
                            }
                            // 如果有选择的特性标签
                            if (selectedFeature != null && selectedFeature?.targetId != 0L && selectedTagIndex >= 0) {
                                // 插入特性标签到游戏标签下方
                                selectedFeature?.let { featureTag ->
                                    gameTagList.add(selectedTagIndex + 1, GameShortTagEntity(TagType.FEATURE, featureTag.targetId, featureTag.targetName, true))
                                }
                            }
                            // 滚动到标签列表最前面
                            baseBinding?.tagRecycler?.scrollToPosition(0)
                            tagAdapter.setNewInstance(gameTagList)
                        }
                    }

                    // These ids are set even when gameTags is empty, in which case a null
                    // selection becomes 0.
                    viewModel.gameTagId = selectedTag?.targetId ?: 0
                    viewModel.featurePropertyId = selectedFeature?.targetId ?: 0
                    loadFirstPage()

                } else {  // 如果不满足条件
                    LoadStatusHelper.showEmptyWithText(
                        loadService,
                        "暂无数据",
                        R.drawable.no_data_page
                    )
                }
            } else {  // 如果it为空
                //网络异常处理
                if (!NetworkUtils.isNetworkAvailable()) {  // 如果网络不可用
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {  // 如果网络可用
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }

        // Every result first ends the load-more spinner. Then page 1 replaces the list or shows a
        // placeholder, and later pages append or mark the load as failed.
        viewModel.gameList.observe(viewLifecycleOwner) {
            videoAdapter.loadMoreModule?.loadMoreComplete()
            if (it != null) {  // 如果it不为空
                if (viewModel.pageNum == 1) {
                    // 第一页，替换数据
                    val videoItems = toVideoEntities(it)
                    //单独处理专题
                    val subject = viewModel.subject
                    // The subject card is inserted only when no tag or feature is chosen. Its
                    // location is 1-based: location 3 inserts at index 2, and if the list has only
                    // 2 items, the card is appended instead.
                    if (subject != null && subject.location > 0 && (selectedTag?.targetId ?: 0L) == 0L && (selectedFeature?.targetId ?: 0L) == 0L) {  // 如果subject的location大于0
                        val insertIndex = subject.location - 1  // 计算插入的位置
                        if (insertIndex < videoItems.size) {
                            videoItems.add(insertIndex, GameShortVideoEntity(subject = subject))  // 在指定的位置插入游戏短视频实体
                        } else {
                            videoItems.add( GameShortVideoEntity(subject = subject))  // 在列表末尾插入游戏短视频实体
                        }
                    }

                    if (videoItems.isNotEmpty()) {
                        videoAdapter.setNewInstance(videoItems)

                        // startPlay finds nothing to play until the new cells are bound, hence the
                        // 500 ms wait. The retention timer starts only if the fragment is still
                        // resumed by then.
                        baseBinding?.recycler?.postDelayed({
                            // 延迟后开始播放前两个视频
                            playTimer.cancel()
                            playedAppIds.clear()
                            if (isResumed) playTimer.start()
                            if (videoAdapter.data.size > 0) {
                                startPlay(0)
                                videoAdapter.data[0].let { video ->
                                    if (video.dataType != DataType.SUBJECT) {
                                        video.appInfoEntity?.app?.let { app ->
                                            playedAppIds.add(app.id)
                                        }
                                    }
                                }
                            }
                            if (videoAdapter.data.size > 1) {
                                startPlay(1)
                                videoAdapter.data[1].let { video ->
                                    if (video.dataType != DataType.SUBJECT) {
                                        video.appInfoEntity?.app?.let { app ->
                                            playedAppIds.add(app.id)
                                        }
                                    }
                                }
                            }
                        }, 500)
                    } else {
                        // An empty first page shows the no-data layout in place of the grid.
                        baseBinding?.recycler?.let { binding ->
                            val inflater = LayoutInflater.from(activity)
                            val loadingView =
                                inflater.inflate(R.layout.view_default_page_no_data, binding.parent as ViewGroup, false)
                            setEmptyView(loadingView)
                        }
                    }
                } else {  // 如果不是第一页
                    videoAdapter.addData(toVideoEntities(it))  // 向适配器添加数据
                }

            } else {  // 如果it为空
                if (viewModel.pageNum == 1) {
                    // A failed first page shows the network error layout with a retry button when
                    // offline, and the no-data layout otherwise. A failed later page only marks
                    // load more as failed.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        baseBinding?.recycler?.let { binding ->
                            val inflater = LayoutInflater.from(activity)
                            val errorView = inflater.inflate(R.layout.view_default_page_net_work_error, binding.parent as ViewGroup, false)
                            setEmptyView(errorView)
                            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                                .setOnClickListener { loadFirstPage() } // 点击重新加载
                        }
                    } else {
                        baseBinding?.recycler?.let { binding ->
                            val inflater = LayoutInflater.from(activity)
                            val loadingView =
                                inflater.inflate(R.layout.view_default_page_no_data, binding.parent as ViewGroup, false)
                            setEmptyView(loadingView)
                        }
                    }
                } else {
                    videoAdapter.loadMoreModule?.loadMoreFail()
                }
            }
            // A page of exactly 10 is treated as full, and loading starts 6 items before the end.
            // A shorter page ends paging; when the whole list has fewer than 6 items, the end
            // footer is also hidden by passing true.
            if (it != null) {  // 如果it不为空
                if (it.size < 10) {  // 如果it的大小小于10
                    if (videoAdapter.data.size < 6) {
                        videoAdapter.loadMoreModule?.loadMoreEnd(true)
                    }else{
                        videoAdapter.loadMoreModule?.loadMoreEnd(false)
                    }
                }else if (it.size == 10){
                    videoAdapter.loadMoreModule?.preLoadNumber = 6
                }
            }

        }

        // Picks one keyword at random on each delivery and shows it as the search hint.
        viewModel.keyWords.observe( this@GameShortVideoFragment  ) {  // 观察keyWords的变化
            if (it != null) {  // 如果it不为空
                if (it.size > 0) {  // 如果it的大小大于0
                    var newInt = Random().nextInt(it.size)  // 生成一个随机数
                    baseBinding?.searchText?.setText(it[newInt]?.word)  // 设置搜索文本
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the players and saved progress together with the view, so no registered player
        // outlives it.
        releaseAllVideos() // 在视图销毁时释放所有视频
    }

    /**
     * 切换游戏状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        // Any download event refreshes the download icon and its red point.
        initStateView()
    }
    /**
     * 刷新下载入口状态
     */
    private fun initStateView() {
        DownloadStateHelper.refreshDownloadViews(downloadView = baseBinding?.downloadIcon, redPointView = baseBinding?.downloadRedPoint)
    }

    /**
     * Stops the retention timer, so time spent away does not count, and pauses each registered
     * player without releasing it.
     */
    override fun onPause() {
        super.onPause()
        playTimer.cancel()
        playingTags.forEach {
            if(it.isNotEmpty()){
                val videoView: BaseVideoView<*>? = VideoViewManager.instance().get(it)
                if(videoView != null){
                    videoView.pause()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts from a full 2 seconds for the row that was showing, but only when
        // that row had reportable apps.
        if (playedAppIds.isNotEmpty()) playTimer.start()
        playingTags.forEach {
            if(it.isNotEmpty()){
                val videoView: BaseVideoView<*>? = VideoViewManager.instance().get(it)
                // A player in play state -1 is replayed; any other registered player is resumed
                // from where onPause left it.
                if (videoView != null && videoView.currentPlayState == -1){
                    videoView.replay(false)
                }else{
                    videoView?.resume()
                }
            }
        }
    }

    /**
     * As a sticky subscriber, this also receives a completion posted before registration. It
     * clears both choices, so the next header load falls back to the first tag and feature.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            selectedTag = null
            selectedFeature = null
            refresh()
        }
    }

    /**
     * An item with a non-empty video url becomes a VIDEO cell; anything else, including a missing
     * appVideo, becomes a CAROUSEL cell.
     */
    private fun toVideoEntities(dataList: List<AppInfoEntity>): MutableList<GameShortVideoEntity> {
        // 使用 map 直接创建并返回新的列表
        return dataList.map { entity ->
            if (!entity.appVideo?.url.isNullOrEmpty()) {
                GameShortVideoEntity(dataType = DataType.VIDEO, appInfoEntity = entity)
            } else {
                GameShortVideoEntity(dataType = DataType.CAROUSEL, appInfoEntity = entity)
            }
        }.toMutableList()  // 将列表转换为 MutableList，符合要求的返回类型
    }



}
