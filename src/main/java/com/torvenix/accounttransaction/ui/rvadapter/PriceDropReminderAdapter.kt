/*
 * Binds price-drop reminder rows: thumbnail, current price, the earlier price struck through,
 * title, and a dropped tag.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.common.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.PriceDropGoodsBean
import com.torvenix.pellanix.accounttransaction.R

class PriceDropReminderAdapter : BaseQuickAdapter<PriceDropGoodsBean, BaseViewHolder>(R.layout.item_dialog_price_drop) {

    override fun convert(holder: BaseViewHolder, item: PriceDropGoodsBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_goods)?.let {
            ImageLoader.loadImage(context, item.thumbnail, it)
        }
        holder.setText(R.id.tv_now_price, item.priceStr)
        // Both the image and old-price views are optional; a layout lacking either simply skips
        // that step.
        holder.getViewOrNull<TextView>(R.id.tv_before_price)?.let {
            // Assigning flags replaces every existing paint flag, leaving only strike-through and
            // anti-aliasing.
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            it.text = it.context.getString(R.string.str_bmb_number, item.goodsPriceStr)
        }
        holder.setText(R.id.tv_title, item.tradeTitle)
        // The tag is hidden when cheaperPriceStatus is 0 and shown for any other value.
        holder.setGone(R.id.tv_has_drop, if (item.cheaperPriceStatus == 0) true else false)
    }

}
