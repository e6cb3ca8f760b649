/*
 * Binds followed-item rows for a list with load-more support. Each row gets a rounded thumbnail,
 * title, game name, prices, an expected-price line and a status badge, and a tap opens a detail
 * screen. convert drives each row and hands the badge logic to updateStatusViews.
 * cheaperPriceStatus is read in both places: it decides whether the old price is struck through
 * and whether the drop marker shows. Rows are recycled, so each view whose state depends on the
 * item is set on both branches, not only when a condition holds.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener

import app.common.ImageLoader
import app.common.ActivityLauncher

import app.util3.TextFormatter

import com.chad.library.adapter.base.module.LoadMoreModule

class FollowListAdapter : BaseQuickAdapter<FollowPriceBean, BaseViewHolder>(R.layout.item_follow_price) ,
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FollowPriceBean) {
        ImageLoader.loadUrlRounded(
            context = context,
            url = item.thumbnail,
            view = holder.getViewOrNull<ImageView>(R.id.iv_image),
        )
        updateStatusViews(item.goodsStatus,item.cheaperPriceStatus,holder)
        holder.setText(R.id.tv_title,item.tradeTitle)
        holder.setText(R.id.tv_game_name,item.gameName)
        holder.setText(R.id.tv_now_price,item.priceStr)
        // The old price is shown struck through only when cheaperPriceStatus is 1. Any other value
        // hides the view, so a strike flag left on a recycled view never shows.
        holder.getViewOrNull<TextView>(R.id.tv_before_price)?.apply {
            text = item.goodsPriceStr
            if (item.cheaperPriceStatus == 1) {
                // Assigning paint.flags replaces every flag, so anti-aliasing has to be listed
                // again alongside the strike-through.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
        // Unlike the old price, this view stays visible, so its strike flag must be cleared
        // explicitly for rows whose cheaperPriceStatus is not 1.
        holder.getViewOrNull<TextView>(R.id.tv_bmb)?.apply {
            if (item.cheaperPriceStatus == 1) {
                // 添加中间横线
                this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                // 移除中间横线
                this.paint.flags = Paint.ANTI_ALIAS_FLAG
            }
        }
        // The expected price is put into the str_expected_item_follow_list string and the result
        // is parsed as HTML.
        holder.setText(R.id.tv_expect_price,TextFormatter.fromHtml(context.getString(
            R.string.str_expected_item_follow_list,
            item.expectedPriceStr)))
        // The divider is hidden only on the row whose position equals the last index, e.g. with 5
        // items only position 4.
        holder.setGone(R.id.view_line,
            getItemPosition(item) == data.size - 1)
        holder.getViewOrNull<ConstraintLayout>(R.id.constraint_layout)?.apply {
            setThrottledClickListener {
                // The detail screen is started by its class name string, with the item id passed
                // as text and system set to true.
                val bundle = Bundle().apply {
                    putBoolean("system", true)
                    putString("id", item.id.toString())
                }
                ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity",this@FollowListAdapter.context)
            }
        }
    }
    /**
     * Both badges are hidden first so a recycled row never keeps a badge from its previous item.
     * States 2, 3, 4 and 5 show v_state with a background chosen per state. Only other states can
     * show v_has_drop, which appears when cheaperPriceStatus is non-zero, e.g. state 1 with
     * cheaperPriceStatus 1.
     */
    fun updateStatusViews(state: Int,cheaperPriceStatus: Int, holder: BaseViewHolder) {
        holder.setGone(R.id.v_state, true)
        holder.setGone(R.id.v_has_drop, true)
        when (state) {
            2 -> {
                holder.setGone(R.id.v_state, false)
                holder.setBackgroundResource(R.id.v_state, R.drawable.bg_has_bean_removed)
            }
            3 -> { // 已经购买
                holder.setGone(R.id.v_state, false)
                holder.setBackgroundResource(R.id.v_state, R.drawable.bg_has_been_buy)
            }
            4,5 -> {
                holder.setGone(R.id.v_state, false)
                holder.setBackgroundResource(R.id.v_state, R.drawable.bg_has_bean_removed)
            }
            else -> {
                holder.setGone(R.id.v_has_drop, cheaperPriceStatus == 0)
            }
        }
    }

}
