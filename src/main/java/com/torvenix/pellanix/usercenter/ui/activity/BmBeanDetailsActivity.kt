/*
 * Shows the details of one cash-flow record that arrives as a FlowingInfo under the "flowing"
 * intent extra. initView only styles the action bar, and loadData fills the views from the record.
 * The record's transFlag decides whether the amount is shown as a credit or a debit.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.databinding.ActivityBeanDetailsBinding

class BmBeanDetailsActivity : BmBaseActivity<ActivityBeanDetailsBinding>() {
    override fun getClassName() = getString(R.string.expenditure_details_title)

    override fun getLayoutId(): Int = R.layout.activity_bean_details

    override fun initView() {
        initActionBar()
    }

    fun initActionBar() {
        // The title and background colours are passed as hex strings rather than colour resources.
        binding?.actionBar?.setMiddleTitleResId(R.string.expenditure_details_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.getBackBtn()?.setOnClickListener(::onBackButtonClick)
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The caller must put a FlowingInfo under "flowing"; the non-nullable cast throws if the
        // extra is absent.
        val item = intent.getSerializableExtra("flowing") as FlowingInfo
        // Either of the two matching flags marks a credit: an amount string "12.5" shows as
        // "+12.5" in main_color, while any other flag shows "-12.5" in grey.
        if (item.transFlag == AppConstants.currentMode || item.transFlag == AppConstants.maxRetries) {
            binding?.detailsTypeText?.text = getString(R.string.eight_gate_notes)
            binding?.moneyText?.text = "+${item.transAmountStr}"
            binding?.moneyText?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
        } else {
            binding?.detailsTypeText?.text = getString(R.string.eight_coins_for_account)
            binding?.moneyText?.text = "-${item.transAmountStr}"
            binding?.moneyText?.setTextColor(ContextCompat.getColor(this, R.color.black_4d4d4d))
        }
        // TextUtils.isEmpty is true for both null and "", so a missing field shows as blank text.
        binding?.tradeNameText?.text = if (TextUtils.isEmpty(item.transName)) "" else item.transName
        binding?.rechargeTypeText?.text =
            if (TextUtils.isEmpty(item.transFlagStr)) "" else item.transFlagStr
        binding?.tradeTimeText?.text =
            if (TextUtils.isEmpty(item.createTime)) "" else item.createTime
        binding?.tradeNoText?.text = if (TextUtils.isEmpty(item.transNo)) "" else item.transNo
    }


    private fun onBackButtonClick(view: View) {
        finish()
    }


}
