/*
 * Shows one voucher passed in the launching intent and the list of its usage records. initView
 * reads the voucher, fills the header card and sets up the action bar. loadData builds the list,
 * observes the view model's record, empty and error streams, shows a loading placeholder and
 * requests records for the voucher's relationId. Every placeholder (loading, no data, network
 * error, load failure) goes through setEmptyView, which empties the adapter first, so a
 * placeholder replaces whatever rows were shown. relationId is copied in initView and is what both
 * loadData and the retry button send.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ImageLoader
import app.util3.NetworkUtils
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.VoucherUserDetailAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.databinding.FragmentVoucherUserDetailsBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.VoucherUseDetailsVM

class VoucherUsageDetailsActivity :
    BmBaseActivity<FragmentVoucherUserDetailsBinding>() {

    private val viewModel: VoucherUseDetailsVM by viewModels()
    var adapter: VoucherUserDetailAdapter? = null
    /**
     * Stays 0 until initView copies the voucher's relationId; it is the key for every usage-list
     * request.
     */
    var relationId: Long = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_user_details
    }

    override fun getClassName(): String {
        return "代金券使用明细"
    }

    override fun initView() {
        // Non-null cast: a missing "voucher" extra, or one of another type, throws here instead of
        // yielding null.
        val cashcouponDetails = intent.getSerializableExtra("voucher") as CashCouponDetailsBean
        relationId = cashcouponDetails.relationId
        bindVoucherDetails(cashcouponDetails)
        initActionBar()
    }

    /**
     * Fills the header card from the voucher: text fields, the amount with its label, and a row of
     * usage tags whose visibility and left padding depend on newCombinationPay, splitUseState,
     * suitDiscount and suitScope.
     */
    private fun bindVoucherDetails(voucherItem: CashCouponDetailsBean) {
        // 限量使用
        if (TextUtils.isEmpty(voucherItem.limitUseContent)) {
            binding?.tvTrumpetUse?.visibility = View.GONE
        } else {
            binding?.tvTrumpetUse?.text = voucherItem.limitUseContent
            binding?.tvTrumpetUse?.visibility = View.VISIBLE
        }
        binding?.apply {
            // 代金券标题
            bmCashcouponTitle.text = if (TextUtils.isEmpty(voucherItem.name)) "" else voucherItem.name
            // 代金券有效期
            bmCashcouponTime.text = if (TextUtils.isEmpty(voucherItem.validityStr)) "" else voucherItem.validityStr
            // 代金券适用范围
            bmCashcouponScope.text = if (TextUtils.isEmpty(voucherItem.suitScopeStr)) "" else
                TextFormatter.format(voucherItem.suitScopeStr)
            // 代金券过期时间
            bmCashcouponType.text = if (TextUtils.isEmpty(voucherItem.expireStr)) "" else voucherItem.expireStr
        }
        // splitUseState 0 shows the face value; any other state shows the remaining balance.
        // Amounts are in hundredths. For example, faceAmount 500 shows "5" and amount 1250 shows
        // "12.50".
        if (voucherItem.splitUseState == 0) {
            // A face value string containing "%" is shown as given, and the integer amount is not
            // used.
            if (voucherItem.faceAmountStr.contains("%")) {
                binding?.voucherNumber?.text = voucherItem.faceAmountStr
                binding?.voucherNumberType?.text = "面额"
            } else {
                if (voucherItem.faceAmount % 100 == 0) {
                    binding?.voucherNumber?.text = (voucherItem.faceAmount / 100).toString()
                    binding?.voucherNumberType?.text = "面额"
                } else {
                    // When faceAmount is not a whole multiple of 100, the prepared string is shown
                    // instead of computing a decimal.
                    binding?.voucherNumber?.text = voucherItem.faceAmountStr
                    binding?.voucherNumberType?.text = "面额"
                }
            }
        } else {
            if (voucherItem.amount % 100 == 0) {
                binding?.voucherNumber?.text = (voucherItem.amount / 100).toString()
                binding?.voucherNumberType?.text = "余额"
            } else {
                // Float division plus "%.2f" keeps two decimals. For example, 1205 becomes 12.05.
                val money00 = voucherItem.amount/100.0f
                binding?.voucherNumber?.text = String.format("%.2f", money00)
                binding?.voucherNumberType?.text = "余额"
            }
        }

        // Combination text is always the first tag. newCombinationPay 1 means "card only"; any
        // other non-zero value means "card or coupon". The tags after it get an 8dp left gap.
        if (voucherItem.newCombinationPay != 0) { // 可组合使用
            binding?.voucherUseType?.visibility = View.VISIBLE
            binding?.voucherUseTypeContent?.visibility = View.VISIBLE
            binding?.voucherUseTypeContent?.text = if (voucherItem.newCombinationPay == 1) "可与卡组合" else "可与卡/券组合"
            // 分次使用
            if (voucherItem.splitUseState == 1) {
                binding?.voucherUseTypeMore?.setPadding(8.intToPx(), 0, 0, 0)
                binding?.voucherUseTypeMore?.visibility = View.VISIBLE
            } else {
                binding?.voucherUseTypeMore?.visibility = View.GONE
            }

            // 折拍卡 适用范围
            if (voucherItem.suitDiscount == 0 && (voucherItem.suitScope == 1 || voucherItem.suitScope == 4 || voucherItem.suitScope == 5)) {
                binding?.voucherUseTypeCard?.setPadding(8.intToPx(), 0, 0, 0)
                binding?.voucherUseTypeCard?.visibility = View.VISIBLE
            } else {
                binding?.voucherUseTypeCard?.visibility = View.GONE
            }

        } else {
            if (voucherItem.newCombinationPay == 0) {
                // The whole row is hidden only when the voucher is not split-use and either
                // suitDiscount is non-zero or suitScope is not 1, 4 or 5. Otherwise at least one
                // tag follows.
                if (voucherItem.splitUseState != 1 && (voucherItem.suitDiscount != 0 || !(voucherItem.suitScope == 1
                            || voucherItem.suitScope == 4 || voucherItem.suitScope == 5))
                ) {
                    binding?.voucherUseType?.visibility = View.GONE
                } else {
                    binding?.voucherUseType?.visibility = View.VISIBLE
                    // With no combination text, whichever tag comes first gets zero left padding.
                    // The split-use tag is set to 0, and the card tag gets 8dp only when the
                    // split-use tag precedes it.
                    binding?.voucherUseTypeContent?.visibility = View.GONE
                    if (voucherItem.splitUseState == 1) {
                        binding?.voucherUseTypeMore?.setPadding(0, 0, 0, 0)
                        binding?.voucherUseTypeMore?.visibility = View.VISIBLE
                    } else {
                        binding?.voucherUseTypeMore?.visibility = View.GONE
                    }

                    if (voucherItem.splitUseState == 1 && voucherItem.suitDiscount == 0 && (voucherItem.suitScope == 1
                                || voucherItem.suitScope == 4 || voucherItem.suitScope == 5)
                    ) {
                        binding?.voucherUseTypeCard?.setPadding(8.intToPx(), 0, 0, 0)
                        binding?.voucherUseTypeCard?.visibility = View.VISIBLE
                    } else {
                        if (voucherItem.splitUseState == 0 && voucherItem.suitDiscount == 0 && (voucherItem.suitScope == 1
                                    || voucherItem.suitScope == 4 || voucherItem.suitScope == 5)
                        ) {
                            binding?.voucherUseTypeCard?.setPadding(0, 0, 0, 0)
                            binding?.voucherUseTypeCard?.visibility = View.VISIBLE
                        } else {
                            binding?.voucherUseTypeCard?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers are registered before the request is made. The loading placeholder stays until
     * records, an empty event or an error arrive.
     */
    override fun loadData() {
        adapter = VoucherUserDetailAdapter(null)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // setList replaces all rows with the delivered records.
        viewModel.useVouchers.observe(this) { useVouchers ->
            adapter?.setList(useVouchers)
        }
        viewModel.emptyEvent.observe(this) {
            showNoDataView()
        }
        viewModel.errorMessage.observe(this) {
            showErrorView(it)
        }
        showLoadingView()
        // Sends the relationId captured in initView; the retry button in showErrorView repeats
        // this same call.
        viewModel.voucherUseList(relationId)
    }

    private fun initActionBar() {
        // Title and back button are configured on the custom action bar; back simply finishes the
        // activity.
        binding?.actionBar?.setMiddleTitleAndColor("代金券使用明细", "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }

    }

    /**
     * 加载中
     */
    private fun showLoadingView() {
        binding?.recyclerView?.let {
            // The recycler's parent is passed only so the inflated layout gets matching layout
            // params; attachToRoot is false, so the adapter owns the view.
            val emptyView =  LayoutInflater.from(this).inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup, false
            )
            setEmptyView(emptyView)
        }
    }

    /**
     * 加载无数据时的占位图
     */
    private fun showNoDataView() {
        // Returns without touching views when ImageLoader reports the activity destroyed, since
        // the empty event can arrive late.
        if (ImageLoader.isActivityDestroyed(this)) {
            return
        }
        binding?.recyclerView?.let {
            val emptyView =  LayoutInflater.from(this).inflate(
                R.layout.view_default_page_no_data,
                binding?.recyclerView?.parent as ViewGroup, false
            )
            setEmptyView(emptyView)
        }
    }

    /**
     * 加载错误时的占位图
     *
     * @param errorMessage 错误描述
     */
    private fun showErrorView(errorMessage: String) {
        if (ImageLoader.isActivityDestroyed(this)) {
            return
        }
        if (binding?.recyclerView != null) {
            // Offline state picks the network-error layout; otherwise the generic load-failure
            // layout is used. Both layouts must contain the retry text view, or the findViewById
            // call below returns null and throws.
            val emptyView = if (!NetworkUtils.isConnected()) {
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_net_work_error,
                    binding?.recyclerView?.parent as ViewGroup, false
                )
            } else {
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_load_failure,
                    binding?.recyclerView?.parent as ViewGroup, false
                )
            }
            setEmptyView(emptyView)
            // Retry shows the loading placeholder again and repeats the request with the same
            // relationId.
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                viewModel.voucherUseList(relationId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(emptyView: View) {
        // Clearing the rows and refreshing the whole list makes the new placeholder replace any
        // records already shown.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
    }

}
