/*
 * Shows one bill's details, filled entirely from the string extras of the launching Intent.
 * initView sets up a white action bar whose back button finishes the activity, and loadData copies
 * the title, time, order number and amount into the binding. When payprocess equals "3", the
 * amount also fills the actual-payment row. Otherwise the comma-separated combination extra is
 * split into payTypes, which bindFirstPayType and bindSecondPayType read to reveal the matching
 * coin, card or voucher rows.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.text.TextUtils
import android.view.View
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityBilldetailsBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

class BillDetailsActivity : BmBaseActivity<ActivityBilldetailsBinding>() {
    /**
     * Pay-type codes split from the combination extra; stays null unless loadData reaches the
     * split branch, and the bind methods read it by index 0 and 1.
     */
    var payTypes: Array<String>? = null

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.bill_details, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_billdetails
    }

    override fun getClassName(): String {
        return getString(R.string.bill_details)
    }

    override fun initView() {
        initActionBar()

    }

    override fun loadData() {
        // TextUtils.isEmpty treats a missing (null) extra like an empty one, so each field shows
        // an empty string rather than null.
        binding?.titleText?.text = if (TextUtils.isEmpty(intent.getStringExtra("transname"))) "" else intent.getStringExtra("transname")
        binding?.createTimeValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("createtime"))) "" else intent.getStringExtra("createtime")
        binding?.orderNumberValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("orderno"))) "" else intent.getStringExtra("orderno")
        binding?.orderAmountText?.text = if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr")
        val combination = intent.getStringExtra("combination")
        // The payprocess check takes priority: when it equals "3", no pay-type rows are shown even
        // if combination is set.
        if (TextUtils.equals("3", intent.getStringExtra("payprocess"))) {
            binding?.actualPaymentValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr")
            binding?.actualPaymentValue?.visibility = View.VISIBLE
            binding?.actualPaymentText?.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(combination)) {
            // A combination with no comma, such as "2", yields one entry; "1,3" yields two, which
            // shows the coin row and then the voucher row.
            payTypes = (combination?.split(",")?.toTypedArray())
            // Any other size, including more than two, takes the else branch, and only the first
            // two entries are read.
            if (payTypes != null && payTypes!!.size == 1) {
                bindFirstPayType()
            } else {
                bindFirstPayType()
                bindSecondPayType()
            }
        }

    }

    /**
     * 绑定第一个支付方式支付结果
     */
    fun bindFirstPayType() {
        // Each matched code reveals one label/value pair and shows the amount with a leading
        // minus; an unmatched code leaves all three rows hidden.
        if (payTypes?.get(0) == "1") {//平台币
            binding?.bmCoinValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr")
            binding?.bmCoinText?.visibility = View.VISIBLE
            binding?.bmCoinValue?.visibility = View.VISIBLE
        } else if (payTypes?.get(0) == "2") {//平台卡
            binding?.bmCoinCardValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr")
            binding?.bmCoinCardValue?.visibility = View.VISIBLE
            binding?.bmCoinCardText?.visibility = View.VISIBLE
        } else if (payTypes?.get(0) == "3") {//代金券
            binding?.voucherValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr")
            binding?.voucherValue?.visibility = View.VISIBLE
            binding?.voucherText?.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定第二个支付方式的支付结果
     */
    fun bindSecondPayType() {
        // Requires payTypes to hold at least two entries, which loadData ensures before calling;
        // if both entries share a code, the same row is written twice.
        if (payTypes?.get(1) == "1") {//平台币
            binding?.bmCoinValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr")
            binding?.bmCoinText?.visibility = View.VISIBLE
            binding?.bmCoinValue?.visibility = View.VISIBLE
        } else if (payTypes?.get(1) == "2") {//平台卡
            binding?.bmCoinCardValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr")
            binding?.bmCoinCardValue?.visibility = View.VISIBLE
            binding?.bmCoinCardText?.visibility = View.VISIBLE
        } else if (payTypes?.get(1) == "3") {//代金券
            binding?.voucherValue?.text = if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr")
            binding?.voucherValue?.visibility = View.VISIBLE
            binding?.voucherText?.visibility = View.VISIBLE
        }
    }
}
