package com.torvenix.pellanix.welfarecenter.ui.fragment.rebate

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import app.dialog4.GiftCdkDialog
import app.dialog4.RewardDetailsDialog
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.FragmentRebateApplyRecordBinding
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.RebateApplyRecordAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyRecordViewModel

/**
 * 返利的申请记录。点一条记录看它的奖励明细；已发放且有礼包码的可查看礼包码，
 * 被驳回的可重新申请。
 */
class RebateApplyRecordFragment : LazyVmFragment<FragmentRebateApplyRecordBinding>() {

    private var viewModel: RebateApplyRecordViewModel? = null
    private val adapter = RebateApplyRecordAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_rebate_apply_record

    override fun initViewModel() {
        viewModel = getFragmentViewModel(RebateApplyRecordViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_rebate_apply_record, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun lazyInit() {
        baseBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        baseBinding?.recyclerView?.adapter = adapter
        baseBinding?.refreshLayout?.setOnRefreshListener { viewModel?.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel?.loadNextPage() }
        adapter.addChildClickViewIds(R.id.bt_apply)
        adapter.setOnItemClickListener { _, _, position ->
            viewModel?.rewardDetails(adapter.getItem(position).applicationId)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.bt_apply) onApplyButtonClick(adapter.getItem(position))
        }
        viewModel?.refresh()
    }

    /**
     * 已发放的记录查看礼包码；被驳回的记录带着申请 id 去重新申请
     */
    private fun onApplyButtonClick(item: RebateApplyRecordNewBean) {
        when (item.applicationState) {
            RebateApplyRecordAdapter.STATE_ISSUED -> viewModel?.giftCdkList(item.applicationId)
            RebateApplyRecordAdapter.STATE_REJECTED -> startActivity(
                Intent(context, RebateApplySubmitActivity::class.java)
                    .putExtra("rebateApplicationId", item.applicationId)
            )
        }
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
        viewModel?.rewardDetailsLiveData?.observe(this) { list ->
            val ctx = context ?: return@observe
            if (!list.isNullOrEmpty()) RewardDetailsDialog.create(ctx, true, list).show()
        }
        viewModel?.giftCdkLiveData?.observe(this) { list ->
            val ctx = context ?: return@observe
            if (!list.isNullOrEmpty()) GiftCdkDialog.create(ctx, true, list).show()
        }
    }
}
