package com.torvenix.pellanix.mvp.ui.activity.user

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityCouponPackageBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM

/**
 * 卡券包: the page the "card.voucher" jumps and the coupon entries open by name. Its VM
 * (CouponPackageVM) holds the card and voucher summaries and opens the detail pages.
 */
class CouponPackageActivity : BmBaseActivity<ActivityCouponPackageBinding>() {
    private var viewModel: CouponPackageVM? = null

    override fun getLayoutId(): Int = R.layout.activity_coupon_package

    override fun getClassName(): String = getString(R.string.coupon_package)

    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(
        R.layout.activity_coupon_package,
        viewModel
    ).also { it.addBindingParam(BR.couponPackageVM, viewModel) }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CouponPackageVM::class.java)
    }

    override fun initView() {
        viewModel?.flag?.value = intent.getStringExtra("flag")
        binding?.actionBar?.setMiddleTitle(getString(R.string.coupon_package))
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun loadData() {
        val params = PublicParamsUtils.buildRequestParams(this)
        viewModel?.cardVoucher(params)
        viewModel?.voucherCount(params)
    }
}
