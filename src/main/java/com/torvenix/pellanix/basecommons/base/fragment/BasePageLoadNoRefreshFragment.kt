/*
 * A base fragment for a paged list shown in a RecyclerView, with no pull-to-refresh. On lazy init
 * it finds the RecyclerView and installs a layout manager and an adapter with a load-more
 * listener. It can then show a loading view and request the first page. The view model's LiveData
 * streams drive the list. Data lists go to onDataLoaded, which replaces the list when the view
 * model's pageIndex is 1 and appends otherwise, while empty and error events switch the page
 * state. Page states go through loadService when one is set; otherwise an inflated layout becomes
 * the adapter's empty view, pushed down by applyTopMargin.
 */
package com.torvenix.pellanix.basecommons.base.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EmptyCallback
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.kingja.loadsir.core.LoadService
import app.common.ImageLoader
import app.loadmore.LoadMoreUtils
import app.util3.NetworkUtils
import pageload.PageLoadContract.Callbacks
import app.utils.ScreenUtils

/**
 * 注意：
 *     1、pageSize 和 recyclerViewId
 *     2、泛型参数 <T: 列表实体类>
 *
 * 页面状态控制由当前列表，自行控制
 *
 *
 * brief: 带有LottieLoading加载动画的使用、含有LoadService功能。
 *     此功能，在使用的子页面上需要注意的是：如果，系统默认提供的页面是不能满足需求，需要单独在子类中
 *     使用[showLoadingView]、[showNoDataView]而移除了[loadService]的各种状态
 *
 *
 *     不需要下拉刷新
 *
 */
