/*
 * A base fragment for a paged list, linking a SmartRefreshLayout, a RecyclerView with a
 * BaseQuickAdapter, and a BasePageLoadViewModel. lazyInit wires the views and adapter, then shows
 * a loading placeholder and fetches the first page, depending on the two flags. observe() sends
 * the view model's LiveData to onDataLoaded, showNoDataView, showError or the load-more calls.
 * Placeholders go through LoadSir when loadService is set, and otherwise through the adapter's
 * empty view. createViewModel() is called again at every use, so each call site reaches whatever
 * instance it returns at that moment.
 */
package com.torvenix.pellanix.basecommons.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.common.ImageLoader
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.loadmore.LoadMoreUtils
import qk.PageContract
import app.util3.NetworkUtils

abstract class BasePageLoadFragment<T, Y: ViewDataBinding> : LazyVmFragment<Y>(), PageContract.PageView {

    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    var loadService: LoadService<*>? = null

    var onRefreshCallback: ((hasRefresh: Boolean) -> Unit)? = null

    var pageIndex = 1
    open var loadOnInit = true
    open var refreshOnStart = true

    companion object {
        /**
         * This lives in the companion object, so every instance shares it. A first page shorter
         * than this ends load-more.
         */
        var pageSize = 10
    }

    abstract fun getRefreshLayoutId(): Int
    abstract fun getRecyclerViewId(): Int
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    /**
     * @return 返回你的ViewModel
     */
    abstract fun createViewModel(): BasePageLoadViewModel<T>?

    open fun initView() {}
    /**
     * finishRefresh runs before the adapter check, so the spinner stops even with no adapter. For
     * example, a refresh with 7 items and pageSize 10 calls loadMoreEnd(true). A full refresh of
     * 10 items, or any appended page including an empty one, calls loadMoreComplete instead.
     */
    open fun onDataLoaded(refresh: Boolean, dataList: List<T>?) {
        refreshLayout?.finishRefresh(true)
        if(adapter == null) return
        if (refresh) {
            loadService?.showSuccess()
            adapter?.setNewInstance(dataList as MutableList<T>?)
            onRefreshCallback?.invoke(true)
        } else {
            // Empty or null pages are not appended. On a refresh, the list replaces the adapter
            // data even when it is empty.
            if (!dataList.isNullOrEmpty()) {
                adapter?.addData(dataList)
            }
        }
        val size = dataList?.size ?: 0
        if (refresh && size < pageSize) {
            adapter?.loadMoreModule?.loadMoreEnd(refresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        onDataBound(dataList)
    }

    open fun onDataBound(dataList: List<T>?) {

    }

    /**
     * Load-more is switched off during the refresh, so the footer cannot call loadNextPage while
     * the first page is loading. loadMore or setEmptyView switches it back on.
     */
    open fun refresh() {
        adapter?.loadMoreModule?.isEnableLoadMore = false
        createViewModel()?.refresh()
    }

    override fun observe() {
        createViewModel()?.dataList?.observe(this, Observer {
            // The refresh flag comes from the view model's pageIndex, not this fragment's. Page 1
            // replaces the list and any later page appends to it.
            onDataLoaded(createViewModel()?.pageIndex == 1, it)
        })
        createViewModel()?.loadMoreEmpty?.observe(this, Observer {
            loadMoreEnd()
        })
        createViewModel()?.failureEvent?.observe(this, Observer {
            adapter?.loadMoreModule?.loadMoreFail()
        })
        createViewModel()?.emptyState?.observe(this, Observer {
            showNoDataView()
        })
        createViewModel()?.errorMessage?.observe(this, Observer {
            showError(it)
        })
    }

     /**
      * When ImageLoader.isDestroyed reports the activity, this returns before inflating, which
      * needs a live activity. The RecyclerView's parent must be a ViewGroup, or the cast throws.
      */
     override fun showNoDataView() {
        refreshLayout?.finishRefresh(true)
        if (ImageLoader.isDestroyed(activity)) return
        when {
            loadService != null -> {
                loadService?.showCallback(EmptyCallback::class.java)
            }
            recyclerView != null -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_no_data,
                    recyclerView?.parent as ViewGroup, false
                )
                setEmptyView(view)
            }
        }
    }


    override fun showError(msg: String?) {
        // Passing false marks the pull-to-refresh as failed, unlike the success flag used for data
        // and empty states.
        refreshLayout?.finishRefresh(false)
        if (ImageLoader.isDestroyed(activity)) return
        when {
            loadService != null -> {
                val type =
                    if (!NetworkUtils.isConnected())
                        NoNetworkCallback::class.java
                    else
                        ErrorCallback2::class.java
                loadService?.showCallback(type)
            }
            recyclerView != null -> {
                // The value is true when connected, so false picks the network-error layout.
                val isNotNetWork = NetworkUtils.isConnected()
                val layoutInflater = LayoutInflater.from(activity)
                val parent = recyclerView?.parent as ViewGroup
                val view = if (!isNotNetWork) {
                    layoutInflater.inflate(
                        R.layout.view_default_page_net_work_error,
                        parent,
                        false
                    )
                } else {
                    layoutInflater.inflate(
                        R.layout.view_default_page_load_failure,
                        parent,
                        false
                    )
                }
                setEmptyView(view)
                // Both error layouts are searched for the same retry id. A tap shows the loading
                // placeholder and fetches the first page again.
                view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        refresh()
                    }
            }
        }
    }

    /**
     * The refresh layout is optional and is skipped when its id is 0. The layout manager and
     * adapter are set before the adapter is attached. SmartRefreshLayout's own pull-up loading is
     * turned off because the adapter's load-more module does the paging.
     */
    override fun lazyInit(){
        if (getRefreshLayoutId() != 0) {
            refreshLayout = getBaseView()?.findViewById(getRefreshLayoutId())
        }
        recyclerView = getBaseView()?.findViewById(getRecyclerViewId())
        recyclerView?.layoutManager = createLayoutManager()
        adapter = createAdapter()
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        adapter?.loadMoreModule?.let { LoadMoreUtils.bind(it) }
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener { refresh() }
        refreshLayout?.setEnableLoadMore(false)
        initView()
        if (loadOnInit)
            showLoadingView()
        if (refreshOnStart)
            refresh()
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this.context)
    }

    /**
     * The adapter data is cleared first, so the adapter shows the empty view rather than stale
     * rows.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * Load-more is enabled again before the next page is requested, undoing the switch-off done by
     * refresh.
     */
    fun loadMore() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        createViewModel()?.loadNextPage()
    }

    fun setRefreshEnabled(pullUp: Boolean) {
        refreshLayout?.setEnableRefresh(pullUp)
    }

    override fun loadMoreComplete() {
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * This uses the fragment's own layoutInflater, while the other placeholders inflate from the
     * activity.
     */
    override fun showLoadingView() {
        when {
            loadService != null -> loadService?.showCallback(LoadingCallback::class.java)
            recyclerView != null -> {
                val view = layoutInflater.inflate(
                    R.layout.view_default_page_loading,
                    recyclerView?.parent as ViewGroup, false
                )
                setEmptyView(view)
            }
        }
    }

}
