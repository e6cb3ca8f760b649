/*
 * Lists saved withdrawal accounts, showing the holder's real name and account on each row.
 */
package com.torvenix.pellanix.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity

class WithdrawalAccountManageAdapter :
  BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder>(R.layout.item_withdrawal_account_manage) {

    override fun convert(holder: BaseViewHolder, item: PaymentAccountEntity) {
        // Only the "alipay" mode writes the tv_alipay label, and other modes leave that view's
        // text unchanged.
        if ("alipay" == item.paymentMode) {
            holder.setText(R.id.tv_alipay, "支付宝")
        }
        holder.setText(R.id.tv_user_name, item.realName)
        holder.setText(R.id.tv_alipay_account, item.account)
    }
}
