/*
 * Binds the curated listing rows with load-more support, starting from the list passed to the
 * constructor. Each row shows a thumbnail, the master name, the title, a price, and an
 * HTML-formatted line built from the account's age in days and its total recharge. Tapping a row
 * logs a tracking event and opens CommodityDetailsActivity for that item.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean

import app.common.MoneyFormat
import app.common.EventTracker
import app.common.ImageLoader2

import com.chad.library.adapter.base.module.LoadMoreModule

import app.util3.TextFormatter

class OfficialSelectionAdapter (data: MutableList<AtHomeBean>?) :
    BaseQuickAdapter<AtHomeBean, BaseViewHolder>(
        R.layout.adapter_official_selection, data = data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AtHomeBean) {
        ImageLoader2.loadImageWithRetry(context,item.thumbnail,holder.getViewOrNull<ImageView>(R.id.game_icon_iv),0)
        holder.getViewOrNull<TextView>(R.id.game_name_tv)?.apply {
            text = item.masterName
        }
        holder.getViewOrNull<TextView>(R.id.game_desc_tv)?.apply {
            text = item.tradeTitle
        }
        holder.getViewOrNull<TextView>(R.id.money_tv)?.apply {
            text = MoneyFormat.centsToYuanFloor(item.price)
        }
        holder.getViewOrNull<TextView>(R.id.count_recharge_tv)?.apply {
            // The game_recharge string takes childUserCreateDays and then totalRecharge as its two
            // format arguments, and the result is parsed as HTML.
            text = TextFormatter.fromHtml(
                String.format(
                    this@OfficialSelectionAdapter.context.getString(R.string.game_recharge),
                    item.childUserCreateDays,
                    item.totalRecharge
                )
            )
        }
        holder.itemView.setOnClickListener {
            // The event value joins the master name and the title with an underscore.
            EventTracker.helper.onEventWithValue(context,"官方精选_点击进入详情",item.masterName + "_" + item.tradeTitle)
            val intent = Intent(context, CommodityDetailsActivity::class.java)
            intent.putExtra("game_id",item.gameId)
            intent.putExtra("id",item.goodsId.toString())
            // is_clinch is false when clinchTime is null or empty and true for any other value,
            // e.g. a single space gives true.
            intent.putExtra("is_clinch",if (item.clinchTime.isNullOrEmpty()) false else true)
            context.startActivity(intent)
        }
    }

}
