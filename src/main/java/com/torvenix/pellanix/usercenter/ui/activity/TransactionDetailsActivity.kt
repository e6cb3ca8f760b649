package com.torvenix.pellanix.usercenter.ui.activity

import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityTransactionDetailsBinding
import com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM

/**
 * 八门币充值成功页：充值的金额（extra "money"）与当前的会员等级；两个按钮去八门币商城、会员中心
 */
class TransactionDetailsActivity : BmBaseActivity<ActivityTransactionDetailsBinding>() {

    private var viewModel: TransactionDetailsVM? = null

    override fun getClassName(): String = getString(R.string.bm_recharge_title)

    override fun getLayoutId(): Int = R.layout.activity_transaction_details

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_transaction_details, viewModel).apply {
            addBindingParam(BR.viewModel, viewModel)
        }

    override fun initViewModel() {
        viewModel = getActivityViewModel(TransactionDetailsVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleResId(R.string.bm_recharge_title, "#000000")
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.txtRechargeMoney?.text = intent.getStringExtra("money")
    }

    override fun loadData() {
        viewModel?.getUserExtendMore()
    }

    override fun observe() {
        viewModel?.peasData?.observe(this) { peas ->
            peas?.let { binding?.txtCongratulations?.text = "VIP" + it.vipLevel }
        }
    }
}
