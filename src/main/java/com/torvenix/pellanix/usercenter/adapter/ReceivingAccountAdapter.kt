/*
 * Lists payment accounts, each with a check box that is ticked for the account passed in as
 * paymentAccount, matched by id.
 */
package com.torvenix.pellanix.usercenter.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity

class ReceivingAccountAdapter(val paymentAccount: PaymentAccountEntity?,data: MutableList<PaymentAccountEntity>?):
    BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder>(R.layout.item_receiving_account,data) {
    override fun convert(holder: BaseViewHolder, item: PaymentAccountEntity) {

        // Only alipay sets the type label; other modes keep whatever text the view already holds.
        if (item.paymentMode == "alipay"){
            holder.setText(R.id.tv_account_type,"支付宝账户")
        }
        holder.setText(R.id.tv_alipay_account,item.account)

        //默认选中
        holder.getViewOrNull<AppCompatCheckBox>(R.id.cb_report)?.apply {
            // A null paymentAccount compares null against item.id, so rows with a non-null id stay
            // unchecked.
            isChecked = paymentAccount?.id == item.id

        }

    }
}