abstract class BasePageLoadNoRefreshFragment<T,  Y : ViewDataBinding?> : LazyVmFragment<Y>(),
    Callbacks {
    /**
     * Set in lazyInit from recyclerViewId; while it is null and loadService is null, the loading
     * and error views show nothing.
     */
    var recyclerView: RecyclerView? = null
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    var loadService: LoadService<*>? = null
    /**
     * Zero means not yet computed: applyTopMargin fills it on first use and reuses it for later
     * state views, unless a subclass overrides it with a non-zero value.
     */
    open var topMargin = 0
    /**
     * Invoked with true after each first-page result in onDataLoaded; this class never passes
     * false.
     */
    var refreshListener: ((Boolean) -> Unit)? = null
    var pageIndex = 1
    open var loadingOnInit = true
    open var refreshOnInit = true
    /**
     * When non-empty, replaces the text of the no-data layout.
     */
    var emptyText: String = ""
    /**
     * A first page with fewer items than this ends load-more at once.
     */
    var pageSize = 10
    abstract val recyclerViewId: Int
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    private fun setEmptyView(v: View) {
        // The list is cleared before the empty view is set so the adapter has no items and the
        // state layout takes the whole list area.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(v)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

     fun applyTopMargin(lottieAnimationView: View) {
        if (topMargin == 0) {
            // Half the screen height minus the pixel value intToPx gives for 120; for example, on
            // a 2000 px screen where that value is 360, the margin is 1000 - 360 = 640.
            val totalH = ScreenUtils.getScreenHeight(context) / 2
            val loadH = intToPx(120)
            topMargin = totalH - loadH
        }
        // The cast needs the view's parent to be a LinearLayout, or it throws a
        // ClassCastException.
        val params = lottieAnimationView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = topMargin
        lottieAnimationView.layoutParams = params
    }

    override fun onLoadFailed() {
        //加载更多失败
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadEnd() {
        //加载更多加载完成
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun onError(msg: String?) {
        if (ImageLoader.isActivityInvalid(activity)) return
        //加载异常
        if (loadService != null) {
            // With no network the no-network page is shown; otherwise the generic error page is
            // shown.
            val clazz =
                if (!NetworkUtils.isNetworkAvailable()) NoNetworkCallback::class.java else ErrorCallback::class.java
            loadService?.showCallback(clazz)
        } else if (recyclerView != null) {
            val emptyView: View = if (!NetworkUtils.isNetworkAvailable()) {
                // The parent is passed only to build layout params (attachToRoot is false); the
                // view is handed to the adapter instead.
                val childRootView = recyclerView?.parent as ViewGroup
                LayoutInflater.from(activity)
                    .inflate(R.layout.view_default_page_net_work_error, childRootView, false)
            } else {
                val childRootView = recyclerView?.parent as ViewGroup
                LayoutInflater.from(activity)
                    .inflate(R.layout.view_default_page_load_failure, childRootView, false)
            }
            val ll = emptyView.findViewById<LinearLayout>(R.id.view_layout)
            applyTopMargin(ll)
            setEmptyView(emptyView)
            val reTryButton =
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            // Retry puts the loading view back and reloads from the first page.
            reTryButton.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    open fun initView() {}

    override fun lazyInit() {
        recyclerView = getBaseView()?.findViewById(recyclerViewId)
        recyclerView?.layoutManager = createLayoutManager()
        adapter = createAdapter()
        // Scrolling to the end triggers loadMore, which asks the view model for the next page.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            //上拉加载数据
            loadMore()
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.setup(it) }
        recyclerView?.adapter = adapter
        initView()
        // The loading view is placed first so the list area shows the animation until the first
        // result arrives.
        if (loadingOnInit) showLoadingView()
        if (refreshOnInit) refresh()
    }

    open fun loadMore() {
        // Load-more is turned back on before the next page is requested.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getViewModel()?.loadNextPage()
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun observe() {
        // Whether a result is a refresh is read from the view model's pageIndex when the data
        // arrives: 1 replaces the list, and any other value appends to it.
        getViewModel()?.dataList?.observe(this, { data: List<T>? ->
            onDataLoaded(
                getViewModel()?.pageIndex == 1,
                data
            )
        })
        getViewModel()?.loadMoreEmpty?.observe(this, { onLoadFailed() })
        getViewModel()?.failureEvent?.observe(this, { onLoadEnd() })
        getViewModel()?.emptyState?.observe(this, { showNoDataView() })
        getViewModel()?.errorMessage?.observe(
            this,
            { msg -> onError(msg) })
    }

    open fun refresh() {
        //刷新列表
        adapter?.loadMoreModule?.isEnableLoadMore = false
        getViewModel()?.refresh()
    }

    override fun showLoadingView() {
        if (loadService != null) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else if (recyclerView != null) {
            val childRootView = recyclerView?.parent as ViewGroup
            // The layout is inflated against the RecyclerView's parent only for layout params;
            // setEmptyView puts it in the adapter.
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_loading, childRootView, false)
            val loadingView = emptyView.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            applyTopMargin(loadingView)
            setEmptyView(emptyView)
        }
    }

    override fun showNoDataView() {
        if (ImageLoader.isActivityInvalid(activity)) return
        if (loadService != null) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else {

            Log.e("dev", "showNoDataView: $recyclerView , ${this::class.java.simpleName}")
            Log.e("dev", "showNoDataView -> : ${recyclerView?.parent}")
            val childRootView = recyclerView?.parent as ViewGroup
            val emptyView =
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, childRootView, false)
            val ll = emptyView.findViewById<LinearLayout>(R.id.nodata_layout)
            applyTopMargin(ll)
            // The default no-data text stays unless emptyText was set.
            if (!emptyText.isNullOrEmpty()) {
                val noDataTv = emptyView.findViewById<TextView>(R.id.tv_no_data)
                noDataTv.text = emptyText
            }
            setEmptyView(emptyView)
        }
    }

    open fun onDataLoaded(isRefresh: Boolean, data: List<T>?) {
        if (adapter == null) return
        if (isRefresh) {
            loadService?.showSuccess()
            // On a refresh the whole list is replaced and the LoadService page, if any, is
            // switched to the content.
            adapter?.setNewInstance(data as MutableList<T>?)
            refreshListener?.invoke(true)
        } else if (data != null && !data.isEmpty()) {
            // Later pages are appended only when they have items; a null or empty page adds
            // nothing.
            adapter?.addData(data)
        }
        val size = data?.size ?: 0
        // For example, with pageSize 10, a first page of 7 items calls loadMoreEnd(true), while a
        // first page of 10 calls loadMoreComplete; later pages always take the else branch.
        if (isRefresh && size < pageSize) {
            //如果不够一页,显示没有更多数据布局
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Called after every result, including null or empty ones, once the adapter and load-more
        // state are updated.
        onDataChanged(data)
    }

    open fun onDataChanged(data: List<T>?) {}
}
