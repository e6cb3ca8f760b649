/*
 * Binds each use-record entry into an item_bm_mybill row showing its name, order number, trade
 * date and amount, and adds the library's load-more module so the list can page. Every text view
 * is set on each bind, and it falls back to an empty string when its field is null or empty.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class UseRecordsAdapter(data: MutableList<UseRecordsBean>?) :
    BaseQuickAdapter<UseRecordsBean,BaseViewHolder>(R.layout.item_bm_mybill, data),
    LoadMoreModule {
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        BaseLoadMoreModule(baseQuickAdapter)

    override fun convert(holder: BaseViewHolder, item: UseRecordsBean) {
        holder.setText(R.id.txt_mybill_title, if (TextUtils.isEmpty(item.transName)) "" else item.transName)
        // The label prefix is added only when a value exists, so an empty transNo gives "" rather
        // than a bare "订单编号：" label.
        holder.setText(R.id.txt_mybill_number, if (TextUtils.isEmpty(item.transNo)) "" else "订单编号：" + item.transNo)
        holder.setText(R.id.txt_mybill_time, if (TextUtils.isEmpty(item.createTime)) "" else "交易日期：" + item.createTime)
        holder.setText(R.id.txt_mybill_money, if (TextUtils.isEmpty(item.transAmountNewStr)) "" else item.transAmountNewStr)
    }
}
