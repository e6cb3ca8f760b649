package com.torvenix.pellanix.usercenter.ui.fragment.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.dialog2.DialogFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.GameExclusiveCouponAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.databinding.FragmentGameExclusiveCouponBinding
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity
import com.torvenix.pellanix.usercenter.vm.cashflow.GameExclusiveCouponVM
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Paged list of the game-exclusive coupons (the second page of the coupon screen); like the
 * platform page, a tapped coupon opens its details with the receive status the page was made with.
 */
class GameExclusiveCouponFragment : BasePageLoadFragment<CashCouponBean, FragmentGameExclusiveCouponBinding>(), OnItemClickListener {

    companion object {
        fun newInstance(voucherReceiveStatus: String?): GameExclusiveCouponFragment {
            val fragment = GameExclusiveCouponFragment()
            val args = Bundle()
            args.putString("voucher_receive_status", voucherReceiveStatus)
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel = GameExclusiveCouponVM()
    private var couponAdapter: GameExclusiveCouponAdapter? = null
    private var voucherReceiveStatus: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_game_exclusive_coupon

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun initView() {
        // The stacking hint shows only while the stored switch is "on".
        if (TextUtils.equals("on", SharedPrefsHelper.getStringOrEmpty("superposition_voucher_switch"))) {
            baseBinding?.voucherCombinationHint?.visibility = View.VISIBLE
            baseBinding?.voucherCombinationHint?.setOnClickListener {
                context?.run {
                    DialogFactory.createPromptDialog(this,
                        getString(R.string.warm_prompt),
                        "在活动期内，游戏详情页领取的专属券支持与平台券叠加。专属券与卡叠加，或专属券与平台券叠加只能二选一。活动时间：${AppConstants.activityStartTime}-${AppConstants.activityEndTime}",
                        null
                    ).show()
                }
            }
        }
    }

    override fun lazyInit() {
        voucherReceiveStatus = arguments?.getString("voucher_receive_status")
        couponAdapter = GameExclusiveCouponAdapter(null)
        couponAdapter?.setOnItemClickListener(this)
        super.lazyInit()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CashCouponBean
        startActivity(
            Intent(activity, VoucherDetailsActivity::class.java)
                .putExtra("id", item.id.toString())
                .putExtra("flag", voucherReceiveStatus)
                .putExtra("relationId", item.relationId.toString())
        )
    }

    override fun createAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? = couponAdapter

    override fun createViewModel(): BasePageLoadViewModel<CashCouponBean> = viewModel
}
