/*
 * Drives an online-play recommendation list that first pages through template modules. Once the
 * last shown row is an end module, it switches to paging a plain app list keyed by a dataId.
 * lazyInit wires the views and calls refresh, which resets the page counters and failure flags and
 * then requests template page 1 through the view model. Each response is turned into adapter rows
 * by HomeMultipleTypeModel, and the adapter's load-more callback chooses the next request from the
 * last row. The page counters and failure flags are shared by both paging paths, so a failed page
 * is retried with the same number, and the loading, empty and error screens are all shown as the
 * adapter's empty view.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.databinding.FragmentPlayOnlineRecommendBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.PlayOnlineRecommendVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.ChannelUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils

/**
 * 在线游玩-推荐页面
 */
class PlayOnlineRecommendFragment : LazyVmFragment<FragmentPlayOnlineRecommendBinding>() {


    companion object {
        /**
         * Returns a new instance with no arguments; all list state is built later in lazyInit.
         */
        fun create(): PlayOnlineRecommendFragment {
            return PlayOnlineRecommendFragment()
        }
    }

    /**
     * 可为空应用Vm
     */
    private var viewModel: PlayOnlineRecommendVM? = null


    /**
     * 推荐页面列表适配器
     */
    private var adapter: HomeMultipleItemRvAdapter? = null

    /**
     * New模块当前页数
     */
    private var templatePage: Int = 1

    /**
     * 应用列表当前页数
     */
    var appListPage: Int = 0

    /**
     * new模块加载失败时的标记
     */
    var templatesLoadFailed: Boolean = false

    /**
     * 应用列表加载失败时的标记
     */
    var appListLoadFailed: Boolean = false

