/*
 * Shows a paged, pull-to-refresh list of template sections fetched by page code, with the title
 * and page code taken from the launching intent. Lifecycle hooks set up the action bar and
 * adapter. loadData then shows a loading view and calls refreshData, which resets paging to page 1
 * before loadHomeData asks the view model for that page. Each result replaces the list, appends to
 * it, or swaps in a loading, no-data or error view, while noMoreData and pageNum decide which page
 * the next load-more requests. Separately, category-change events fetch app lists for one adapter
 * position, and download callbacks keep item progress and the action bar download indicator in
 * step.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.AppInfoCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.StandAloneCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityOfficialStandAloneBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.OfficialStandAloneVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PublicParamsUtils
import common.isActivityInvalid
import app.event.DownloadEvent
import app.install.DownloadStateHelper
import app.listener.NoDoubleClickListener
import app.loadmore.LoadMoreUtils
import utils.MapUtils
import app.util3.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 精品单机页面
 * 通过intent参数控制显示内容：
 * - pageCode: 页面编码
 * - title: 页面标题
 */
class OfficialStandAloneActivity :
    BaseObserverFragmentActivity<ActivityOfficialStandAloneBinding>() {

    /**
     * Both viewModel and adapter are nullable and are used only through safe calls or null checks,
     * so calls made before initViewModel or setupAdapter do nothing.
     */
    private var viewModel: OfficialStandAloneVM? = null
    private var adapter: HomeMultipleItemRvAdapter? = null
    /** 为true时加载更多不递增页码，重试当前页 */
    private var noMoreData: Boolean = false
    /** 页面编码 */
    private var pageCode = "singleGame"
    /** 页面标题 */
    private var title = "精品单机"

    /**
     * The page the next loadHomeData sends; refreshData resets it to 1 and loadNextPage advances
     * it unless noMoreData is set.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_official_stand_alone

    override fun initView() {
        //获取传递的参数
        title = intent.getStringExtra("title") ?: "精品单机"
        // Both fallbacks match the field initializers, so a missing extra leaves the defaults
        // unchanged.
        pageCode = intent.getStringExtra("pageCode") ?: "singleGame"

        initActionBar()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.refreshLayout?.i {
            refreshData()
        }
        setupAdapter()
    }



    private fun setupAdapter() {
        adapter = HomeMultipleItemRvAdapter(500, null)
        // Load-more triggers go only through loadNextPage, which decides whether to advance the
        // page or retry the current one.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.enable(it) }
        binding?.recyclerView?.adapter = adapter
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(OfficialStandAloneVM::class.java)
    }

    /**
     * 显示加载视图并从第一页重新加载
     */
    override fun loadData() {
        showLoadingView()
        refreshData()
    }

    /**
     * 加载当前页的模板数据
     */
    fun loadHomeData() {
        val map = PublicParamsUtils.buildParams(this)
        map["appVersion"] = ChannelUtils.getVersionCode(this).toString()
        map["pageNum"] = pageNum.toString()
        // The observer checks the page number in the local map, so it tells the first page from
        // later pages by the page actually requested, not by the pageNum field at delivery time.
        viewModel?.getStandAloneData(pageCode, map)?.observe(this) { result ->
            if (result == null) {
                // A null result on page 1 replaces the list with an error view. On a later page it
                // goes through finishLoadMoreEnd, which sets noMoreData so the next load-more
                // retries the same page.
                if (MapUtils.matchesEntry(map, "pageNum", "1")) {
                    showNetworkError()
                } else {
                    finishLoadMoreEnd()
                }
                return@observe
            }
            if (MapUtils.matchesEntry(
                    map,
                    "pageNum",
                    "1"
                )
            ) {
                // On page 1, non-empty templates replace the whole list and an empty or null list
                // shows the no-data view. On later pages, non-empty templates are appended and an
                // empty or null list ends load-more through finishLoadMoreSuccess.
                if (result.templates?.isNotEmpty() == true) {
                    result.templates?.let { setTemplates(true, it) }
                } else {
                    showNoDataView()
                }
            } else {
                if (result.templates?.isNotEmpty() == true) {
                    result.templates?.let { setTemplates(false, it) }
                } else {
                    finishLoadMoreSuccess()
                }
            }
        }
    }


    /**
     * 刷新或追加模板数据
     */
    fun setTemplates(sign: Boolean, templates: List<BmHomeNewTemplates>) {
        // Every delivered page clears noMoreData, so the following load-more moves on to the next
        // page; sign true swaps in new data, false appends after converting through
        // transformTemplatesDatas.
        noMoreData = false
        binding?.refreshLayout?.Q(true)
        if (adapter != null) {
            if (sign) {
                val testList = HomeMultipleTypeModel.transformTemplatesDatas(this, templates)
                adapter?.setNewInstance(testList)
            } else {
                if (templates.isNotEmpty()) {
                    val testList = HomeMultipleTypeModel.transformTemplatesDatas(this, templates)
                    adapter?.addData(testList)
                }
            }
            // Completes the load-more state in both branches; nothing at all runs when the adapter
            // is null.
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Progress is pushed to the adapter only for apps present in AppInfoCache, and the return
     * value is always 0.
     */
    override fun updateProgress(`object`: Any?): Int {
        val appInfo = `object` as AppInfo?
        if (appInfo != null && AppInfoCache.isCached(appInfo.getAppid())) {
            adapter?.updateProgress(appInfo)
        }
        return 0
    }

    override fun getClassName(): String {
        return title
    }

    /**
     * Unlike updateProgress and handleExcption, this passes a deleted app to the adapter without
     * the AppInfoCache check, after refreshing the action bar download state.
     */
    override fun handleAppDelete(`object`: Any?) {
        initDownStatus()
        val appInfo = `object` as AppInfo?
        if (appInfo != null) {
            adapter?.updateProgress(appInfo)
        }
    }

    override fun handleExcption(`object`: Any?) {
        initDownStatus()
        val appInfo = `object` as AppInfo?
        if (appInfo != null && AppInfoCache.isCached(appInfo.getAppid())) {
            adapter?.notifyAppInfoChanged(appInfo)
        }
    }

    // ==================== 分页逻辑 ====================

    private fun loadNextPage() {
        // Example: pageNum is 3 and page 3 came back null, so noMoreData is true; the next
        // load-more keeps 3, re-enables load-more and requests page 3 again.
        if (!noMoreData) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadHomeData()
    }

    /**
     * Runs when a later page returns no templates: it clears noMoreData and marks load-more as
     * ended.
     */
    private fun finishLoadMoreSuccess() {
        noMoreData = false
        binding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Runs when a later page returns null: it marks load-more as failed and holds the page number
     * for a retry.
     */
    private fun finishLoadMoreEnd() {
        noMoreData = true
        binding?.refreshLayout?.Q(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun refreshData() {
        pageNum = 1
        noMoreData = false
        // Load-more stays off while a refresh is in flight; loadNextPage and setEmptyState turn it
        // back on. Clearing typeIndexMap drops the per-position entries that addItems writes.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.typeIndexMap?.clear()
        loadHomeData()
    }

    // ==================== 分页逻辑 ====================

    // ==================== EventBus ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        // Any download event only refreshes the action bar download views.
        initDownStatus()
    }

    /**
     * 接收分类标题切换事件，请求对应模块的数据
     */
    @Subscribe
    fun onStandAloneCategoryTitleEvent(event: StandAloneCategoryTitleChangeEvent) {
        // Converts the event's paging values to strings for requestPage, which fetches app data
        // for that single adapter position.
        requestPage(
            this,
            event.position,
            event.pageNum.toString(),
            event.pageSize.toString(),
            event.dataId.toString()
        )
    }

    /**
     * 请求指定模块的数据
     */
    private fun requestPage(
        context: Context,
        adapterPosition: Int,
        pageNum: String,
        pageSize: String,
        dataSetId: String
    ) {
        val params = PublicParamsUtils.buildParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["dataId"] = dataSetId
        // Null and non-null results both reach addItems, with the paging values read back from
        // params so that a retry can reuse pageSize and dataId.
        viewModel?.getAnotherAppDataList(adapterPosition, params)?.observe(this) { result ->
            if (result == null) {
                addItems(
                    context,
                    adapterPosition,
                    params["pageNum"],
                    params["pageSize"],
                    params["dataId"],
                    null
                )
                return@observe
            }
            addItems(
                context,
                adapterPosition,
                params["pageNum"],
                params["pageSize"],
                params["dataId"],
                result
            )
        }
    }

    fun addItems(
        context: Context,
        adapterPosition: Int,
        pageNum: String?,
        pageSize: String?,
        dataSetId: String?,
        appInfoEntityList: List<AppInfoEntity>?
    ) {
        // A non-empty list refreshes the item at adapterPosition. An empty or null list on any
        // page other than "1" (null counts as other) resets that position's typeIndexMap entry to
        // 0 and requests page "1", falling back to pageSize "10" and dataId "0". An empty page 1
        // stops there. Example: page "4" returns nothing, so page "1" is requested; if that is
        // empty too, nothing more is sent.
        if (!ObjectUtils.isEmpty(appInfoEntityList)) {
            adapter?.refreshItem(adapterPosition, appInfoEntityList?.toMutableList())
        } else {
            if (pageNum == null || 1 != pageNum.toInt()) {
                adapter?.typeIndexMap?.put(adapterPosition, 0)
                //再重新请求网络
                requestPage(
                    context,
                    adapterPosition,
                    "1",
                    pageSize ?: "10",
                    dataSetId ?: "0"
                )
            }
        }
    }

    // ==================== EventBus ====================

    // ==================== UI 辅助方法 ====================

    private fun setEmptyState(emptyView: View) {
        // Removes the current items before installing emptyView and re-enables the load-more that
        // refreshData turned off.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    private fun showLoadingView() {
        val recyclerView = binding?.recyclerView ?: return
        // Returns early if the binding is gone; the view is inflated against the RecyclerView's
        // parent for layout params without being attached.
        val emptyView = layoutInflater
            .inflate(R.layout.view_default_page_loading, recyclerView.parent as ViewGroup, false)
        setEmptyState(emptyView)
    }

    private fun showNoDataView() {
        // Clears noMoreData so the first load-more after a later refresh advances normally.
        noMoreData = false
        binding?.refreshLayout?.Q(true)
        val recyclerView = binding?.recyclerView ?: return
        val emptyView = layoutInflater
            .inflate(R.layout.view_default_page_no_data, recyclerView.parent as ViewGroup, false)
        setEmptyState(emptyView)
    }

    private fun showNetworkError() {
        binding?.refreshLayout?.Q(false)
        // Nothing is inflated once isActivityInvalid reports the activity as invalid.
        if (isActivityInvalid(this)) {
            return
        }
        val recyclerView = binding?.recyclerView ?: return
        val emptyView: View
        // With no network the network-error layout is used, otherwise the load-failure layout.
        // Both look up the same retry button id, and both retry by showing the loading view and
        // refreshing from page 1.
        if (!NetworkUtils.isNetworkAvailable()) {
            emptyView = layoutInflater
                .inflate(R.layout.view_default_page_net_work_error, recyclerView.parent as ViewGroup, false)
            val reTryBtn = emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            reTryBtn?.setOnClickListener {
                showLoadingView()
                refreshData()
            }
        } else {
            emptyView = layoutInflater
                .inflate(R.layout.view_default_page_load_failure, recyclerView.parent as ViewGroup, false)
            val reTryBtn = emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            reTryBtn?.setOnClickListener {
                showLoadingView()
                refreshData()
            }
        }
        setEmptyState(emptyView)
    }

    // ==================== UI 辅助方法 ====================

    // ==================== ActionBar ====================

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleWithColor(title, R.color.black_000000)

        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        // Only the download manager button uses NoDoubleClickListener; the back and search buttons
        // use plain listeners.
        binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View?) {
                startActivity(
                    Intent(
                        this@OfficialStandAloneActivity,
                        DownloadManagerActivity::class.java
                    )
                )
            }
        })

        // Sets the download indicator once at startup; DownloadEvent, app delete and exception
        // callbacks call initDownStatus again later.
        initDownStatus()

        binding?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
        binding?.actionBar?.rightBtn2?.setOnClickListener {
            // The tracked event name is prefixed with the page title, so pages opened with
            // different titles report separate search events.
            EventTracker.TrackSender.send(this, "${title}_搜索", "搜索框搜索")
            val intent = Intent(this, BmSearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initDownStatus() {
        // Every download indicator update passes through here, with an action bar binding that may
        // be null.
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    // ==================== ActionBar ====================
}
