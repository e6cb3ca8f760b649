/*
 * Shows a paged, two-column staggered wall of posts loaded through HomeAmwayWallVM, with
 * pull-to-refresh, load-more, and full-screen loading, empty, error and no-network states.
 * initView builds the list, the LoadSir wrapper around the refresh layout and the listeners.
 * loadData, the LoadSir retry and onRefresh all go through reloadFirstPage, load-more goes through
 * loadNextPage, and both paths end in requestData. Results arrive later through the amwayWallData
 * observer, which reads the shared pageNum to decide whether a list replaces or extends the
 * adapter. reachedEnd, set by that observer, controls whether the next load-more request moves to
 * a new page.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityHomeAmwayWallBinding
import com.torvenix.pellanix.appcenter.ui.adapter.HomeAmwayWallAdapter
import com.torvenix.pellanix.appcenter.vm.HomeAmwayWallVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.weight.MediaGridInset
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ChannelUtils
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common2.LoadStatusHelper
import app.utils.ScreenUtils
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.loadmore.LoadMoreUtils
import app.constants.AppConstants
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.util3.NetworkUtils

/**
 * The activity is its own refresh listener and item-click listener, and both are registered in
 * initView.
 */
class HomeAmwayWallActivity : BmBaseActivity<ActivityHomeAmwayWallBinding>(), OnRefreshListener ,
    OnItemClickListener {
    var viewModel: HomeAmwayWallVM? = null

    //分页状态
    private var pageNum: Int = 1
    /**
     * pageSize is sent with each request and also compared with each returned list's size to tune
     * load-more in observe.
     */
    private val pageSize = 10
    private var loadService: LoadService<*>? = null
    private var adapter: HomeAmwayWallAdapter? = null
    /**
     * This is set to true after a null response. While it is true, loadNextPage requests the
     * current pageNum again instead of advancing it.
     */
    private var reachedEnd = false
    /**
     * pageCode is read once in initView from the launching intent and passed unchanged with every
     * request.
     */
    private var pageCode: String? = null
    override fun getClassName(): String {
        return getString(R.string.amway_wall)
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_home_amway_wall
    }

    override fun initView() {
        pageCode =intent?.getStringExtra("pageCode") ?: ""
        initActionBar()
        // 初始化 RecyclerView 布局
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not rearrange items to fill column gaps
        // by itself, so the scroll listener below forces span reassignment.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.addItemDecoration(MediaGridInset(2, ScreenUtils.dp2px(this, 8), true))
        // 滚动机制处理
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This clears cached span assignments on every scroll state change, so the next
                // layout pass recomputes which column each item goes in.
                layoutManager.invalidateSpanAssignments()
            }
        })
        // The adapter starts with no data. setList and addData in observe fill it.
        adapter = HomeAmwayWallAdapter(null)
        binding?.recyclerView?.adapter = adapter
        // This creates loadService, which observe uses to switch screens. Until it runs,
        // loadService is null and those safe calls do nothing.
        onLoadOnClick()
        binding?.refreshLayout?.J(false)
        binding?.refreshLayout?.i(this)
        adapter?.setOnItemClickListener(this)
        // Load-more requests go through loadNextPage, so they share pageNum and reachedEnd with
        // refresh.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.let { LoadMoreUtils.setup(it) }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeAmwayWallVM::class.java)
    }

    override fun loadData() {
        reloadFirstPage()
    }

    override fun observe() {
        viewModel?.amwayWallData?.observe(this) {
            binding?.refreshLayout?.q()
            // Load-more is marked complete for every response, null or not, before the result is
            // examined.
            adapter?.loadMoreModule?.loadMoreComplete()
            // A null list is treated as a failed load. On page 1 this shows the no-network or
            // error screen; on later pages it ends load-more.
            if (it == null) {
                reachedEnd = true
                if (pageNum == 1) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        loadService?.showCallback(NoNetworkCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {
                reachedEnd = false
                if (pageNum == 1) {
                    if (it.isEmpty()) {
                        // Only an empty first page shows the empty screen. An empty later page
                        // leaves the list unchanged.
                        LoadStatusHelper.showEmptyWithText(loadService, "暂无活动", R.drawable.no_data_page)
                    } else {
                        loadService?.showSuccess()
                        adapter?.setList(it)
                    }
                } else {
                    if (it.isNotEmpty()) {
                        adapter?.addData(it)
                    }
                }
            }
            // This tunes load-more from the size of the latest page. A full page of 10 turns
            // load-more on and preloads when 6 items remain. A short page turns load-more off once the list holds at least 6
            // items; for example, 10 items plus 4 gives 14, so it is disabled. With fewer than 6
            // items it stays on and shows the end state.
            it?.let { list ->
                if (list.size == pageSize) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    adapter?.loadMoreModule?.preLoadNumber = 6
                } else if (list.size < pageSize) {
                    if ((adapter?.data?.size ?: 0) >= 6) {
                        adapter?.loadMoreModule?.isEnableLoadMore = false
                    } else {
                        adapter?.loadMoreModule?.isEnableLoadMore = true
                        adapter?.loadMoreModule?.loadMoreEnd()
                    }
                }
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.amway_wall, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)

        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    private fun onLoadOnClick() {
        // This runs when the user taps a status screen. It shows the loading screen and restarts
        // from page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            reloadFirstPage()
        }
    }

    private fun requestData() {
        val params = PublicParamsUtils.getPublicParams(this)
        // The paging values are added as strings on top of the shared public parameters. For
        // example, after two successful load-more calls pageNum is 3, so "3" is sent.
        params["pageNum"] = pageNum.toString()
        params["pgeSize"] = pageSize.toString()
        params["appVersion"] = ChannelUtils.getVersionCode(this).toString()
        viewModel?.loadAmwayWallData(pageCode,params)
    }

    fun loadNextPage() {
        // For example, if the request for page 3 returned null, reachedEnd is true and the next
        // call requests page 3 again.
        if (!reachedEnd) pageNum++
        requestData()
    }
    private fun reloadFirstPage() {
        // pageNum is reset before the request, so observe treats the response as page 1 and
        // replaces the list instead of appending to it.
        pageNum = 1
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        reloadFirstPage()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads from the activity's adapter field rather than the parameter. A missing item
        // or post passes a null jumpUrl to openPage.
        val item = this.adapter?.getItem(position)
        val jumpUrl = item?.posts?.jumpUrl
        PageJumpUtil.openPage(this, jumpUrl, null)
    }
}
