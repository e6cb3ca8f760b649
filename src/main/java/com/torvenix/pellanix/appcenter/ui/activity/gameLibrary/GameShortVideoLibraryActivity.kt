/*
 * Shows a two-column grid of game short videos filtered by one game tag and an optional feature
 * tag, and plays the videos that are on screen. loadData asks the view model for home data; its
 * observer picks the selected tags, rebuilds the tag strip, copies the tag ids into the view model
 * and calls loadVideos. The game list observer turns each result into a video or carousel item,
 * inserts a subject entry and starts the first two players. Started players are registered in
 * VideoViewManager under their adapter position as a string and kept in playingKeys. Tag changes,
 * refresh and destroy release them all.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.databinding.ActivityGameShortVideoLibraryBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameShortVideoAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.GameShortVideoTagAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.GameShortVideoVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.ext.setGridLayoutManager
import com.torvenix.pellanix.basecommons.ext.setItemDivider
import com.torvenix.pellanix.basecommons.ext.setLinearLayoutManager
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common2.LoadStatusHelper
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.ui.CustomLoadMoreView
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import app.event.DownloadEvent
import app.constants.AppConstants
import org.greenrobot.eventbus.ThreadMode
import app.util3.NetworkUtils
import popup.GameShortTagPop as GameShortVideoTagPop
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 游戏短视频库
 */
class GameShortVideoLibraryActivity : BaseObserverFragmentActivity<ActivityGameShortVideoLibraryBinding>(){
    /**
     * Read from the intent extras in initView. It is used as the action bar title, as the class
     * name and as the page label for click tracking.
     */
    private var title: String? = ""
    private val viewModel: GameShortVideoVM by viewModels()
    /**
     * Set by onLoadOnClick, which wraps refreshLayout with LoadSir. Until then, every
     * loadService?. call does nothing.
     */
    private var loadService: LoadService<*>? = null

    private val videoAdapter: GameShortVideoAdapter by lazy { GameShortVideoAdapter() }
    private val tagAdapter: GameShortVideoTagAdapter by lazy { GameShortVideoTagAdapter() }

    // ---------- 播放器管理 ----------
    // 已注册到 VideoViewManager 的播放器标签（列表位置）
    private val playingKeys = mutableListOf<String>()

    // ---------- 标签面板封装 ----------
    private var tagFilterPanel: GameShortVideoTagPop? = null

    // 当前选中的标签
    private var selectedTag: GameShortTagEntity? = null
    // 当前选中的特色标签
    private var selectedFeatureTag: GameShortTagEntity? = null

    // ==================== 生命周期回调 ====================

    override fun getClassName(): String?{
        return title
    }

    override fun getLayoutId(): Int{
        return R.layout.activity_game_short_video_library
    }

    /**
     * title must be read before initActionBar, because the action bar shows it. onLoadOnClick
     * registers loadService, which requestData and the observers later use.
     */
    override fun initView(){
        title = intent.extras?.getString("title")
        initActionBar()
        initTagFilter()
        initRecyclerView()
        onLoadOnClick()
        initDownStatus()
    }

    /**
     * Maps an app id to the player position saved when its player was released after a scroll.
     * playVideoAt passes the position back so the video continues from there, and falls back to 0.
     * releasePlayers clears the map, so a tag change or refresh starts every video from the
     * beginning.
     */
    private val playbackPositions = mutableMapOf<Int, Int>()
    /**
     * Holds the ids of apps whose video playVideoAt has started since the last scroll stop.
     * playListener reports each id once and then drops it.
     */
    private val visibleAppIds = mutableListOf<Int>()

    override fun loadData(){
        requestData()
    }

