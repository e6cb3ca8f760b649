/*
 * Shows a paged list of apps that have gift bags the user can still claim, with pull-to-refresh,
 * load-more and an expand toggle for each app's gifts. Each load runs through request, which sends
 * the fragment-held page number to MyGiftVM and routes the result to a list update, an empty or
 * error page, or a load-more end or failure. The page counter and the loadFailed flag are shared
 * between refresh, loadMore and the result handlers. Setup happens in lazyInit, which must run
 * before any request because the adapter is created there.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentMyGiftCanReceiveBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AvailableGiftAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.MyGiftCanReceiveAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import app.common.ActivityLauncher
import app.common.ImageLoader
import app.common.PublicParamsUtils
import org.greenrobot.eventbus.EventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.util3.NetworkUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.loadmore.LoadMoreUtils
import utils.MapUtils

class MyGiftCanReceiveFragment : LazyVmFragment<FragmentMyGiftCanReceiveBinding>(), OnRefreshListener, OnItemChildClickListener {

    companion object Factory {
        fun create(): MyGiftCanReceiveFragment {
            return MyGiftCanReceiveFragment()
        }
    }

    /**
     * Created in lazyInit, so every use goes through a null-safe call.
     */
    private var adapter: MyGiftCanReceiveAdapter? = null
    private var viewModel: MyGiftVM? = null
    /**
     * One-based page sent as pageNum; reset to 1 by refresh and advanced by loadMore.
     */
    private var page = 1

    // Set when the last load-more request failed, so the next load-more retries the same page
    private var loadFailed = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_my_gift_can_receive
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(MyGiftVM::class.java)
    }

    /**
     * Configures the list only when the binding's RecyclerView exists, then shows the loading page
     * and fetches page 1.
     */
    override fun lazyInit() {
        baseBinding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = MyGiftCanReceiveAdapter(null).also {
                it.addChildClickViewIds(
                    R.id.cl_app_info, R.id.tv_view_all_gift
                )
            }
            // Load-more fires once the user scrolls within six items of the end of the list.
            adapter?.loadMoreModule?.preLoadNumber = 6
            recyclerView.adapter = adapter
            baseBinding?.refreshLayout?.i(this)
            baseBinding?.refreshLayout?.J(false)
            adapter?.setOnItemChildClickListener(this)
            adapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            adapter?.loadMoreModule?.let { LoadMoreUtils.setup(it) }

            showLoadingView()
            refresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    fun refresh() {
        page = 1
        request()
    }

    private fun loadMore() {
        // Example: page 2 fails, so loadFailed becomes true; the next loadMore keeps page at 2 and
        // asks for it again instead of skipping to 3.
        if (!loadFailed) page++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }

    /**
     * Each call observes a fresh LiveData from the view model, and the params map captured here
     * decides which branch the result takes.
     */
    fun request() {
        val params = PublicParamsUtils.getPublicParamsObject(context)
        // Page size 10 here must match the fewer-than-10 check in onGiftDataLoaded that ends
        // paging after the first page.
        params["pageNum"] = page
        params["pageSize"] = 10
        viewModel?.getCanDrawList(params)?.observe(this) { appGiftBag: AvailableGiftBagEntity? ->
            appGiftBag?.run {
                // A non-null result on the first page either fills the list or shows the no-data
                // page; on a later page, an empty list means there is nothing more to load.
                if (MapUtils.valueEquals(params, "pageNum", "1")) {
                    if (!appGiftBag.appInfoAvailableGiftList.isNullOrEmpty()) {
                        onGiftDataLoaded(true, appGiftBag)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (!appGiftBag.appInfoAvailableGiftList.isNullOrEmpty()) {
                        onGiftDataLoaded(false, appGiftBag)
                    } else {
                        finishLoadMoreEnd()
                    }
                }
            } ?: kotlin.run {
                if (MapUtils.valueEquals(params, "pageNum", "1")) {
                    showErrorView()
                } else if (!NetworkUtils.isConnected()) {
                    showNetErrorView()
                } else {
                    finishLoadMoreFail()
                }
            }
        }
    }

    /**
     * Clears loadFailed so the next loadMore advances the page again.
     */
    private fun onGiftDataLoaded(isFirstPage: Boolean, appGiftBag: AvailableGiftBagEntity) {
        loadFailed = false
        baseBinding?.refreshLayout?.Q(true)
        adapter?.run {
            if (isFirstPage) {
                setList(appGiftBag.appInfoAvailableGiftList)
                // The total from the first page is broadcast so other screens can show the
                // claimable count.
                EventBus.getDefault().post(ReceiveEvent(0, appGiftBag.total))
            } else {
                val list = appGiftBag.appInfoAvailableGiftList
                if (!list.isNullOrEmpty())
                    adapter?.addData(list)
            }

            val dataSize = appGiftBag.appInfoAvailableGiftList?.size ?: 0
            // Example: a first page of 7 items ends paging at once. A later page of 7 still
            // completes normally, and the next request, coming back empty, ends paging through
            // finishLoadMoreEnd.
            if (isFirstPage && dataSize < 10) {
                loadMoreModule?.loadMoreEnd(true)
            } else {
                loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * Keeps the page number unchanged for the retry in loadMore.
     */
    fun finishLoadMoreFail() {
        loadFailed = true
        baseBinding?.refreshLayout?.run {
            Q(false)
        }
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun finishLoadMoreEnd() {
        loadFailed = false
        baseBinding?.refreshLayout?.run {
            Q(true)
        }
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Clears the loaded items before setting the placeholder, so the placeholder replaces the
     * whole list.
     */
    private fun setEmptyView(emptyView: View) {
        adapter?.run {
            data?.clear()
            notifyDataSetChanged()
            adapter?.setEmptyView(emptyView)
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
    }

    fun showLoadingView() {
        val emptyView = LayoutInflater.from(activity)
            .inflate(
                R.layout.view_default_page_loading,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(emptyView)
    }

    /**
     * The retry button resets to page 1 and shows the loading page while the request runs.
     */
    fun showErrorView() {
        baseBinding?.refreshLayout?.Q(false)

        // Returns before inflating when the host activity is already destroyed.
        if (ImageLoader.isActivityDestroyed(activity)) {
            return
        }

        baseBinding?.recyclerView?.let { recyclerView ->
            val emptyView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.view_default_page_load_failure,
                    recyclerView.parent as ViewGroup,
                    false
                )
            setEmptyView(emptyView)
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    private fun showNetErrorView() {
        baseBinding?.refreshLayout?.Q(false)
        if (ImageLoader.isActivityDestroyed(activity))
            return

        baseBinding?.recyclerView?.let { recyclerView ->
            val emptyView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup,
                    false
                )
            setEmptyView(emptyView)
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
    }

    fun showNoDataView() {
        loadFailed = false
        baseBinding?.refreshLayout?.Q(true)

        if (ImageLoader.isActivityDestroyed(activity))
            return

        // Broadcasts a count of zero, matching the total sent when a first page loads.
        EventBus.getDefault().post(ReceiveEvent(0, 0))
        baseBinding?.recyclerView?.let { recyclerView ->
            val emptyView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.view_default_page_no_data,
                    recyclerView.parent as ViewGroup,
                    false
                )
            setEmptyView(emptyView)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Both clickable child views belong to an app row, so the item is cast to AppGiftBagEntity
        // before checking which one was tapped.
        val appGiftBag = adapter.getItem(position) as AppGiftBagEntity
        if (view.id == R.id.cl_app_info) {
            val bundle = Bundle()
            // A null appInfo turns the id into the text "null" because toString is called on a
            // nullable value.
            bundle.putString("appId", appGiftBag.appInfo?.id.toString())
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context
            )
        } else if (view.id == R.id.tv_view_all_gift) {
            // The nested gift list and its label are taken from the row's view holder so that only
            // the on-screen row is changed, without rebinding the whole item.
            val rvParent = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position)
                    as BaseViewHolder
            val binding = rvParent.getViewOrNull<RecyclerView>(R.id.recycle_view)
            val tvAllGift = rvParent.getViewOrNull<TextView>(R.id.tv_view_all_gift)
            val giftBagAdapter = binding?.adapter as AvailableGiftAdapter
            // The flag on the item and the nested adapter's expanded state are switched together.
            // When collapsed, the label shows the number of gift bags; when expanded, it offers to
            // fold the list again.
            if (appGiftBag.isShowExpand) {
                appGiftBag.isShowExpand = false
                giftBagAdapter.setExpanded(false)
                tvAllGift?.let {
                    it.text = getString(
                        R.string.view_all_gift,
                        appGiftBag.giftBagList?.size
                    )
                }
            } else {
                appGiftBag.isShowExpand = true
                giftBagAdapter.setExpanded(true)
                tvAllGift?.let {
                    it.text = getString(R.string.click_to_stow)
                }
            }
        }
    }
}
