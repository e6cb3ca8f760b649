/*
 * Binds rows of submitted listings under audit, with load-more support. convert fills text, price
 * and thumbnail, resets each status-dependent view to a default, and then lets auditStatus adjust
 * the colour, the edit button, the reason text and the action area. The reset matters because rows
 * are recycled. Without it, a row last used for status 3, 4 or 5 would keep its reason text or
 * hidden buttons.
 */
package com.torvenix.accounttransaction.ui.rvadapter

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

class InAuditAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_in_sale),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val tvOrderStatus = holder.getViewOrNull<TextView>(R.id.tv_order_status)
        val tvEdit = holder.getViewOrNull<TextView>(R.id.tv_re_edit)
        val tvOfficialIntroduction = holder.getViewOrNull<TextView>(R.id.tv_official_introduction)
        tvOrderStatus?.text = item.auditStatusName
        holder.setText(R.id.showtime, item.createTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        holder.setText(R.id.price_number , MoneyFormat.centsToYuanFloor(item.price))//金额
        ImageLoader2.loadImageWithSizes(context = context,url = item.thumbnail,target = holder.getViewOrNull<View>(R.id.transaction_img) as ImageView, cornerRadius = 5, placeholderResId = R.drawable.customer_agent)
        // These are the defaults for every status branch: action area and divider shown, reason
        // hidden, bargaining control hidden.
        holder.getViewOrNull<View>(R.id.linear_btnState)?.visibility = View.VISIBLE
        holder.getViewOrNull<View>(R.id.line)?.visibility = View.VISIBLE
        tvOfficialIntroduction?.visibility = View.GONE
        holder.setGone(R.id.tv_close_bargaining,true)
        // 审核状态
        when(item.auditStatus){
            0->{
                tvOrderStatus?.setTextColor(ContextCompat.getColor(context,R.color.color_AB47BC))
                tvEdit?.visibility = View.GONE
            }
            1->{
                tvOrderStatus?.setTextColor(ContextCompat.getColor(context,R.color.color_FF9800))
                tvEdit?.visibility = View.GONE
            }
            2 ->{
                tvOrderStatus?.setTextColor(ContextCompat.getColor(context,R.color.color_22A658))
                tvEdit?.visibility = View.GONE
            }
            // Only status 3 shows the edit button, with the re_edit text, and shows auditReason in
            // the row.
            3-> {
                tvOrderStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_E63946))
                tvEdit?.text = context.resources.getString(R.string.re_edit)
                tvEdit?.visibility = View.VISIBLE
                tvOfficialIntroduction?.text = item.auditReason
                tvOfficialIntroduction?.visibility = View.VISIBLE
            }
            // Statuses 4 and 5 replace the server's status name with the closed string and hide
            // the action area.
            4,5->{
                tvOrderStatus?.text = context.getString(R.string.closed)
                tvOrderStatus?.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                holder.getViewOrNull<View>(R.id.linear_btnState)?.visibility = View.GONE
                holder.getViewOrNull<View>(R.id.line)?.visibility = View.GONE
            }

        }
        // This runs after the status branch and sets the divider again. So for statuses 4 and 5
        // the divider is hidden only when the row is last, e.g. index 9 of 10 items.
        holder.setGone(R.id.line,
            getItemPosition(item) == data.size - 1)
    }
}
