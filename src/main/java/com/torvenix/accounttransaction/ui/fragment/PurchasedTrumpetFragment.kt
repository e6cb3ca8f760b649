package com.torvenix.accounttransaction.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.OrdinaryTrumpetAdapter
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueTrumpetAdapter
import com.torvenix.accounttransaction.viewModel.PurchasedTrumpetViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentPurchasedTrumpetBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment

/**
 * 已购买的小号（type 0 普通交易，1 超值捡漏），上方是已购小号数与累计支出。
 * 点普通交易的一项进入订单详情。
 */
class PurchasedTrumpetFragment : LazyVmFragment<FragmentPurchasedTrumpetBinding>() {

    companion object {
        fun newInstance(type: Int): PurchasedTrumpetFragment =
            PurchasedTrumpetFragment().apply {
                arguments = android.os.Bundle().apply { putInt("type", type) }
            }
    }

    private var viewModel: PurchasedTrumpetViewModel? = null
    private var type = 0
    private lateinit var adapter: BaseQuickAdapter<InAuditBean, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.fragment_purchased_trumpet

    override fun initViewModel() {
        viewModel = getFragmentViewModel(PurchasedTrumpetViewModel::class.java)
    }

    override fun lazyInit() {
        type = arguments?.getInt("type", 0) ?: 0
        viewModel?.type = type
        adapter = if (type == 1) SuperValueTrumpetAdapter() else OrdinaryTrumpetAdapter()
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.setOnRefreshListener { viewModel?.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadNextPage() }
        if (type == 0) {
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                startActivity(
                    Intent(context, TransactionDetailsActivity::class.java)
                        .putExtra("id", item.id.toString())
                        .putExtra("orderNo", item.orderNo)
                        .putExtra("status", "1")
                )
            }
        }
        viewModel?.refresh()
    }

    override fun observe() {
        viewModel?.childCountLiveData?.observe(this) { baseBinding?.tvChildCount?.text = getString(R.string.mod_purchased_count, it) }
        viewModel?.expensesLiveData?.observe(this) { baseBinding?.tvExpenses?.text = getString(R.string.mod_purchased_expenses, it) }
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
    }
}