    /**
     * The two observers chain: a homeData result ends with loadVideos, whose gameList result fills
     * the grid.
     */
    override fun observe(){
        viewModel.homeData.observe(this, Observer{dataValue ->
            binding?.refreshLayout?.q()
            // A null value means the home request failed. Which callback is shown depends on
            // whether the device is currently connected.
            if (dataValue == null){
                if (!NetworkUtils.instance.isConnected()){
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else{
                    loadService?.showCallback(ErrorCallback2::class.java)
                }
                return@Observer
            }
            // Both the content and the filter criteria are required. If either is missing, the
            // page shows the empty state and no videos are requested.
            if (dataValue.dataHomeContent == null || dataValue.filterCircleEntity == null){
                LoadStatusHelper.showEmptyWithText(
                    loadService,
                    "暂无数据",
                    R.drawable.no_data_page
                )
                return@Observer
            }

            loadService?.showSuccess()

            // The panel receives the full criteria first, so it can offer every tag even though
            // the strip is rebuilt below.
            dataValue.filterCircleEntity?.let{filter ->
                tagFilterPanel?.setFilterCriteria(filter)
                // 保存最近访问到全局缓存
                val shortTags = mutableListOf<GameShortTagEntity>()
                filter.recentVisits?.forEach{visit ->
                    shortTags.add(GameShortTagEntity(visit.tagType(), visit.targetId, visit.targetName))
                }
                // The stored value is overwritten with the recent visits from each successful home
                // load.
                MmkvStore.instance.put("game_short_video_recent_visits", GsonUtils.toJson(shortTags))

                // 提取标签列表
                val account = filter.gameTags
                // A previous selection survives a reload only while its id is still in the new tag
                // list. For example, with tag 7 selected and ids [3, 7, 9] returned, tag 7 stays
                // selected. If the ids come back as [3, 9], tag 3 becomes selected.
                if (!account.isNullOrEmpty()){
                    // 当前标签不在列表中时选中第一个标签
                    if (selectedTag == null || account.find{it.id == selectedTag!!.targetId} == null){
                        account.firstOrNull()?.let{
                            selectedTag = GameShortTagEntity(TagType.TAG,it.id, it.name ?: "",true)
                        }
                    }
                }

                val featurePropertiesList = filter.featureProperties
                if (!featurePropertiesList.isNullOrEmpty()){
                    // 当前特色标签不在列表中时选中第一个特色标签
                    if (selectedFeatureTag == null || featurePropertiesList.find{it.id == selectedFeatureTag!!.targetId} == null){
                        featurePropertiesList.firstOrNull()?.let{
                            selectedFeatureTag = GameShortTagEntity(TagType.FEATURE,it.id, it.name ?: "",true)
                        }
                    }
                }

                val gameTags = filter.gameTags
                if (!gameTags.isNullOrEmpty()){
                    val shortTagList = mutableListOf<GameShortTagEntity>()
                    gameTags.forEach{
                        // Each tag is rebuilt as a new entity, and only the one matching
                        // selectedTag's id is flagged as selected.
                        shortTagList.add(GameShortTagEntity(TagType.TAG,it.id, it.name ?: "",selectedTag != null && it.id == selectedTag!!.targetId))
                    }
                    // 确定选中标签位置
                    var targetIndex = shortTagList.indexOfFirst{it.targetId == selectedTag?.targetId}
                    // 选中标签移到第二位
                    if (targetIndex > 1){
                        shortTagList.removeAt(targetIndex)
                        val index = if (shortTagList.size > 1){
                            1
                        } else{
                            shortTagList.size
                        }
                        selectedTag?.let{shortTagList.add(index,it)}
                        targetIndex = index
                    }
                    // 特色标签跟在选中标签之后
                    if (selectedFeatureTag == null || selectedFeatureTag!!.targetId != 0L){
                        if (targetIndex >= 0){
                            // 往移动位置的下一个插入特色选项
                            selectedFeatureTag?.let{
                                shortTagList.add(targetIndex + 1,GameShortTagEntity(TagType.FEATURE, it.targetId,it.targetName,true))
                            }
                        }
                    }
                    // The strip is scrolled back to the start so the moved selection at position 1
                    // is in view.
                    binding?.tagRecyclerView?.scrollToPosition(0)
                    tagAdapter.setNewInstance(shortTagList)
                }
            }

            // These ids must be set before loadVideos, which requests the list for them. The value
            // is 0 when no tag or feature is selected.
            viewModel.gameTagId = selectedTag?.targetId?.toLong() ?: 0L
            viewModel.featurePropertyId = selectedFeatureTag?.targetId?.toLong() ?: 0L

            // 加载视频
            loadVideos()
        })

        viewModel.gameList.observe(this, Observer{gameDataList ->
            videoAdapter.loadMoreModule.loadMoreComplete()

            if (gameDataList != null){
                // Page 1 replaces the grid, and later pages are appended. The subject entry and
                // autoplay are applied only on page 1.
                if (viewModel.pageNum == 1){
                    val entities = convertToVideoEntities(gameDataList)
                    entities.let{
                        val subject = viewModel.subject
                        // 添加专题数据
                        subject?.let{
                            // The subject is inserted only inside the current range. For example,
                            // with 8 entities, location 3 puts it at index 3 and shifts the rest
                            // down, while location 8 or beyond drops it. It is also skipped when
                            // its content is empty.
                            if (it.location in 0 until entities.size){
                                // 存在专题栏计算
                                if (!it.subjectContent.isNullOrEmpty()){
                                    entities.add(it.location, GameShortVideoEntity( it))
                                }
                            }
                        }

                    }
                    videoAdapter.setNewInstance(entities)

                    // 启动首页视频播放
                    binding?.recyclerView?.postDelayed({
                        if (videoAdapter.data.size > 0){
                            playVideoAt(0)
                        }
                        if (videoAdapter.data.size > 1){
                            playVideoAt(1)
                        }
                    },500L)
                } else{
                    val entities = convertToVideoEntities(gameDataList)
                    videoAdapter.addData(entities)
                }
            } else{
                // When page 1 fails, the grid is cleared and a default page is shown as the
                // adapter's empty view. The network error page's retry text reloads page 1 through
                // loadVideos. When a later page fails, only the load-more footer is marked as
                // failed.
                if (viewModel.pageNum == 1){
                    if (!NetworkUtils.instance.isConnected()){
                        binding?.recyclerView?.let{
                            val defaultPageView = LayoutInflater.from(this).inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false)
                            showEmptyView(defaultPageView)
                            val textView = defaultPageView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                            textView.setOnClickListener{loadVideos()}
                        }
                    } else{
                        binding?.recyclerView?.let{
                            val defaultPageView = LayoutInflater.from(this).inflate( R.layout.view_default_page_no_data,it.parent as ViewGroup,false)
                            showEmptyView(defaultPageView)
                        }
                    }
                } else{
                    videoAdapter.loadMoreModule.loadMoreFail()
                }
            }

            // 处理加载
            if (gameDataList != null){
                // This rule treats 10 items as a full page. A shorter page ends paging, and the
                // end footer is hidden (true) while the grid holds fewer than 6 entries, subject
                // included. For example, a first page of 4 ends with no footer, while a third page
                // of 3 on top of 20 shows the end footer. A full page sets preloading to start 6
                // items before the bottom.
                if (gameDataList.size < 10){
                    if (videoAdapter.data.size < 6){
                        videoAdapter.loadMoreModule.loadMoreEnd(true)
                    } else{
                        videoAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else if (gameDataList.size == 10){
                    videoAdapter.loadMoreModule.preLoadNumber = 6
                }
            }
        })
    }

    override fun onDestroy(){
        super.onDestroy()
        // 页面销毁时释放全部播放器
        releasePlayers()
    }

    /**
     * Any download event only redraws the download indicator on the action bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?){
        initDownStatus()
    }

    override fun onPause(){
        super.onPause()
        // 页面暂停时暂停视频播放
        for (position in playingKeys){
            if (position.length > 0) VideoViewManager.instance().get(position).pause()
        }
    }

    override fun onResume(){
        super.onResume()
        // 页面返回时恢复视频播放
        for (position in playingKeys){
            if (position.length > 0) VideoViewManager.instance().get(position).resume()
        }
    }

    /**
     * Progress updates are passed to the adapter's matching item. The return value is always 0
     * here.
     */
    override fun updateProgress(obj: Any?): Int{
        val info = obj as AppInfo?
        videoAdapter.updateProgress(info)
        return 0
    }

    /**
     * An app deletion refreshes that app's item and the action bar download indicator.
     */
    override fun handleAppDelete(obj: Any?){
        val info = obj as AppInfo?
        videoAdapter.notifyAppInfoChanged(info)
        initDownStatus()
    }

    /**
     * An exception refreshes that app's item and the action bar download indicator, the same way
     * as a deletion.
     */
    override fun handleExcption(obj: Any?){
        val info = obj as AppInfo?
        videoAdapter.notifyAppInfoChanged(info)
        initDownStatus()
    }

    @Subscribe
    override fun onEvent(event: AppDeleteEvent?){
        initDownStatus()
    }

    @Subscribe
    override fun onEvent(event: ExceptionEvent?){
        initDownStatus()
    }

    // ==================== UI/交互逻辑 ====================

    private fun initActionBar(){
        // The back button finishes the page, the right button opens download management, and the
        // second right button opens search.
        binding?.actionBar?.apply{
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener(::onBackClick)
            setMiddleTitleWithColor(title, R.color.black_000000)
            setRightBtnImage(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener(::onDownloadClick)
            setRightBtn2Resource(R.drawable.search_black)
            rightBtn2?.setOnClickListener(::onSearchClick)
        }
    }

    private fun initDownStatus(){
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    // ---------- 标签筛选面板 ----------
    private fun initTagFilter(){
        tagFilterPanel = GameShortVideoTagPop(this).apply{
            onConfirm = { tag, featureTag ->
                if (selectedTag != tag || selectedFeatureTag != featureTag){
                    releasePlayers()

                    // 删除之前选中的标签
                    var deselectedIndex: Int
                    // The old tag's chip is cleared by id and type. The feature chip is handled
                    // separately below.
                    selectedTag?.let{old ->
                        deselectedIndex = tagAdapter.data.indexOfFirst{it.tagType == TagType.TAG && it.targetId == old.targetId}
                        if (deselectedIndex >= 0) tagAdapter.data[deselectedIndex].selected = false
                    }
                    // 选中的标签在第一个位置时直接选中
                    var index = tagAdapter.data.indexOfFirst{it.tagType == TagType.TAG && it.targetId == tag?.targetId}
                    // A tag that is already first is only flagged as selected and is not moved.
                    if (index == 0){
                        tagAdapter.data[0].selected = true
                    }
                    // 清除已选中的标签
                    if (index > 0){
                        tagAdapter.removeAt(index)
                        // 显示选中标签
                        tag?.selected = true
                        if (tagAdapter.data.size > 1){
                            tag?.let{tagAdapter.addData(1, it)}
                        } else{
                            tag?.let{tagAdapter.addData(it)}
                        }
                    }
                    // The index is looked up again after the move. Here it is 1, or -1 when the
                    // tag is absent from the strip.
                    index = tagAdapter.data.indexOfFirst{it.tagType == TagType.TAG && it.targetId == tag?.targetId}
                    // 清除已选中的特色标签
                    val featureTagIndex = tagAdapter.data.indexOfFirst{it.tagType == TagType.FEATURE}
                    // Only the first feature chip is removed. In the example this gives [A, D, B,
                    // C].
                    if (featureTagIndex > -1) tagAdapter.removeAt(featureTagIndex)
                    // "不限"不显示
                    if (featureTag == null || featureTag.targetId == 0L){
                    } else{
                        // 把选中的插入到选中标签的后边
                        if (tagAdapter.data.size > (index + 1)){
                            featureTag?.let{tagAdapter.addData((index + 1), it)}
                        } else{
                            featureTag?.let{tagAdapter.addData(it)}
                        }
                    }
                    // 存储选中的标签
                    selectedTag = tag
                    // A null tag or feature leaves the matching view model id unchanged, because
                    // the lets below are skipped.
                    selectedFeatureTag = featureTag
                    // 标签id
                    tag?.let{viewModel.gameTagId = it.targetId.toLong()}
                    // 特色标签
                    featureTag?.let{viewModel.featurePropertyId = it.targetId.toLong()}
                    loadVideos()
                    // 刷新标签数据
                    binding?.tagRecyclerView?.scrollToPosition(0)
                    // removeAt and addData already notify their own changes. This full refresh
                    // covers the selected flags that were changed in place.
                    tagAdapter.notifyDataSetChanged()
                }
            }
            // A reset selects the first tag and first feature of the full criteria. It rebuilds
            // the strip from the tags alone, with no feature chip and no reordering. When the
            // criteria are null, the previous selection is kept but the strip is emptied.
            onReset = {filterCriteriaCollectionEntity ->
                releasePlayers()
                // 提取全部筛选的数据
                if (filterCriteriaCollectionEntity != null){
                    if (!filterCriteriaCollectionEntity.gameTags.isNullOrEmpty()){
                        val first = filterCriteriaCollectionEntity.gameTags?.first()
                        first?.let{
                            selectedTag = GameShortTagEntity(TagType.TAG, it.id, it.name ?: "",true)
                        }
                    }
                    if (!filterCriteriaCollectionEntity.featureProperties.isNullOrEmpty()){
                        val first = filterCriteriaCollectionEntity.featureProperties?.first()
                        first?.let{
                            selectedFeatureTag = GameShortTagEntity(TagType.FEATURE, it.id, it.name ?: "",true)
                        }
                    }
                }
                val shortTagList = mutableListOf<GameShortTagEntity>()
                if (filterCriteriaCollectionEntity != null){
                    filterCriteriaCollectionEntity.gameTags?.forEach{
                        shortTagList.add(GameShortTagEntity(TagType.TAG,it.id, it.name ?: "",selectedTag != null && it.id == selectedTag!!.targetId))
                    }
                }
                viewModel.gameTagId = selectedTag?.targetId?.toLong() ?: 0L
                viewModel.featurePropertyId = selectedFeatureTag?.targetId?.toLong() ?: 0L
                loadVideos()
                tagAdapter.setNewInstance(shortTagList)
            }
        }
        // The throttled click opens the panel under the action bar, preset with the current tag
        // and feature.
        binding?.tagMoreLayout?.setThrottledClickListener{
            tagFilterPanel?.showAsDropDown(binding?.actionBar, selectedTag, selectedFeatureTag)
        }
    }

    /**
     * This always requests page 1. showLoadingView clears the grid and shows the loading layout,
     * which the gameList observer later replaces.
     */
    private fun loadVideos(){
        viewModel.pageNum = 1
        showLoadingView()
        viewModel.gameList("shortVideoLibrary")
    }

    // ---------- RecyclerView ----------
    private fun initRecyclerView(){
        binding?.recyclerView?.apply{
            // The grid has two columns. The autoplay and bottom-row logic in the scroll listener
            // depends on this pairing of even and odd positions.
            setGridLayoutManager(2, false)

            videoAdapter.loadMoreModule.setOnLoadMoreListener {onLoadMore()}
            videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
            binding?.refreshLayout?.i{onRefresh(it)}
            binding?.refreshLayout?.J(false)

            // 给 RecyclerView 设置adapter
            adapter = videoAdapter

            // 添加 Scroll Listener，滚动停止后切换播放的视频
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                // Playback is switched only once scrolling stops, never while the list is moving.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int){
                    super.onScrollStateChanged(recyclerView, newState)
                    // 滚动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        var firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        var lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                        // 底部判断
                        if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1){
                            // 如果是偶数则往上拉两格,如果是奇数则向上拉一格
                            lastCompletelyVisibleItemPosition = if (lastCompletelyVisibleItemPosition % 2 == 0){
                                lastCompletelyVisibleItemPosition - 2
                            } else{
                                lastCompletelyVisibleItemPosition - 1
                            }
                            firstCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition
                        }

                        // If the new first position is already playing, the current players are
                        // kept. Otherwise each player's position is saved by app id and every
                        // player is released.
                        if (!playingKeys.contains(firstCompletelyVisibleItemPosition.toString())){
                            val iterator = playingKeys.iterator()
                            while (iterator.hasNext()){
                                val index = iterator.next()
                                // Saving is skipped for positions beyond the current data, but
                                // those players are still released and removed from the list.
                                if (index.toInt() < videoAdapter.data.size){
                                    val entity = videoAdapter.getItem(index.toInt())
                                    val videoView = VideoViewManager.instance().get(index)
                                    entity.appInfoEntity?.app?.id?.let{appId -> playbackPositions[appId] = videoView.currentPosition.toInt() }
                                }
                                VideoViewManager.instance().releaseByTag(index)
                                iterator.remove()
                            }
                        }
                        // The ids are cleared before replay, so playVideoAt adds back only the two
                        // videos now shown, and playListener can report them again.
                        visibleAppIds.clear()
                        if (firstCompletelyVisibleItemPosition < videoAdapter.data.size){
                            playVideoAt(firstCompletelyVisibleItemPosition)
                        }
                        if (firstCompletelyVisibleItemPosition + 1 < videoAdapter.data.size){
                            playVideoAt(firstCompletelyVisibleItemPosition + 1)
                        }
                    }
                }
            })
        }

