/*
 * Shows a paged list of hot-category entries for the category code passed in the intent, with
 * pull-to-refresh, load-more and full-screen status pages. First load, pull-to-refresh and retry
 * taps all go through reloadFirstPage, and scrolling goes through loadNextPage. Both end in
 * requestData, which calls viewModel.getHotClassifyList. Results come back through the
 * classifyList observer, which decides whether to replace or append the list, which status page to
 * show, and when load-more ends. The observer reads the shared pageNum to tell the first page from
 * later ones.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.common.ChannelUtils
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common2.LoadStatusHelper
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityHomeHotClassifyBinding
import com.torvenix.pellanix.appcenter.ui.adapter.HomeHotClassifyAdapter
import com.torvenix.pellanix.appcenter.vm.HomeHotClassifyVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 描述: 首页更多热门分类详情
 */
class HomeHotClassifyActivity: BmBaseActivity<ActivityHomeHotClassifyBinding>(),
    OnItemClickListener,
    OnRefreshListener{

    private var title:String = "热门分类"
    var viewModel: HomeHotClassifyVM? = null
    private var adapter: HomeHotClassifyAdapter? = null
    private var loadService: LoadService<Any?>? = null
    /**
     * Page index starting at 1. It must still hold the requested page when the response arrives,
     * because the observer uses it to choose between replacing and appending.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Set to true after a response with a null list and to false after any non-null list. Only
     * loadNextPage reads it.
     */
    private var hasReachedEnd = false
    private var pageCode:String?= null
    override fun getClassName(): String {
        return  "${title}列表页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_hot_classify
    }

    override fun initView() {
        title = intent.getStringExtra("title") as String
        // A missing extra becomes an empty string, which is passed unchanged to
        // getHotClassifyList.
        pageCode = intent?.getStringExtra("pageCode")?:""

        initActionBar()

        binding?.rcvPlays?.layoutManager = LinearLayoutManager(this)
        adapter = HomeHotClassifyAdapter(null)
        binding?.rcvPlays?.adapter = adapter

        // The status layer is registered before the first request, so the observer can show
        // loading, empty or error pages over the refresh layout.
        onLoadOnClick()
        binding?.srfvPlays?.J(false)
        binding?.srfvPlays?.i(this)
        adapter?.setOnItemClickListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.init(it) }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeHotClassifyVM::class.java)
    }

    override fun loadData() {
        reloadFirstPage()
    }
    /**
     * 加载重试点击事件监听
     */
    private fun onLoadOnClick() {
        // This runs when a status page is tapped. It switches to the loading page and restarts
        // from page 1.
        loadService = LoadSir.getDefault().register(binding?.srfvPlays) { _ ->
            loadService?.showCallback(
                LoadingCallback::class.java)
            reloadFirstPage()
        }
    }


    private fun requestData(){
        // The shared public parameters get paging and version entries added, while pageCode is
        // passed as a separate argument.
        val params = PublicParamsUtils.getPublicParams(this)
        params["pageNum"] = pageNum.toString()
        params["pgeSize"] = pageSize.toString()
        params["appVersion"] = ChannelUtils.getVersionCode(this).toString()
        viewModel?.getHotClassifyList(pageCode,params)
    }

    //重置并加载第一页
    private fun reloadFirstPage() {
        pageNum = 1
        requestData() // 加载第一页数据
    }

    /**
     * Example: page 2 fails, so the next call requests page 2 again. Once page 2 succeeds, the
     * following call requests page 3.
     */
    fun loadNextPage(){
        if (!hasReachedEnd){
            pageNum += 1 // 加载下一页
        }
        requestData()
    }

    private fun initActionBar() {
        binding?.bar?.setMiddleTitleAndColor(title, "#000000")
        binding?.bar?.setActionBarBackgroundColor("#ffffff")
        binding?.bar?.setBackBtnResource(R.drawable.back_black)
        binding?.bar?.backBtn?.setOnClickListener { finish() }
    }

    override fun observe() {
        viewModel?.classifyList?.observe(this,Observer{ categoryApps ->

            binding?.srfvPlays?.q()
            adapter?.loadMoreModule?.loadMoreComplete()
            val currentList = categoryApps ?: emptyList()

            // A null list counts as a failed request, not as data. hasReachedEnd is set so that the
            // next loadNextPage repeats the same page number.
            if(categoryApps != null){
                hasReachedEnd = false
                // The first page replaces the adapter data, so a refresh drops old items. Later
                // pages append, and an empty later page changes nothing.
                if (pageNum == 1) {
                    if (currentList.isEmpty()) {
                        // 首次加载后无数据
                        LoadStatusHelper.showEmptyWithText(loadService, "暂无活动", R.drawable.no_data_page)
                    } else {
                        loadService?.showSuccess()
                        adapter?.setList(currentList)
                    }
                } else {
                    if (currentList.isNotEmpty()) {
                        adapter?.addData(currentList)
                    }
                }
            }else{
                hasReachedEnd = true
                // A failed first page gets a full-screen page chosen by network availability. A
                // failed later page only marks the load-more footer as failed, so the loaded items
                // stay visible.
                if (pageNum == 1) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        loadService?.showCallback(NoNetworkCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback::class.java)
                    }
                } else {
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
            // 返回不足一页时结束加载更多
            if (categoryApps != null) {
                // Example: page 1 returns 4 items, fewer than 10 with fewer than 6 in total, so
                // loadMoreEnd(true) hides the end footer. If a later page brings the total to 13,
                // loadMoreEnd(false) keeps the footer shown.
                if(categoryApps.size < pageSize){
                    val data = adapter?.data
                    if (data != null && data.size >= 6){
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    }else{
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }
                }else if (categoryApps.size == pageSize) {
                    // A full page keeps load-more open, and the next page is requested once the
                    // list scrolls within 6 items of its end.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        // A pull-to-refresh restarts at page 1, and the observer then replaces the whole list.
        reloadFirstPage()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the activity's adapter field. Its name becomes the title of the
        // opened page, and its jumpUrl goes to PageJumpUtil.
        val item = this.adapter?.getItem(position)
        val bundle = Bundle()
        bundle.putString("title", item?.name)
        PageJumpUtil.openPage(this, item?.jumpUrl, bundle)
    }
}
