package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.WithdrawalRecordsAdapter
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalRecordsBinding
import com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalRecordsVM

/**
 * 提现记录: the user's withdrawals page by page, with their summary (WithdrawalEightGateCoinsActivity
 * opens it from its title bar and after an application).
 */
class WithdrawalRecordsActivity : BasePageLoadActivity<WithdrawalRecordEntity, ActivityWithdrawalRecordsBinding>() {

    private var viewModel: WithdrawalRecordsVM? = null

    override fun getClassName(): String = getString(R.string.withdrawal_records)

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_records

    override fun getViewModel(): BasePageLoadViewModel<WithdrawalRecordEntity>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder>? = WithdrawalRecordsAdapter()

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getActivityViewModel(WithdrawalRecordsVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(getString(R.string.withdrawal_records))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        super.initView()
    }

    override fun observe() {
        super.observe()
        viewModel?.totalAmount?.observe(this) { binding?.summaryText?.text = it?.totalAmountStr }
    }

    override fun loadData() {
        super.loadData()
        viewModel?.withdrawalRecordSummary()
    }
}
