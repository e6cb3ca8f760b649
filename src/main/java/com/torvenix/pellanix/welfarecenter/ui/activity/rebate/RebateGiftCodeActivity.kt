package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateGiftCodeBinding
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateGiftCodeAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateGiftCodeViewModel

/**
 * 返利发放的礼包码
 */
class RebateGiftCodeActivity : BmBaseActivity<ActivityRebateGiftCodeBinding>() {

    private val viewModel: RebateGiftCodeViewModel by viewModels()
    private val adapter = RebateGiftCodeAdapter()

    override fun getLayoutId(): Int = R.layout.activity_rebate_gift_code

    override fun getClassName(): String = getString(R.string.mod_rebate_gift_code)

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_rebate_gift_code), "#000000")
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
                adapter.setNewInstance(list.toMutableList<RebateGiftCodeBean>())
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
