/*
 * Binds on-sale listings using the same bean and row layout as the audit list, with load-more
 * support. Each row gets a fixed status label, the shelving time, a price, an edit-price button, a
 * bargaining counter and a label for toggling bargaining. Each of these is set on both branches so
 * recycled rows stay consistent.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R

import app.common.MoneyFormat
import app.common.ImageLoader2

import com.chad.library.adapter.base.module.LoadMoreModule

class InSaleAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_in_sale)
    ,LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val tvOrderStatus = holder.getViewOrNull<TextView>(R.id.tv_order_status)
        val tvEdit = holder.getViewOrNull<TextView>(R.id.tv_re_edit)
        tvOrderStatus?.text = "出售中"
        holder.setText(R.id.showtime, item.shelvesTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        //金额
        if (TextUtils.isEmpty(item.newPrice)){
            holder.setText(R.id.price_number , MoneyFormat.centsToYuanFloor(item.price))
        }else{
            holder.setText(R.id.price_number , item.newPrice)
        }
        ImageLoader2.loadImageWithSizes(context = context,url = item.thumbnail,target = holder.getViewOrNull<ImageView>(R.id.transaction_img),
            cornerRadius = 5, placeholderResId = R.drawable.customer_agent)
        tvOrderStatus?.setTextColor(ContextCompat.getColor(context,R.color.main_color))
        tvEdit?.visibility = View.VISIBLE
        tvEdit?.text = context.resources.getString(R.string.editing_price)   //修改价格
        // With 3 bargaining users the counter reads "3" followed by the fixed suffix and the
        // view-bargaining link appears. With 0, both are hidden.
        if (item.priceReductionUserNum>0) {
            holder.setText(R.id.tv_expect_price_count, item.priceReductionUserNum.toString() + "人议价")
            holder.setGone(R.id.tv_expect_price_count, false)
            holder.setVisible(R.id.tv_view_bargaining, true)
        }else{
            holder.setGone(R.id.tv_expect_price_count, true)
            holder.setGone(R.id.tv_view_bargaining, true)
        }
        // Any positive bargainStatus shows the close_bargaining label; zero or a negative value
        // shows open_bargaining.
        if (item.bargainStatus>0){
            holder.setText(R.id.tv_close_bargaining,context.getString(R.string.close_bargaining))
        }else {
            holder.setText(R.id.tv_close_bargaining,context.getString(R.string.open_bargaining))
        }

        holder.setGone(R.id.line,getItemPosition(item) == data.size -1)
    }
}
