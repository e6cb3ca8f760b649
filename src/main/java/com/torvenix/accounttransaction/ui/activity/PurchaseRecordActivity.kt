package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.accounttransaction.ui.rvadapter.PurchaseRecordAdapter
import com.torvenix.accounttransaction.viewModel.PurchaseRecordViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAtCommonListBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 超值捡漏的购买记录
 */
class PurchaseRecordActivity : BmBaseActivity<ActivityAtCommonListBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PurchaseRecordActivity::class.java))
        }
    }

    private val viewModel: PurchaseRecordViewModel by viewModels()
    private val adapter = PurchaseRecordAdapter()

    override fun getLayoutId(): Int = R.layout.activity_at_common_list

    override fun getClassName(): String = getString(R.string.mod_purchase_record)

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_purchase_record), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.dataList.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            if (viewModel.pageIndex == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.hasMore.observe(this) { hasMore ->
            if (!hasMore) adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.emptyState.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(null)
        }
        viewModel.loadMoreEmpty.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel.failureEvent.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel.errorMessage.observe(this) { message ->
            binding?.refreshLayout?.finishRefresh()
            ToastUtils.show(this, message ?: "")
        }
    }
}
