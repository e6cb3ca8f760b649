/*
 * Binds paged purchase-record rows: game icon and name from the nested app info, server, time,
 * negative price and a status label. Statuses 3, 6 and 7 each get their own text and colour, any
 * other value falls back to the status 3 look, and the divider is hidden on the last row.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.module.LoadMoreModule

class PurchaseRecordAdapter: BaseQuickAdapter<SuperValueAccountBean,BaseViewHolder>(R.layout.item_purchase_record),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SuperValueAccountBean) {
        // Plain let rather than ?.let, so the block runs even when the icon view is missing;
        // iconView?. below absorbs the null while the name is still set.
        holder.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon).let { iconView ->
            item.appInfo?.apply {
                app?.apply {
                    iconView?.setIconImage(icon)
                    holder.setText(R.id.item_game_name,name)
                }
            }

        }
        holder.setText(R.id.item_game_server,"角色区服："+item.gameServiceInfo)
            .setText(R.id.item_purchase_time,item.createTime)
            .setText(R.id.item_price_number, "-"+item.priceStr)
        when(item.status){
            3-> {
                holder.setText(R.id.item_purchase_state, "交易成功")
                    .setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context, R.color.color_22A658))
            }
            6-> {
                holder.setText(R.id.item_purchase_state, "待确认收货")
                    .setTextColor(R.id.item_purchase_state,ContextCompat.getColor(context,R.color.color_FF9800))
            }
            7->{
                holder.setText(R.id.item_purchase_state, "交易失败")
                    .setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context, R.color.color_FF3B30))
            }
            else-> {
                holder.setText(R.id.item_purchase_state, "交易成功")
                    .setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context, R.color.color_22A658))
            }
        }
        // Hides the divider under the row that is last in data.
        holder.setGone(R.id.line,getItemPosition(item) == data.size - 1)
    }
}
