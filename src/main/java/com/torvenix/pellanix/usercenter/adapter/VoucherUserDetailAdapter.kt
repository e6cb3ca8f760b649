/*
 * Shows voucher use history rows with the transaction name, time and an amount signed by its
 * direction.
 */
package com.torvenix.pellanix.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean

class VoucherUserDetailAdapter(data: MutableList<UseVoucherBean>?) :
    BaseQuickAdapter<UseVoucherBean, BaseViewHolder>(R.layout.item_voucher_use_details, data) {
            override fun convert(holder: BaseViewHolder, item: UseVoucherBean) {
                holder.setText(R.id.game_name, item.transName)
                holder.setText(R.id.game_time, item.createTime)
                // Only a transFlag of "expenditure" gets "-", and any other value, including null,
                // gets "+"; for example, an expenditure of "5.00" shows "-5.00".
                val money = if ("expenditure" == item.transFlag) "-" + item.transAmountStr else "+" + item.transAmountStr
                holder.setText(R.id.game_price, money)
            }
        }
