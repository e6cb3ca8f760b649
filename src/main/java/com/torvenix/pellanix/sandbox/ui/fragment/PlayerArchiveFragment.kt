/*
 * Shows a paged list of player archives fetched through SandboxCloudVM, with pull-to-refresh,
 * load-more paging and placeholder views for the loading, error and empty states. lazyInit reads
 * orderType and tagIds from the arguments, wires up the adapter and refresh layout, then shows the
 * loading placeholder and requests page 1. request sends pageNum and the arguments to the view
 * model and observes the result, branching on null data and on the page number sent. pageNum and
 * isLoadMoreFail are shared state: refresh resets the page to 1, and loadMore advances it only
 * after a load-more that did not fail.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.PlayerArchiveAdapter
import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity
import com.torvenix.pellanix.sandbox.databinding.PlayerArchiveFragmentBinding
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveDetailsActivity
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM

import app.common.ImageLoader
import app.common.PublicParamsUtils

import app.loadmore.LoadMoreUtils
import loadmore.ParamUtils

import app.util3.NetworkUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent

import com.chad.library.adapter.base.listener.OnItemClickListener

import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PlayerArchiveFragment : LazyVmFragment<PlayerArchiveFragmentBinding>(),
    OnRefreshListener, OnItemClickListener {
    private var playerArchiveVM: SandboxCloudVM? = null
    private var mAdapter: PlayerArchiveAdapter? = null
    /**
     * Stays 0 only when the fragment has no arguments; lazyInit otherwise sets it, falling back to
     * 1.
     */
    private var mOrderType = 0
    private var pageNum = 1
    private var tagIds = ""
    /**
     * Set when a later page fails so the next loadMore requests the same page again; cleared by a
     * shown page, an end of paging or an empty result.
     */
    private var isLoadMoreFail = false

    override fun getLayoutId() = R.layout.player_archive_fragment

    override fun initViewModel() {
        playerArchiveVM = getFragmentViewModel(SandboxCloudVM::class.java)
    }

    override fun lazyInit() {
        if (arguments != null) {
            mOrderType = arguments?.getInt("orderType", 1) ?: 1
            tagIds = arguments?.getString("tagIds").toString()

        }
       mAdapter =  PlayerArchiveAdapter(null).apply {
            // Load more fires once the list scrolls within 6 items of its end.
            loadMoreModule.preLoadNumber = 6
        }
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = mAdapter
        baseBinding?.refreshLayout?.J(false)
        baseBinding?.refreshLayout?.i(this)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mAdapter?.loadMoreModule?.let { LoadMoreUtils.attach(it) }
        mAdapter?.setOnItemClickListener(this)

        // The first load happens here rather than at creation, behind the loading placeholder.
        onFragmentFirstVisible()
    }



    /**
     * Applies one page of results: a refresh replaces the adapter data, and a later page is
     * appended only when it is non-empty. Example: a refresh that returns 7 items is below the
     * page size of 10, so paging ends; a refresh with 10 items, or any appended page, only
     * completes the current load-more.
     */
    fun listArchive(isRefresh: Boolean, data: List<PlayerArchiveEntity>?) {
        isLoadMoreFail = false
        baseBinding?.refreshLayout?.Q(true)
        val adapter = mAdapter ?: return

        if (isRefresh) {
            adapter.setNewInstance(data?.toMutableList())
        } else {
           if (data!=null &&data.size > 0) {
               adapter.addData(data)
           }
        }
        if (isRefresh && (data?.size ?: 0) < 10) {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun loadMore() {
        // Example: page 2 failed, so pageNum stays 2 and page 2 is requested again instead of page
        // 3.
        if (!isLoadMoreFail) {
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        request()
    }


    fun loadMoreAppListEnd() {
        isLoadMoreFail = false
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    fun loadMoreAppListFail() {
        isLoadMoreFail = true
        baseBinding?.refreshLayout?.Q(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun onFragmentFirstVisible() {
        showLoadingView()
        refresh()
    }

    private fun refresh() {
        pageNum = 1
        request()
    }

    /**
     * Each call observes a new result from the view model. The map captured by the observer
     * decides the branch, so it judges the page by the number that was sent, not by the current
     * pageNum field. The page size of 10 matches the threshold in listArchive.
     */
    private fun request() {
        var map = PublicParamsUtils.getPublicParams(context)
        map["orderType"] = mOrderType.toString()
        map["pageNum"] = pageNum.toString()
        map["tagIds"] = tagIds.toString()
        map["pageSize"] = "10"
        playerArchiveVM?.listArchive(map)?.observe(this) { data ->
            if (data == null) {
                // Null data counts as a failure. On page 1 the whole list is replaced by an error
                // placeholder; on later pages only the load-more footer shows the failure.
                if (ParamUtils.isParamEqual(map, "pageNum", 1.toString())) {
                    showErrorView()
                } else {
                    loadMoreAppListFail()
                }
            } else {
                // An empty page 1 shows the no-data placeholder, while an empty later page ends
                // paging.
                if (ParamUtils.isParamEqual(map, "pageNum", "1")) {
                    if (data.size > 0) {
                        listArchive(true, data)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (data.size > 0) {
                        listArchive(false, data)
                    } else {
                        loadMoreAppListEnd()
                    }
                }
            }
        }
    }

    /**
     * Clears the rows and notifies the adapter so the given view is shown in their place; the
     * loading, error and no-data states all go through here.
     */
    private fun setEmptyView(view: View) {
        val adapter = mAdapter ?: return
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView(view)
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    fun showErrorView() {
        // Returns early when the context is unavailable, since inflating the placeholder needs it.
        if (ImageLoader.isContextUnavailable(context)) {
            return
        }
        baseBinding?.refreshLayout?.Q(false)
        val errorView: View
        // Uses the network-error layout when there is no network and the generic failure layout
        // otherwise. Both retry controls show the loading view and reload from page 1.
        if (!NetworkUtils.isNetworkAvailable()) {
            //无网络
            errorView =
                layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    baseBinding?.recyclerView?.parent as ViewGroup,
                    false
                )
            val tv = errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            tv?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            errorView =
                layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    baseBinding?.recyclerView?.parent as ViewGroup,
                    false
                )
            val tv = errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            tv?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
        setEmptyView(errorView)
    }

    private fun showLoadingView() {
        // Passing the recycler view's parent with attachToRoot false gives the view layout params
        // without attaching it; the adapter then shows it as the empty view.
        val loadingView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            baseBinding?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(loadingView)
    }


    fun showNoDataView() {
        // An empty first page is not a failure, so a later retry must not keep an old page number.
        isLoadMoreFail = false
        if (ImageLoader.isContextUnavailable(activity)) {
            return
        }
        baseBinding?.refreshLayout?.Q(true)
        val nodataView =
            layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                baseBinding?.recyclerView?.parent as ViewGroup,
                false
            )
        setEmptyView(nodataView)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Items without a share object are ignored, so tapping them does nothing.
        var cloudArchiveShareVo = mAdapter?.data?.get(position)?.cloudArchiveShareVo
        if (ObjectUtils.isNotEmpty(cloudArchiveShareVo)) {
            startActivity(
                Intent(context, ArchiveDetailsActivity::class.java)
                    .putExtra("shareArchiveId", cloudArchiveShareVo?.id.toString())
            )
        }

    }


    /**
     * Pull-to-refresh restarts from page 1 but keeps the current rows instead of showing the
     * loading placeholder.
     */
    override fun onRefresh(refreshLayout: RefreshEvent) {
        refresh()
    }



    companion object {
        /**
         * Stores the values in the arguments bundle, which lazyInit reads back under the same
         * keys.
         */
        fun newInstance(orderType: Int, tagIds: String): PlayerArchiveFragment {
            var playerArchiveFragment = PlayerArchiveFragment()
            val bundle = Bundle()
            bundle.putInt("orderType",orderType)
            bundle.putString("tagIds",tagIds)
            playerArchiveFragment.arguments = bundle
            return playerArchiveFragment
        }
    }
}
