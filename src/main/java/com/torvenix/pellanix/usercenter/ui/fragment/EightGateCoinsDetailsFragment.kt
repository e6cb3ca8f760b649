package com.torvenix.pellanix.usercenter.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.RevenueExpenditureAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.databinding.FragmentEightGateCoinsDetailsBinding
import com.torvenix.pellanix.usercenter.ui.activity.BmBeanDetailsActivity
import com.torvenix.pellanix.usercenter.vm.RevenueExpenditureVM

/**
 * One page of the income and expense details: the paged flow list of the type its tab index
 * names (the index is sent as transFlag). An entry opens its details.
 */
class EightGateCoinsDetailsFragment : BasePageLoadFragment<FlowingInfo, FragmentEightGateCoinsDetailsBinding>() {

    companion object {
        fun newInstance(transFlag: Int): EightGateCoinsDetailsFragment {
            val fragment = EightGateCoinsDetailsFragment()
            val args = Bundle()
            args.putInt("transFlag", transFlag)
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel = RevenueExpenditureVM()
    private var flowAdapter: RevenueExpenditureAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_eight_gate_coins_details

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun initView() {}

    override fun lazyInit() {
        viewModel.transFlag = arguments?.getInt("transFlag") ?: 0
        flowAdapter = RevenueExpenditureAdapter(null)
        flowAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? FlowingInfo ?: return@setOnItemClickListener
            startActivity(Intent(requireContext(), BmBeanDetailsActivity::class.java).putExtra("flowing", item))
        }
        super.lazyInit()
    }

    override fun createAdapter(): BaseQuickAdapter<FlowingInfo, BaseViewHolder>? = flowAdapter

    override fun createViewModel(): BasePageLoadViewModel<FlowingInfo> = viewModel
}
