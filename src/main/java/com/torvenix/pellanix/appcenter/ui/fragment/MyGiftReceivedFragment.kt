package com.torvenix.pellanix.appcenter.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.appcenter.databinding.FragmentMyGiftReceivedBinding
import com.torvenix.pellanix.appcenter.ui.adapter.CollectionRecordsAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.MyGiftReceivedAdapter
import com.torvenix.pellanix.appcenter.vm.MyGiftVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import org.greenrobot.eventbus.EventBus

/**
 * "My gifts" tab of the gift codes the user received, grouped by game, ten games a page. Each
 * game shows its recent codes; the older ones fold out of a row's "earlier gifts" line.
 */
class MyGiftReceivedFragment : LazyVmFragment<FragmentMyGiftReceivedBinding>() {

    private var adapter: MyGiftReceivedAdapter? = null
    private var viewModel: MyGiftVM? = null
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_my_gift_received

    override fun initViewModel() {
        viewModel = getFragmentViewModel(MyGiftVM::class.java)
    }

    override fun lazyInit() {
        val recyclerView = baseBinding?.recyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyGiftReceivedAdapter(null).also {
            it.addChildClickViewIds(R.id.cl_app_info, R.id.tv_view_all_gift)
            it.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
            it.loadMoreModule.setOnLoadMoreListener { loadMore() }
            it.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        }
        recyclerView.adapter = adapter
        baseBinding?.refreshLayout?.setOnRefreshListener { refresh() }
        baseBinding?.refreshLayout?.setEnableLoadMore(false)
        showStateView(R.layout.view_default_page_loading)
        refresh()
    }

    fun refresh() {
        page = 1
        request()
    }

    private fun loadMore() {
        page++
        request()
    }

    private fun request() {
        val requestedPage = page
        val params = PublicParamsUtils.getPublicParamsObject(context)
        params["pageNum"] = requestedPage
        params["pageSize"] = PAGE_SIZE
        viewModel?.userCdkList(params)?.observe(viewLifecycleOwner) { info: ReceivedGiftCdkInfo? ->
            baseBinding?.refreshLayout?.finishRefresh(info != null)
            val list = info?.userGiftBagList
            when {
                info == null && requestedPage == 1 -> showRetryView()
                info == null -> {
                    // The same page is asked for again on the next load-more.
                    page--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
                requestedPage == 1 -> {
                    EventBus.getDefault().post(ReceiveEvent(1, info.total))
                    if (list.isNullOrEmpty()) {
                        showStateView(R.layout.view_default_page_no_data)
                    } else {
                        adapter?.setList(list)
                        finishPage(list)
                    }
                }
                list.isNullOrEmpty() -> adapter?.loadMoreModule?.loadMoreEnd()
                else -> {
                    adapter?.addData(list)
                    finishPage(list)
                }
            }
        }
    }

    private fun finishPage(list: List<CollectionRecordsInfo>) {
        // A short page is the last one.
        if (list.size < PAGE_SIZE) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun showStateView(layoutId: Int): View? {
        val recyclerView = baseBinding?.recyclerView ?: return null
        val stateView = LayoutInflater.from(context).inflate(layoutId, recyclerView.parent as ViewGroup, false)
        adapter?.setList(null)
        adapter?.setEmptyView(stateView)
        return stateView
    }

    private fun showRetryView() {
        showStateView(R.layout.view_default_page_load_failure)
            ?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            ?.setOnClickListener {
                showStateView(R.layout.view_default_page_loading)
                refresh()
            }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val records = adapter.getItem(position) as CollectionRecordsInfo
        if (view.id == R.id.cl_app_info) {
            val bundle = android.os.Bundle()
            bundle.putString("appId", records.appInfo?.id.toString())
            ActivityLauncher.startActivityWithBundle(
                bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context
            )
        } else if (view.id == R.id.tv_view_all_gift) {
            // The row's nested list folds in place, and the item keeps the state for rebinding.
            val holder = baseBinding?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
            val recordsAdapter = holder?.getViewOrNull<RecyclerView>(R.id.recycle_view)?.adapter as? CollectionRecordsAdapter
            records.isShowExpand = !records.isShowExpand
            recordsAdapter?.setExpandedAndNotify(records.isShowExpand)
            holder?.setText(
                R.id.tv_view_all_gift,
                getString(if (records.isShowExpand) R.string.click_to_stow else R.string.seven_days_ago_gift)
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
