package com.torvenix.accounttransaction.ui.fragment

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.accounttransaction.ui.rvadapter.FollowListAdapter
import com.torvenix.accounttransaction.viewModel.FollowListViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentFollowListBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment

/**
 * 我关注（设了降价提醒）的商品；长按一项可取消关注。
 */
class FollowListFragment : LazyVmFragment<FragmentFollowListBinding>() {

    private var viewModel: FollowListViewModel? = null
    private val adapter = FollowListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_follow_list

    override fun initViewModel() {
        viewModel = getFragmentViewModel(FollowListViewModel::class.java)
    }

    override fun lazyInit() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.setOnRefreshListener { viewModel?.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadNextPage() }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.mod_unwatch_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    val params = PublicParamsUtils.buildBaseParams(context)
                    params["goodsId"] = item.id
                    viewModel?.unwatch(params)
                }
                .show()
            true
        }
        viewModel?.refresh()
    }

    override fun observe() {
        viewModel?.dataList?.observe(this) { list ->
            baseBinding?.refreshLayout?.finishRefresh()
            if (viewModel?.pageIndex == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel?.hasMore?.observe(this) { hasMore ->
            if (!hasMore) adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel?.emptyState?.observe(this) {
            baseBinding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(null)
        }
        viewModel?.loadMoreEmpty?.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel?.failureEvent?.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel?.errorMessage?.observe(this) { message ->
            baseBinding?.refreshLayout?.finishRefresh()
            ToastUtils.show(context, message ?: "")
        }
        viewModel?.unwatchResult?.observe(this) { viewModel?.refresh() }
    }
}