        // ----- 设置标签adapter -----
        binding?.tagRecyclerView?.apply{
            // The tag strip is a horizontal list with transparent 8 dp dividers.
            setLinearLayoutManager()
            setItemDivider(ContextCompat.getColor(BaseApplication.getContext(), R.color.translate), 8.intToPx())
            adapter = tagAdapter
        }
        // A detail click opens the app's jump URL and marks the source page as app_detail.
        videoAdapter.detailListener = {
            val bundle = Bundle()
            bundle.putString(AppConstants.FROM_PAGE, "app_detail")
            PageJumpUtil.openPage(this, it.app?.jumpUrl, bundle)
        }
        // A display is reported only for ids that playVideoAt added. The id is then removed, so
        // repeat callbacks for the same app do not report again until playback starts it again.
        videoAdapter.playListener = { obj ->
            obj.app?.id?.let { appId ->
                if (visibleAppIds.contains(appId)) {
                    viewModel.reportDisplayApp(appId)
                    obj.app?.let { visibleAppIds.remove(it.id) }
                }
            }
        }
        // tag 点击事件
        tagAdapter.setOnItemClickListener(::onTagItemClick)
    }

    private fun showLoadingView(){
        binding?.recyclerView?.let{recyclerView ->
            val view = layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView.parent as ViewGroup, false)
            showEmptyView(view)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyView(view: View){
        videoAdapter.run{
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * An entry with a non-empty video URL becomes a video item, and every other entry becomes a
     * carousel item. The input order is kept.
     */
    private fun convertToVideoEntities(dataList: List<AppInfoEntity>): MutableList<GameShortVideoEntity>{
        val result = mutableListOf<GameShortVideoEntity>()

        for (info in dataList){
            // 有视频地址的显示视频，否则显示轮播图
            if (!info.appVideo?.url.isNullOrEmpty()){
                result.add(GameShortVideoEntity(DataType.VIDEO, info))
            } else{
                result.add(GameShortVideoEntity(DataType.CAROUSEL, info))
            }
        }
        return result
    }

    // ==================== 点击事件 ====================

    private fun onRetryClick(v: View?){
        loadService?.showCallback(LoadingCallback::class.java)
        reloadFirstPage()
    }

    private fun onRefresh(it: RefreshEvent){
        // 刷新数据
        reloadFirstPage()
    }

    private fun onLoadOnClick(){
        // The LoadSir wrapper covers refreshLayout. Its retry click shows the loading state and
        // reloads page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout){onRetryClick(it)}
    }

    /**
     * The result arrives in the homeData observer, which decides between an error, empty or
     * success state.
     */
    private fun requestData(){
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.homeData()
    }

    /**
     * Only an unselected chip reacts to a click. selectedTag switches to the clicked item only
     * when a previous selection exists and is still found in the strip. The feature selection and
     * its id are left as they are.
     */
    private fun onTagItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = tagAdapter.getItem(position)
        if (!item.selected){
            releasePlayers()
            item.selected = true
            selectedTag?.let{old ->
                val oldIndex = tagAdapter.data.indexOfFirst{it.targetId == old.targetId}
                if (oldIndex >= 0){
                    tagAdapter.data[oldIndex].selected = false
                    selectedTag = item
                }
            }
            viewModel.gameTagId = selectedTag?.targetId?.toLong() ?: 0L
            loadVideos()
            tagAdapter.notifyDataSetChanged()
        }
    }

    private fun onBackClick(v: View){
        finish()
    }

    private fun onDownloadClick(v: View){
        // The download manager is opened by class name.
        ActivityLauncher.startActivity2("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", this)
    }

    private fun onSearchClick(v: View){
        // 埋点
        EventTracker.helper.trackClick(this, title, getString(R.string.search_block))
        ActivityLauncher.startActivity2("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this)
    }

    private fun onLoadMore(){
        loadNextPage()
    }

    /**
     * Players are released and load more is disabled while the view model reloads. This stops
     * paging from starting while the new data is on its way.
     */
    private fun reloadFirstPage(){
        // 先释放播放器，再重新加载首页数据
        releasePlayers()
        videoAdapter.loadMoreModule.isEnableLoadMore = false
        viewModel.reloadHomeData()
    }

    private fun loadNextPage(){
        // Load more is re-enabled before the view model fetches the next page.
        videoAdapter.loadMoreModule.isEnableLoadMore = true
        viewModel.loadNextPage()
    }

    /**
     * Releases every registered player. It also drops all saved positions, so videos shown after a
     * tag change, refresh or destroy start from 0.
     */
    private fun releasePlayers(){
        for (position in playingKeys){
            if (position.length > 0){
                VideoViewManager.instance().releaseByTag(position)
            }
        }
        playingKeys.clear()
        playbackPositions.clear()
    }

    /**
     * Returns without doing anything when the item at this position has no laid-out holder. A
     * position is registered at most once, and only when the adapter returns a VideoView. Its app
     * id is still recorded for the display report.
     */
    private fun playVideoAt(index: Int){
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(index) as BaseViewHolder? ?: return
        val item = videoAdapter.getItem(index)
        item.appInfoEntity?.app?.let { visibleAppIds.add(it.id) }
        val savedPosition = item.appInfoEntity?.app?.id?.let{appId -> playbackPositions[appId] } ?: 0
        val videoView = videoAdapter.playMediaAt(holder, videoAdapter.getItem(index), savedPosition)
        if (!playingKeys.contains(index.toString())){
            if (videoView is VideoView){
                playingKeys.add(index.toString())
                VideoViewManager.instance().add(videoView, index.toString())
            }
        }
    }
}