    /**
     * 最新一次模块的获取dataId
     */
    private var lastDataId: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_online_recommend
    }

    /**
     * If viewModel is still null when requests start, loadTemplates and fetchAppList send nothing,
     * because both go through viewModel?.
     */
    override fun initViewModel() {
        viewModel = getFragmentViewModel(PlayOnlineRecommendVM::class.java)

    }

    override fun lazyInit() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // Pull-to-refresh uses the same reset as the first load, so it restarts at template page 1
        // and drops any app-list progress.
        baseBinding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }

        // The adapter is created before refresh runs, because refresh and the response handlers
        // reach it only through adapter?.
        initRecyclerView()
        showLoadingView()
        refresh()
    }

    /**
     * 刷新操作(重置页码等状态后重新请求)
     */
    private fun refresh() {
        // templatePage starts at 1 because loadTemplates treats pageNum "1" as the first request.
        // appListPage starts at 0 because loadNextAppPage increments before fetching, so the first
        // app-list request asks for page 1.
        templatePage = 1
        appListPage = 0
        templatesLoadFailed = false
        appListLoadFailed = false
        // -1 means no dataId has been used yet; loadMore then makes no app-list request until a
        // row supplies one.
        lastDataId = -1
        // Load-more stays off until the first page is rendered, so
        // no load-more fires while the first page is in flight.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        loadTemplates()

    }

    /**
     * 请求new模块数据
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadTemplates() {
        val params = PublicParamsUtils.getStringParams(context)
        context?.let {
            val versionCode = ChannelUtils.getVersionCode(it)
            // appVersion is added only when the fragment has a context; the other params are set
            // either way.
            params["appVersion"] = versionCode.toString()
        }
            params["terminal"] = "h5"
            // The observer below reads the page number back from params, so each response is
            // judged by the page it asked for, not by templatePage, which may have moved on.
            params["pageNum"] = templatePage.toString()
            // A null value counts as a failed request, and a non-null value with no templates
            // counts as an empty result.
            viewModel?.getHomeData(params)?.observe(this) { data ->
                    if (TextUtils.equals(params["pageNum"], 1.toString())) {
                        baseBinding?.refreshLayout?.finishRefresh()
                    }
                    data?.let {
                        val dataHomeContentBean: DataHomeContentBean? = it
                        if (TextUtils.equals(params["pageNum"],
                                1.toString()
                            )
                        ) {
                            //首次请求
                            if ((dataHomeContentBean?.templates?.size ?: 0) > 0) {
                                // api返回的模块数据大于0时
                                if (dataHomeContentBean != null) {
                                    renderTemplates(
                                        true,
                                        dataHomeContentBean.pageSize,
                                        dataHomeContentBean.templates
                                    )
                                }
                            } else {
                                // A first page with zero templates clears the list and shows the
                                // no-data screen.
                                showNoDataView()
                            }
                        } else {
                            //加载更多
                            if ((dataHomeContentBean?.templates?.size ?: 0) > 0) {
                                if (dataHomeContentBean != null) {
                                    renderTemplates(
                                        false,
                                        dataHomeContentBean.pageSize,
                                        dataHomeContentBean.templates
                                    )
                                }
                            } else {
                                finishTemplateLoadMore()
                            }
                        }
                    }?:run {
                        // A failure on page 1 replaces the whole list with an error screen. A
                        // failure on a later page keeps the rows and only marks load-more as
                        // failed, so the same page can be retried.
                        if (TextUtils.equals(
                                params["pageNum"],
                                1.toString()
                            )
                        ) {
                            //首次请求就失败
                            showErrorView()
                        } else {
                            //加载更多失败
                            failTemplateLoadMore()
                        }
                    }


            }

    }

    private fun loadMore() {
        // With no rows there is nothing to choose the next request from, so nothing is loaded.
        val lastModel =  adapter?.data?.lastOrNull() ?: return
        // hasEndModule equal to 1 on the last row means template paging is over and the app list
        // for that row's dataId comes next.
        if (1 == lastModel.hasEndModule) {
            //如果当前最后一个模块为结尾模块，则继续加载下一页应用列表
            val dataId =
                if (lastModel.homeAppInfoDatas != null && (lastModel.homeAppInfoDatas?.size ?: 0) > 0) {
                    // The dataId comes from the row's first app entry; if that entry's dataId is
                    // null, -1 is used.
                    lastModel.homeAppInfoDatas?.get(0)?.dataId ?: -1
                } else {
                    if (lastDataId != -1) {
                        lastDataId
                    } else {
                        return
                    }
                }
            // Storing the dataId lets later load-more calls continue the same app list even when
            // the last row has no app entries.
            lastDataId = dataId
            loadNextAppPage(dataId)
        } else {
            //加载新一页模块数据
            loadNextTemplatePage()
        }
    }


    /**
     * 应用列表的数据返回为空的情况
     */
    private fun loadMoreAppListEnd() {
        // An empty page counts as a success, so the flag is cleared and the next app-list request
        // moves to a new page number.
        appListLoadFailed = false
        baseBinding?.refreshLayout?.setEnableLoadMore(true)
        adapter?.let {
            it.loadMoreModule.loadMoreEnd()

        }
    }

    /**
     * Setting the flag keeps appListPage unchanged on the next load-more, so the failed page is
     * requested again.
     */
    private fun loadMoreAppListFail() {
        appListLoadFailed = true
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 将应用列表数据追加到列表中
     */
    private fun addAppInfos(appInfoEntityList: MutableList<AppInfoEntity>?) {
        // The flag is cleared before the empty check, so any non-null response lets the next
        // load-more advance the page.
        appListLoadFailed = false
        adapter?.let {
            if (appInfoEntityList.isNullOrEmpty()) return

            // If transformH5AppInfoDatas returns null, no rows are added and load-more is not
            // marked complete.
            HomeMultipleTypeModel.transformH5AppInfoDatas(context, appInfoEntityList)?.let { it1 ->
                adapter?.addData(it1)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun initRecyclerView() {
        adapter = HomeMultipleItemRvAdapter(
            400, null
        )
        // Every load-more trigger from the adapter goes through loadMore, which picks template
        // paging or app-list paging.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.configure(it) }
        baseBinding?.recyclerView?.adapter = adapter
    }

    /**
     * 转换数据刷新列表
     */
    fun renderTemplates(isRefresh: Boolean, pageSize: Int, data: MutableList<BmHomeNewTemplates>?) {

        // A successful render clears the template failure flag, so the next template load-more
        // moves to a new page.
        templatesLoadFailed = false
        baseBinding?.refreshLayout?.setEnableLoadMore(true)
        // Without a context no rows are converted, but load-more is still re-enabled and completed
        // below.
        context?.let {
            if (isRefresh) {
                // 刷新(包含首次请求)
                val currentItemDatas =
                    HomeMultipleTypeModel.transformTemplatesDatas(it, data)
                // setList replaces every row, including rows from earlier app-list pages; addData
                // appends after them.
                adapter?.setList(currentItemDatas)

            } else {
                // 加载更多
                val nextPageItemDatas =
                    HomeMultipleTypeModel.transformTemplatesDatas(it, data)
                adapter?.addData(nextPageItemDatas)
            }
        }
        // Load-more is switched back on here, once a page has been rendered.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.loadMoreComplete()

    }

    private fun loadNextAppPage(dataId: Int) {
        // The counter advances only after a success. For example, if pages 1 and 2 succeed and
        // page 3 fails, the next call asks for page 3 again.
        if (!appListLoadFailed) {
            appListPage++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        fetchAppList(dataId)
    }

    private fun loadNextTemplatePage() {
        // This follows the same retry rule: the first template load-more moves from page 1 to 2,
        // and the counter stays put if the last template request failed.
        if (!templatesLoadFailed) {
            templatePage++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadTemplates()

    }

    private fun finishTemplateLoadMore() {
        templatesLoadFailed = false
        baseBinding?.refreshLayout?.setEnableLoadMore(true)
        adapter?.let {
            it.loadMoreModule.loadMoreEnd()

        }
    }

    private fun failTemplateLoadMore() {
        // Marks the template page as failed, so the next loadNextTemplatePage resends the same
        // templatePage.
        templatesLoadFailed = true
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载数据设置空的页面
     */
    private fun setEmptyView(view: View) {
        adapter?.let {
            // Rows are cleared and the adapter notified before the placeholder is installed as its
            // empty view.
            it.data.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(view)
            it.loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * 加载错误页面
     */
    fun showErrorView() {
        // Refresh-layout load-more is turned off before the destroy check, so it stays off even
        // when no error view is inflated.
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        // If ImageLoader.isDestroy reports the context as destroyed, nothing is inflated and the
        // list is left as it is.
        if (ImageLoader.isDestroy(context)) { return }

        baseBinding?.recyclerView?.let {
            val errorView =
                if (!NetworkUtils.isNetworkConnected()) {
                    // The view is inflated against the RecyclerView's parent for layout params but
                    // not attached, because the adapter takes it as its empty view.
                    layoutInflater.inflate(
                        R.layout.view_default_page_net_work_error,
                        it.parent as ViewGroup,
                        false
                    ).apply {
                        val reloadBtn = findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        // Retry shows the loading screen and restarts from template page 1, the
                        // same as the first load.
                        reloadBtn?.setOnClickListener {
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
                        findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                            showLoadingView()
                            refresh()
                        }
                    }

                }
            setEmptyView(errorView)
        }

    }

    /**
     * 加载数据设置loading的页面
     */
    fun showLoadingView() {
        baseBinding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup,
                false
            )
            setEmptyView(emptyView)
        }
    }

    /**
     * 加载数据设置为空的页面
     */
    fun showNoDataView() {
        // An empty first page clears both failure flags, so later paging starts from a clean
        // state.
        templatesLoadFailed = false
        appListLoadFailed = false
        baseBinding?.refreshLayout?.setEnableLoadMore(true)
        baseBinding?.recyclerView?.let {
            val emptyView = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                it.parent as ViewGroup,
                false
            )
            setEmptyView(emptyView)
        }
    }

    /**
     * 请求应用列表
     */
    fun fetchAppList(dataId: Int) {
        // Unlike loadTemplates, which uses string params, this request uses getParams and puts
        // numbers straight into the map.
        val params = PublicParamsUtils.getParams(context)
        // This sends the page that loadNextAppPage advanced or kept, asking for 10 apps for the
        // given dataId.
        params["pageNum"] = appListPage
        params["pageSize"] = 10
        params["dataId"] = dataId
        params["terminal"] = "h5"
        // A null list is a failed request, an empty list ends the app list, and anything else is
        // appended.
        viewModel?.getCommonList(params)?.observe(this) {
                it?.let {
                    if (it.size > 0) {
                        addAppInfos(it)
                    } else {
                        loadMoreAppListEnd()
                    }
                }?: run {
                    loadMoreAppListFail()
                }
        }
    }
}
