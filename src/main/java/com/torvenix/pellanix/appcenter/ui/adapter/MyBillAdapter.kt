/*
 * Binds each bill record into an item_mybill row with load-more support, writing title, order
 * number, time and amount; a field whose source string is null or empty is left blank instead of
 * getting its label or sign.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.chad.library.adapter.base.module.LoadMoreModule

class MyBillAdapter(data: MutableList<BillBean>?) :
    BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_mybill, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BillBean) {
        holder.setText(
            R.id.txt_mybill_title, if (TextUtils.isEmpty(item.transName)) "" else item.transName
        )
        holder.setText(
            R.id.txt_mybill_number,
            if (TextUtils.isEmpty(item.orderNo)) "" else context.getString(R.string.order_number) + item.orderNo
        )
        holder.setText(
            R.id.txt_mybill_time,
            if (TextUtils.isEmpty(item.createTime)) "" else context.getString(R.string.transaction_data) + item.createTime
        )
        // The amount is shown as a debit, so a transAmountStr of "12.00" is displayed as "-12.00".
        holder.setText(
            R.id.txt_mybill_money,
            if (TextUtils.isEmpty(item.transAmountStr)) "" else "-" + item.transAmountStr
        )
    }

}
