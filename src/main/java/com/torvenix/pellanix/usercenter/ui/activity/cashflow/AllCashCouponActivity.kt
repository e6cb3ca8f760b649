package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.CashCouponAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.databinding.ActivityAllCashCouponBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.AllCashCouponVM

/**
 * 全部代金券: the vouchers of the "flag" the coupon package passes (CouponPackageVM opens it for any
 * flag but "1"), page by page.
 */
class AllCashCouponActivity : BasePageLoadActivity<CashCouponBean, ActivityAllCashCouponBinding>() {

    private var viewModel: AllCashCouponVM? = null

    override fun getClassName(): String = getString(R.string.my_vouchers)

    override fun getLayoutId(): Int = R.layout.activity_all_cash_coupon

    override fun getViewModel(): BasePageLoadViewModel<CashCouponBean>? = viewModel

    override fun createAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? = CashCouponAdapter(null, 1)

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun initViewModel() {
        viewModel = getActivityViewModel(AllCashCouponVM::class.java)
    }

    override fun initView() {
        viewModel?.flag = intent?.getStringExtra("flag")
        binding?.actionBar?.setMiddleTitle(getString(R.string.my_vouchers))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        super.initView()
    }
}
