/*
 * Binds each GoodInfo to a coupon row by setting the amount text, the icon and the instructions
 * text. convert runs its branches in a fixed order, and later branches overwrite what earlier ones
 * set, so the final row depends on type, voucherType and useCondition taken together.
 */
package com.torvenix.pellanix.weight.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.GoodInfo
import com.torvenix.pellanix.databinding.AdapterNewVipCustomerServiceBinding

class NewCustomerServiceDialogAdapter() :
    BaseQuickAdapter<GoodInfo, BaseDataBindingHolder<AdapterNewVipCustomerServiceBinding>>(R.layout.adapter_new_vip_customer_service) {

    override fun convert(holder: BaseDataBindingHolder<AdapterNewVipCustomerServiceBinding>, item: GoodInfo) {
        val binding = holder.dataBinding
        binding?.tvAmount?.text = item.faceAmountStr
        // Type 1 only picks its icon here and gets its instructions from the type-1 block below.
        // Type 2 shows the name followed by a fixed string resource.
        when (item.type) {
            1 -> {
                binding?.ivCoupon?.setImageResource(R.drawable.coupon_icon)
            }
            2 -> {
                binding?.ivCoupon?.setImageResource(R.drawable.card_coupon)
                binding?.tvInstructions?.text = item.name+context.getString(R.string.bamenbi_x1)
            }
        }
        if (item.type == 1){
            when(item.voucherType){
                1 -> {
                    binding?.tvInstructions?.text = context.getString(R.string.cash_coupon_x1)
                }
                2 -> {
                    binding?.tvInstructions?.text = item.requirementAmountStr
                    binding?.tvAmount?.text = item.name
                    binding?.ivCoupon?.setImageResource(R.drawable.coupon_icon)
                }
                3  -> {
                    binding?.tvAmount?.text = item.name
                    binding?.tvInstructions?.text = item.instructions
                    binding?.ivCoupon?.setImageResource(R.drawable.initial_charge)
                }
            }
            // Runs after the voucherType branch, so a useCondition of 0 or 1 replaces any
            // instructions text set just above.
            when(item.useCondition){
                0 -> {
                    binding?.tvInstructions?.text = context.getString(R.string.unconditional_use)
                }
                1 -> {
                    binding?.tvInstructions?.text = item.name
                }
            }
        }
        // Runs after all earlier branches. For example, type 1 with voucherType 2 and useCondition
        // 1 ends with tvAmount showing requirementAmountStr and tvInstructions showing name. This
        // check does not look at type.
        if (item.voucherType == 2 && item.useCondition == 1 ){
            binding?.ivCoupon?.setImageResource(R.drawable.coupon_icon)
            binding?.tvAmount?.text = item.requirementAmountStr
        }
    }
}
