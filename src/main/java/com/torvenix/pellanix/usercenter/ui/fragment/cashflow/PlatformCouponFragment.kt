/*
 * Shows a paged list of platform coupons and opens a coupon's detail screen on tap. The base
 * page-load fragment gets its layout, refresh and list view ids, adapter and view model from the
 * overrides here. The receive status given to the factory travels through the arguments Bundle, is
 * read in lazyInit and forwarded as the "flag" extra on every item tap. A stacking-rules banner
 * appears only when a stored switch is on.
 */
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
import com.torvenix.pellanix.usercenter.adapter.PlatformCouponAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.databinding.FragmentPlatformCouponBinding
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity
import com.torvenix.pellanix.usercenter.vm.cashflow.PlatformCouponVM
import com.chad.library.adapter.base.listener.OnItemClickListener

class PlatformCouponFragment: BasePageLoadFragment<CashCouponBean, FragmentPlatformCouponBinding>(), OnItemClickListener {

    companion object {
        @JvmField
        val factory = Factory()

        /**
         * 显示提示
         */
        private fun showRulesDialog(fragment: PlatformCouponFragment, it: View?) {
            // Nothing is shown when the fragment has no context, such as after it is detached; the
            // message embeds the activity start and end times from AppConstants.
            fragment.context?.run {
                DialogFactory.createPromptDialog(this,
                    fragment.getString(R.string.warm_prompt),
                    "在活动期内，游戏详情页领取的专属券支持与平台券叠加。专属券与卡叠加，或专属券与平台券叠加只能二选一。活动时间：${AppConstants.activityStartTime}-${AppConstants.activityEndTime}",
                    null
                ).show()
            }
        }
    }
    /**
     * Created with the fragment and handed to the base class through createViewModel, so the base
     * class always receives this same instance.
     */
    val viewModel = PlatformCouponVM()
    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recycler_view
    /**
     * Stays null until lazyInit builds it; createAdapter returns whatever it holds at call time.
     */
    var adapter6: PlatformCouponAdapter? = null


    /**
     * Filled from arguments in lazyInit; it is null when the factory got null, and is then sent as
     * a null flag extra.
     */
    private var voucherReceiveStatus: String?= null

    override fun getLayoutId(): Int = R.layout.fragment_platform_coupon

    override fun getRefreshLayoutId(): Int = refreshLayoutId

    override fun getRecyclerViewId(): Int = recyclerViewId

    override fun initView() {
        // Only the exact string "on" shows the banner; any other stored value, including empty,
        // leaves linearLayout with its layout-defined visibility and no click listener.
        if (TextUtils.equals("on", SharedPrefsHelper.getStringOrEmpty("superposition_voucher_switch"))){
            baseBinding?.linearLayout?.visibility = View.VISIBLE
            baseBinding?.linearLayout?.setOnClickListener {
                showRulesDialog(this@PlatformCouponFragment,it)
            }
        }
    }

    override fun lazyInit() {
        voucherReceiveStatus = arguments?.getString("voucher_receive_status")
        // The adapter starts with no data and gets this fragment as its click listener before
        // super.lazyInit, so createAdapter no longer returns null from this point on.
        adapter6 = PlatformCouponAdapter(null)
        adapter6?.setOnItemClickListener(this)
        super.lazyInit()
    }

    /**
     * The item at the tapped position is cast to CashCouponBean, and any other item type would
     * throw; id and relationId go out as strings via toString.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        item as CashCouponBean
        startActivity(
            Intent(
                activity, VoucherDetailsActivity::class.java
            )
                .putExtra("id", item.id.toString()) //券状态
                .putExtra("flag", voucherReceiveStatus)
                .putExtra("relationId", item.relationId.toString())
        )
    }
    override fun createAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? = adapter6

    override fun createViewModel(): BasePageLoadViewModel<CashCouponBean> = viewModel


    /**
     * newInstance stores the status under "voucher_receive_status", the key lazyInit reads back.
     */
    class Factory constructor() {
        fun newInstance(voucherReceiveStatus:String?):PlatformCouponFragment{
            val fragment= PlatformCouponFragment()
            val args = Bundle()
            args.putString("voucher_receive_status", voucherReceiveStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
