/*
 * Binds a closed listing row. The status always reads the closed string in grey, followed by shelf
 * time, title, game name, formatted price and a thumbnail with a placeholder. The divider under
 * the row is hidden only for the last item in data.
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
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.adapter.AdapterModule

class ClosedAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_ordinary_trumpet),
    AdapterModule {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // The status text and colour are set on every bind, since this adapter shows nothing but
        // closed items.
        holder.getViewOrNull<TextView>(R.id.tv_transaction_status)?.let {
            it.text = context.resources.getString(R.string.closed)
            it.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
        }
        holder.setText(R.id.showtime, item.shelvesTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        holder.setText(R.id.price_number, MoneyFormat.formatPrice(item.price))
        ImageLoader2.loadImageWithSizes(context,item.thumbnail,holder.getViewOrNull<View>(R.id.transaction_img) as ImageView,5,R.drawable.customer_agent)
        // getItemPosition searches data for the item, so the result depends on the item's position
        // in the list at bind time.
        holder.setGone(R.id.line,this.data.size-1 == getItemPosition(item))
    }
}
