/*
 * Base activity for paged lists that ties a refresh layout, a RecyclerView and a BaseQuickAdapter
 * to a BasePageLoadViewModel. initView looks up the views and the adapter, observe turns the view
 * model's LiveData into the PageView callbacks, and requestPage and loadMore start page 1 or the
 * next page. Loading, empty and error states go through loadService when it is set, otherwise
 * through an inflated placeholder set as the adapter's empty view. onDataLoaded fills the adapter
 * and decides from the first page's size whether more pages may load.
 */
package com.torvenix.pellanix.basecommons.base.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import contract.PageLoadContract

/**
 * 分页加载列表
 *
 */
abstract class BasePageLoadActivity<T, Y : ViewDataBinding> : BmBaseActivity<Y>(),
    PageLoadContract.PageView {

    /**
     * Null until initView runs; every use is a safe call, so methods called earlier do nothing
     * with it.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    /**
     * When non-null, loading, empty and error states are shown through it instead of adapter
     * placeholder views; nothing here assigns it.
     */
    var loadService: LoadService<*>? = null
    /**
     * Invoked only from onDataLoaded, and only with true, after a first-page load.
     */
    private var refreshCallback: ((hasData: Boolean) -> Unit)? = null
    var pageNum = 1

    /**
     * 是否允许自动加载更多
     */
    open var loadMoreEnabled = true

    companion object {
        /**
         * A first page with fewer items than this ends load-more in onDataLoaded.
         */
        const val PAGE_SIZE = 10
    }

    /**
     * ViewModel是否继承自BasePageLoadViewModel
     * 是 继承;不是 return null;
     */
    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    /**
     * 加载所需adapter
     */
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    /**
     * 设置refreshLayout布局id
     */
    abstract fun getRefreshLayoutId(): Int

    /**
     * 设置recyclerView布局id
     */
    abstract fun getRecyclerViewId(): Int

    /**
     * 设置adapter呈现的布局管理器，默认为LinearLayoutManager
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * 请求数据
     */
    open fun requestPage() {
        // Load-more is switched off while page 1 loads; only loadMore and resetAdapterWithView
        // switch it back on here.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        // 加载数据
        getViewModel()?.refresh()
    }

    /**
     * 加载下一页
     */
    fun loadMore() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getViewModel()?.loadNextPage()
    }

    /**
     * ViewModel request loadMore 空回调
     */
    override fun onLoadMoreEmpty() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * ViewModel request error
     */
    override fun onLoadMoreFailure() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 设置刷新控件是否可用
     */
    fun setRefreshEnabled(isEnable: Boolean) {
        refreshLayout?.b0(isEnable)
    }

    override fun initView() {
        refreshLayout = findViewById(getRefreshLayoutId())
        recyclerView = findViewById(getRecyclerViewId())
        recyclerView?.layoutManager = createLayoutManager()
        adapter = createAdapter()

        // Checked once here, so a subclass must set loadMoreEnabled before initView runs;
        // LoadMoreUtils.setup below runs either way.
        if (loadMoreEnabled) {
            adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.setup(it) }
        recyclerView?.adapter = adapter
        refreshLayout?.i { requestPage() }
        refreshLayout?.J(false)
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    private fun resetAdapterWithView(viewNoData: View) {
        // Old rows are cleared first so that the given placeholder, set as the empty view, is what
        // the list shows.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(viewNoData)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun showErrorView(msg: String?) {
        refreshLayout?.Q(false)
        // Returns without touching views once ImageLoader reports this activity destroyed.
        if (ImageLoader.isActivityDestroyed(this)) {
            return
        }
        if (loadService != null) {
            // Without a usable network the no-network callback is shown, otherwise the generic
            // error callback.
            loadService?.showCallback(
                if (!NetworkUtils.isNetworkAvailable())
                    NoNetworkCallback::class.java
                else ErrorCallback2::class.java
            )
        } else if (recyclerView != null) {
            val viewError = if (!NetworkUtils.isNetworkAvailable()) {
                // The parent is passed only for layout params and the view is not attached; the
                // cast requires the RecyclerView's parent to be a ViewGroup.
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_net_work_error,
                    (recyclerView?.parent as ViewGroup),
                    false
                )
            } else {
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_load_failure,
                    (recyclerView?.parent as ViewGroup),
                    false
                )
            }
            resetAdapterWithView(viewError)
            // Only this placeholder path wires a retry: it shows the loading view and requests
            // page 1 again.
            viewError.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener {
                    this@BasePageLoadActivity.showLoadingView()
                    requestPage()
                }
        }
    }

    /**
     * 默认请求  -- 特殊情况可重写
     */
    override fun loadData() {
        showLoadingView()
        requestPage()
    }

    @SuppressLint("InflateParams")
    override fun showLoadingView() {
        if (loadService != null) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else if (recyclerView != null) {
            val viewLoading = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                (recyclerView?.parent as ViewGroup), false
            )
            resetAdapterWithView(viewLoading)
        }
    }

    @SuppressLint("InflateParams")
    override fun showNoDataView() {
        refreshLayout?.Q(true)
        if (ImageLoader.isActivityDestroyed(this)) {
            return
        }
        if (loadService != null) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else if (recyclerView != null) {
            val viewNoData =
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_no_data,
                    (recyclerView?.parent as ViewGroup), false
                )
            resetAdapterWithView(viewNoData)
        }
    }

    /**
     * Maps view model events: list data to onDataLoaded, load-more end and failure to the
     * adapter's load-more module, and empty and error refreshes to the full-page views.
     */
    override fun observe() {
        // 列表数据
        getViewModel()?.dataList?.observe(this) {
            // Whether this is a first load is read from pageIndex when the list arrives, not when
            // it was requested.
            onDataLoaded(getViewModel()?.pageIndex == 1, it)
        }
        // 加载更多 ->  无更多数据
        getViewModel()?.loadMoreEmpty?.observe(this) { onLoadMoreEmpty()  }
        // 加载更多 ->  请求网络 失败
        getViewModel()?.failureEvent?.observe(this)  { onLoadMoreFailure()  }
        // 刷新 -> 无正式数据
        getViewModel()?.emptyState?.observe(this) { showNoDataView() }
        // 刷新 ->  请求网络 失败
        getViewModel()?.errorMessage?.observe(this) { showErrorView(it)   }
    }

    /**
     * 获取刷新时数据返回的回调
     */
    fun getCallback(): ((hasData: Boolean) -> Unit)? = refreshCallback

    /**
     * 设置刷新时数据返回的回调
     */
    fun setRefreshCallback(
        refreshCallback: ((hasData: Boolean) -> Unit)?
    ) {
        this.refreshCallback = refreshCallback
    }

    /**
     * 刷新,上拉加载数据后 成功操作
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun onDataLoaded(
        isFirstLoad: Boolean,
        dataList: List<T>?
    ) {
        refreshLayout?.Q(true)
        // Returns early when no adapter was created.
        val swipeMenuAdapter = adapter ?: return
        if (isFirstLoad) {
            //首次刷新
            loadService?.showSuccess()
            // On a first load the whole list is replaced, even when it is null or empty.
            adapter?.setNewInstance(dataList as MutableList<T>?)
            refreshCallback?.invoke(true)
        } else if (dataList?.isNotEmpty() == true) {
            //上拉加载
            swipeMenuAdapter.addData(dataList)
        }
        // Example: a first page of 7 items gives 7 < 10 and ends load-more, while 10 items keeps
        // it open; a later page always just completes, whatever its size.
        val pageSize = dataList?.size?:0
        if(! isFirstLoad){
            swipeMenuAdapter.loadMoreModule?.loadMoreComplete();
        }
        //判断是否有更多数据可以加载
        else if (pageSize < PAGE_SIZE) { //没有更多数据
            swipeMenuAdapter.loadMoreModule?.loadMoreEnd(isFirstLoad);
        } else {
            swipeMenuAdapter.loadMoreModule?.loadMoreComplete();
        }
    }

}
