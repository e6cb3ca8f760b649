/*
 * Binds a transaction listing row: game name, title, a recommendation label, a struck-through
 * recharge total, and a price and time that depend on whether the deal has closed. ll_content is
 * registered as a clickable child, so its taps reach the adapter's child-click listener. The
 * status label appears only when the logged-in user owns the listing, and the divider is hidden on
 * the last position.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.adapter.AdapterModule
import app.util3.SystemUserCache

class AtHomeAdapter(data: MutableList<AtHomeBean>?) :
    BaseQuickAdapter<AtHomeBean, BaseViewHolder>(R.layout.adapter_transaction, data), AdapterModule {

    init {
        addChildClickViewIds(R.id.ll_content)
    }

    override fun convert(holder: BaseViewHolder, item: AtHomeBean) {
        holder.setText(R.id.tv_game_name, item.gameName)
            .setText(R.id.tv_introduction, item.tradeTitle)
        val tvScore = holder.getViewOrNull<TextView>(R.id.tv_score)
        tvScore?.let {
            // There are three outcomes. An empty recommendDesc, or one equal to the no_recommended
            // string, gets that string and the "off" icon. Any other text is shown with the "on"
            // icon. The colour is the same in every case.
            if (!TextUtils.isEmpty(item.recommendDesc)){
                if (context.getString(R.string.no_recommended) != item.recommendDesc) {
                    it.text =  item.recommendDesc
                    it.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_on,
                        0, 0, 0)
                } else{
                    it.text = context.getString(R.string.no_recommended)
                    it.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_off,
                        0, 0, 0)
                }
            } else {
                it.text = context.getString(R.string.no_recommended)
                it.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_off, 0, 0, 0)
            }
        }
        val tvCumulative = holder.getViewOrNull<TextView>(R.id.tv_cumulative)
        tvCumulative?.let {
            // Strike-through is added to the existing paint flags, anti-aliasing included.
            it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // totalRecharge is turned into text and joined directly to the currency string.
            it.text = item.totalRecharge.toString() + context.getString(R.string.bamenbi)
            // These lines run inside the tv_cumulative block, so price and time are bound only
            // when the layout contains that view. An empty clinchTime means not yet sold, which
            // shows price and shelvesTime. Otherwise, amount and a prefixed clinchTime are shown.
            if (TextUtils.isEmpty(item.clinchTime)) {
                holder.setText(R.id.price_number, MoneyFormat.formatPrice(item.price))
                    .setText(R.id.showtime, item.shelvesTime)
            } else {
                holder.setText(R.id.price_number,  MoneyFormat.formatPrice(item.amount))
                    .setText(R.id.showtime,
                        context.getString(R.string.transaction_time) + item.clinchTime)
            }
        }

        // With no current user, let returns null, and null != true hides the label. The label is
        // visible only when the userIds match.
        holder.setGone(R.id.tv_transaction_status, SystemUserCache.currentUser()?.let {
            item.userId == it.userId
        } != true)

        ImageLoader2.loadImageWithPlaceholder(
            context,
            item.thumbnail,
            holder.getViewOrNull<ImageView>(R.id.transaction_img),
            R.drawable.customer_agent
        )

        // The divider is hidden on the last position and explicitly shown elsewhere, so recycled
        // views are reset.
        if (holder.bindingAdapterPosition == itemCount - 1) {
            holder.setGone(R.id.line, true)
        } else {
            holder.setGone(R.id.line, false)
        }
    }
}
