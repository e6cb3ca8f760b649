/*
 * Shows a paged list of AtHomeBean items from BmTransactionViewModel.getOfficialSelectionListData
 * in an AtHomeAdapter, with pull-to-refresh for page 1 and the adapter's load-more module for
 * later pages. Every request goes through loadPage, which sends the shared pageNum and handles the
 * result according to whether that request was for page 1. A failed or empty page 1 replaces the
 * whole list with an empty view, while on later pages the same outcomes end or fail the load-more
 * footer. pageNum and isLoadEnd are the shared state: refresh and both retries reset pageNum to 1,
 * and a failed later page sets isLoadEnd so the next load-more asks for the same page again.
 * Tapping an item opens transaction details or commodity details, depending on whether the current
 * user sold it, bought it or neither.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.accounttransaction.ui.rvadapter.AtHomeAdapter
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityOfficialSelectionBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.loadmore.LoadMoreUtils
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.Serializable

class OfficialSelectionActivity : BmBaseActivity<ActivityOfficialSelectionBinding>(),
    OnRefreshListener {
    private var viewModel: BmTransactionViewModel? = null
    private var adapter: AtHomeAdapter? = null
    private var isLoadEnd = false//加载更多失败后为true，此时不再翻页
    /**
     * Page number sent in every request; loadPage treats 1 as a refresh that replaces the list,
     * and any higher value as a page to append.
     */
    private var pageNum = 1
    override fun getClassName() = getString(R.string.official_selection)   //返回当前的the class name

    /**
     * Binds viewModel as it is when this runs, so BR.vm receives null unless initViewModel has
     * already been called; the activity itself is bound as BR.hd.
     */
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_official_selection, viewModel).apply {
            addBindingParam(BR.vm, viewModel)
            addBindingParam(BR.hd, this@OfficialSelectionActivity)
        }

    override fun getLayoutId(): Int? = R.layout.activity_official_selection //返回布局id

    override fun initView() {
        initActionBar()
        binding?.recyclerView?.let { recyclerView ->
            val list = ArrayList<AtHomeBean>()
            adapter = AtHomeAdapter(list).apply {
                // Triggers the next load once the list is scrolled to within 6 items of its end.
                loadMoreModule.preLoadNumber = 6
            }
            recyclerView.layoutManager = LinearLayoutManager(this@OfficialSelectionActivity)
            recyclerView.adapter = adapter
        }

        // The refresh layout handles only pull-to-refresh; paging is driven by the adapter's
        // load-more module.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }

        adapter?.loadMoreModule?.let { LoadMoreUtils.setLoadMoreView(it) }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(BmTransactionViewModel::class.java)
    }

    override fun loadData() {
        showLoadingView()
        loadPage()
        // 设置list里每条条目里面的点击事件
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter?.getItem(position)
            // Compares against the cached user's id. Items this user sells open details with
            // status 2 when clinchTime is empty, or status 4 plus orderNo when it is set. Items
            // this user bought open with status 1. Any other item opens CommodityDetailsActivity.
            if (item?.userId == SystemUserCache.getSystemUserCache()?.userId) {
                //我出售的寄售
                val intent = Intent(
                    baseContext, TransactionDetailsActivity::class.java
                )
                intent.putExtra("id", item?.id.toString())
                if (TextUtils.isEmpty(item?.clinchTime)) {
                    intent.putExtra("status", "2");
                } else {
                    intent.putExtra("orderNo", item?.orderNo);
                    intent.putExtra("status", "4");
                }
                intent.putExtra("transactionIn", true);
                startActivity(intent);
            } else if (item?.buyUserId == SystemUserCache.getSystemUserCache()?.userId) {
                //我的购买
                val intent = Intent(
                    baseContext, TransactionDetailsActivity::class.java
                )
                intent.putExtra("id", item?.id.toString())
                intent.putExtra("orderNo", item?.orderNo)
                intent.putExtra("status", "1")
                intent.putExtra("transactionIn", true)
                startActivity(intent)
            } else {
                //买号
                val intent = Intent(
                    baseContext, CommodityDetailsActivity::class.java
                )
                intent.putExtra("game_id", item?.gameId as Serializable?)
                intent.putExtra("id", item?.goodsId.toString())
                intent.putExtra("is_clinch", !TextUtils.isEmpty(item?.clinchTime))
                startActivity(intent)
            }
        }
    }


    /**
     * Going back to page 1 makes loadPage replace the whole list through showList(true, ...).
     */
    override fun onRefresh(refreshLayout: RefreshEvent) {
        pageNum = 1
        loadPage()
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        // isLoadEnd is true only after stopLoadMore, so if page 3 failed the counter stays at 3
        // and page 3 is requested again; otherwise the counter moves to the next page.
        if (!isLoadEnd) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadPage()

    }

    /**
     * 加载数据
     */
    private fun loadPage() {
        var map = PublicParamsUtils.getPublicParams(this)
        map["pageNum"] = pageNum.toString()
        // The branches below read map["pageNum"], the value captured when this request was built,
        // not the current pageNum field.
        viewModel?.getOfficialSelectionListData(map)?.observe(this) { appList ->
            if (appList == null) {
                // A null result counts as a failed request. On page 1 the list is cleared and a
                // failure view is shown; on later pages the load-more footer goes into its failed
                // state.
                if (map["pageNum"].equals("1")) {
                    showLoadFailureView()
                } else {
                    stopLoadMore()
                }
            } else {
                //显示数据
                if (map["pageNum"].equals("1")) {
                    if (appList.size > 0) {
                        showList(true, appList.toMutableList())
                    } else {
                        showNoDataView()
                    }
                } else {
                    // An empty later page means there is nothing more to load, so the footer is
                    // ended instead of completed.
                    if (appList.size > 0) {
                        showList(false, appList.toMutableList())
                    } else {
                        finishLoadMore()
                    }
                }
            }

        }
    }

    /**
     * 显示出错提示
     */
    private fun showLoadFailureView() {
        // Returns without touching any views when ImageLoader.isDestroyed reports this activity.
        if (ImageLoader.isDestroyed(this)) {
            return
        }
        binding?.refreshLayout?.finishRefresh(false)
        // 如果请求数据失败，给用户一个提示
        val isNetConnected = NetworkUtils.isNetworkAvailable()
        var layout: View? = null
        // The layout depends on NetworkUtils.isNetworkAvailable: with no network the network-error
        // page is shown, otherwise the generic load-failure page; each has its own retry handler.
        if (!isNetConnected) {
            layout = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            val retryTv =
                layout.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            retryTv?.setOnClickListener { v -> retryOnNetworkError(v) }
        } else {
            layout = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            val retryTv =
                layout.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            retryTv?.setOnClickListener { v -> retryOnLoadFailure(v) }
        }
        setEmptyView(layout)
    }

    /**
     * 重试
     * @param view View
     */
    private fun retryOnNetworkError(view: View) {
        // The retry views show only when page 1 failed, so this retry asks for page 1 again.
        showLoadingView()
        pageNum = 1
        loadPage()
    }

    /**
     * 重试
     * @param view View
     */
    private fun retryOnLoadFailure(view: View) {
        showLoadingView()
        pageNum = 1
        loadPage()
    }

    /**
     * 当点击了回退按钮后的处理方法，传入的view是点击了回退按钮控件具体的
     * @param view   被点击了的view
     */
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * 初始化标题栏
     */
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.official_selection))
            backBtn?.setOnClickListener { v -> onBackClick(v) }
        }
    }

    /**
     * 清空列表并设置空布局
     */
    private fun setEmptyView(view: View) {
        // Clears the current rows and notifies the adapter so the empty view can be displayed,
        // then re-enables load more for later pages.
        adapter?.let { adapter ->
            adapter.data?.clear()
            adapter.notifyDataSetChanged()
            adapter.setEmptyView(view)
            adapter.loadMoreModule?.isEnableLoadMore = true
        }

    }

    /**
     * 加载
     */
    private fun showLoadingView() {
        // Used as the placeholder on first load and on retry; like every other caller of
        // setEmptyView, it wipes any rows already shown.
        val layout = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(layout)
    }

    /**
     * No data
     */
    private fun showNoDataView() {
        isLoadEnd = false
        if (ImageLoader.isDestroyed(this)) {
            return
        }
        binding?.refreshLayout?.finishRefresh(true)
        val layout = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(layout)
    }

    fun showList(isRefresh: Boolean, entities: MutableList<AtHomeBean>?) {
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true)
        val adapter: AtHomeAdapter = adapter ?: return
        if (isRefresh) {
            adapter.setNewInstance(entities)
        } else {
            if (entities?.isNotEmpty() == true) {
                this.adapter?.addData(entities)
            }
        }
        val size = entities?.size ?: 0
        // A page 1 with fewer than 10 rows, for example 7, is treated as the last page, and
        // loadMoreEnd(true) hides the end footer. A full page 1 or any later page only completes
        // this load, so paging continues.
        if (isRefresh && size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreModule?.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 不再加载
     */
    fun finishLoadMore() {
        // Clears the failure flag so a later loadNextPage would advance pageNum, then puts the
        // footer in its end state.
        isLoadEnd = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * load更多故障
     */
    fun stopLoadMore() {
        // Sets the flag that loadNextPage reads, so the failed page is requested again instead of
        // the next one.
        isLoadEnd = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }


}
