/*
 * Binds each income-detail entry to a list row by copying its nickname, creation time and rebate
 * amount string into three text views.
 */
package com.torvenix.pellanix.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import app.adapter.AdapterExtension

class IncomeDetailsAdapter: BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder>(R.layout.recycle_item_income_details), AdapterExtension {
    /**
     * The amount is shown as the ready-formatted string it arrives in; no parsing or formatting
     * happens here.
     */
    override fun convert(holder: BaseViewHolder, item: IncomeDetailsEntity) {
        holder.setText(R.id.tv_income_name, item.nickname)
        holder.setText(R.id.tv_income_time, item.createTime)
        holder.setText(R.id.tv_income_money, item.rebateAmountStr)
    }
}
