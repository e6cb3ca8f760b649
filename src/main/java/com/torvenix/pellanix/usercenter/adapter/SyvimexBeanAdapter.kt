/*
 * Binds transaction rows for the bean balance: name, time, and an amount whose sign and color come
 * from transFlag.
 */
package com.torvenix.pellanix.usercenter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.SyvimexBeanRecordInfo
import app.adapter.AdapterExtension

class SyvimexBeanAdapter : BaseQuickAdapter<SyvimexBeanRecordInfo, BaseViewHolder>(R.layout.recycle_item_syvimex_bean) , AdapterExtension {

    /**
     * Any transFlag other than income or expenditure shows the amount without a sign.
     */
    override fun convert(holder: BaseViewHolder, item: SyvimexBeanRecordInfo) {
        val transFlag = item.transFlag
        holder.setText(R.id.id_tv_item_syvimexBean_name, item.transName)
        holder.setText(R.id.id_tv_item_syvimexBean_datetime, item.createTime)
        // Kotlin string == is null-safe, so a null transFlag reaches the unsigned branch; for
        // amount 20, income gives "+20八门豆" in the main color and expenditure "-20八门豆" in
        // color_F25050.
        if ("income" == transFlag) {
            holder.setText(R.id.id_tv_item_syvimexBean_spend, "+" + item.amount + "八门豆")
            holder.setTextColor(R.id.id_tv_item_syvimexBean_spend, ContextCompat.getColor(context, R.color.main_color))
        } else if ("expenditure" == transFlag) {
            holder.setText(R.id.id_tv_item_syvimexBean_spend, "-" + item.amount + "八门豆")
            holder.setTextColor(R.id.id_tv_item_syvimexBean_spend, ContextCompat.getColor(context, R.color.color_F25050))
        } else {
            // Each branch sets both text and color, so a recycled row never keeps a previous
            // entry's sign or color.
            holder.setText(R.id.id_tv_item_syvimexBean_spend, item.amount.toString() + "八门豆")
            holder.setTextColor(R.id.id_tv_item_syvimexBean_spend, ContextCompat.getColor(context, R.color.color_323232))
        }
    }
}
