/*
 * Binds cash-flow records into rows showing a signed, colored amount, a transaction name, a time
 * and a divider. Every transFlag branch sets the same views and differs only in the sign prefix
 * and the amount color. A change to the name, time or divider handling must therefore be made in
 * all four branches. Null or empty names and times are written as empty strings rather than left
 * unset, which stops recycled rows from showing a previous record's text.
 */
package com.torvenix.pellanix.usercenter.adapter

import app.adapter.AdapterExtension
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo

class RevenueExpenditureAdapter(data: MutableList<FlowingInfo>?) :
    BaseQuickAdapter<FlowingInfo, BaseViewHolder>(R.layout.item_revenue_expenditure_activity, data) ,
    AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: FlowingInfo) {
        holder.apply {
            // Flags 1 and 3 show "+" in main_color and flag 2 shows "-"; other flags show the
            // amount without a sign in color_323232.
            when (item.transFlag) {
                1 -> {
                    setText(R.id.tv_consumption_money, "+" + item.transAmountStr)
                    setTextColor(
                        R.id.tv_consumption_money,
                        ContextCompat.getColor(context, R.color.main_color)
                    )
                    setText(
                        R.id.tv_consumption_type,
                        if (TextUtils.isEmpty(item.transName)) "" else item.transName
                    )
                    // TextUtils.isEmpty treats null like an empty string, so either case falls
                    // back to "".
                    val createTime = if (!TextUtils.isEmpty(item.createTime)) {
                        item.createTime
                    } else {
                        ""
                    }
                    setText(R.id.tv_consumption_time, createTime)
                    // The divider is hidden only on the last row. With 5 items, position 4 hides
                    // it and positions 0 to 3 show it. This depends on getItemPosition finding
                    // this item in data.
                    setGone(R.id.view_line, getItemPosition(item) == data.size - 1)
                }
                2 -> {
                    // Flag 2 uses a "-" prefix in color_323232, so an amount string "12.00" shows
                    // as "-12.00".
                    setText(R.id.tv_consumption_money,"-" + item.transAmountStr)
                    setTextColor(R.id.tv_consumption_money,ContextCompat.getColor(context,R.color.color_323232))
                    setText(
                        R.id.tv_consumption_type,
                        if (TextUtils.isEmpty(item.transName)) "" else item.transName
                    )
                    val createTime = if (!TextUtils.isEmpty(item.createTime)) {
                        item.createTime
                    } else {
                        ""
                    }
                    setText(R.id.tv_consumption_time, createTime)
                    setGone(R.id.view_line, getItemPosition(item) == data.size - 1)
                }
                3 -> {
                    // Flag 3 renders exactly like flag 1.
                    setText(R.id.tv_consumption_money, "+" + item.transAmountStr)
                    setTextColor(
                        R.id.tv_consumption_money,
                        ContextCompat.getColor(context, R.color.main_color)
                    )
                    setText(
                        R.id.tv_consumption_type,
                        if (TextUtils.isEmpty(item.transName)) "" else item.transName
                    )
                    val createTime = if (!TextUtils.isEmpty(item.createTime)) {
                        item.createTime
                    } else {
                        ""
                    }
                    setText(R.id.tv_consumption_time, createTime)
                    setGone(R.id.view_line, getItemPosition(item) == data.size - 1)
                }
                else -> {
                    setText(R.id.tv_consumption_money, item.transAmountStr)
                    setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(context, R.color.color_323232))
                    setText(
                        R.id.tv_consumption_type,
                        if (TextUtils.isEmpty(item.transName)) "" else item.transName
                    )
                    val createTime = if (!TextUtils.isEmpty(item.createTime)) {
                        item.createTime
                    } else {
                        ""
                    }
                    setText(R.id.tv_consumption_time, createTime)
                    setGone(R.id.view_line, getItemPosition(item) == data.size - 1)
                }
            }
        }
    }
}
