package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.WithdrawalAccountManageAdapter
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalAccountManageBinding
import com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalAccountManageVM

/**
 * 提现账户管理: the user's withdrawal accounts (the first page), pulled down to reload
 * (WithdrawalEightGateCoinsActivity opens it from the account selector).
 */
class WithdrawalAccountManageActivity : BmBaseActivity<ActivityWithdrawalAccountManageBinding>() {

    private var viewModel: WithdrawalAccountManageVM? = null
    private val accountAdapter = WithdrawalAccountManageAdapter()

    override fun getClassName(): String = "提现账户管理"

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_account_manage

    override fun initViewModel() {
        viewModel = getActivityViewModel(WithdrawalAccountManageVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitle("提现账户管理")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = accountAdapter
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.paymentAccountList() }
    }

    override fun loadData() {
        viewModel?.paymentAccountList()
    }

    override fun observe() {
        viewModel?.paymentAccounts?.observe(this) {
            binding?.refreshLayout?.finishRefresh(it != null)
            accountAdapter.setList(it)
        }
    }
}
