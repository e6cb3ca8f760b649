/*
 * Binds one draw record row per item in a list that can load more pages. Each bind loads a
 * circular thumbnail and fills the draw time, title, goods number, game name and code count. It
 * then picks the status badge's background, colour and text from treasureStatus, and in the drawn
 * state also from status.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import com.torvenix.pellanix.accounttransaction.R
import app.common.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DpConverter

/**
 * 抽宝记录
 */
class TreasureRecordAdapter :
    BaseQuickAdapter<TreasureRecordBean, BaseViewHolder>(R.layout.recycle_item_treasure_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TreasureRecordBean) {
        ImageLoader2.loadCircleImage(context, item.thumbnail, holder.getView(R.id.thumbImg))
        // Both intro views are hidden on every bind because rows are recycled, and the branches
        // below reveal at most one of them again.
        holder.setGone(R.id.take_treasure_close_intro, true)
        holder.setGone(R.id.take_treasure_winner_intro, true)
        holder.setTextColorRes(R.id.tv_game, R.color.color_C4C4C4)
        holder.setText(R.id.tv_game, item.drawTime)
        // Caps the draw time text at 200dp, converted to pixels for the device density by
        // DpConverter.
        holder.getView<TextView>(R.id.tv_game)
            .setMaxWidth(DpConverter.dpToPx(context, 200.0))
        holder.setText(R.id.tv_tradeTitle, item.tradeTitle)
        holder.setText(R.id.tv_goods_number, context.getString(R.string.str_good_number, item.goodsNo))
        holder.setText(R.id.tv_game_name, "${item.gameName}")
        holder.setText(
            R.id.tv_join_status,
            context.getString(R.string.str_treasure_code_num, item.buyTreasureNumber)
        )
        // A treasureStatus of 1 is the drawn state. It shows the winner intro with the lucky code
        // aligned to the start. A status of 1 gives the green "won" badge and a status of 2 the
        // grey "not won" badge.
        if (item.treasureStatus == 1) {
            holder.setGone(R.id.take_treasure_winner_intro, false)
            val tvLuckNumber = holder.getView<TextView>(R.id.tv_luck_number)
            // Gravity is set explicitly on each bind so the value on a reused view does not depend
            // on earlier state.
            tvLuckNumber.gravity = Gravity.START
            tvLuckNumber.text =
                context.getString(R.string.str_luck_number_suffix, item.luckyCode)
            if (item.status == 1) {
                holder.setBackgroundResource(
                    R.id.tv_treasure_status,
                    R.drawable.bm_shape_bg_stroke_42c69e_r2
                )
                holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_22A658)
                holder.setText(R.id.tv_treasure_status, "已中奖")
            } else if (item.status == 2) {
                holder.setBackgroundResource(
                    R.id.tv_treasure_status,
                    R.drawable.bm_shape_bg_stroke_c4c4c4_r2
                )
                holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_909090)
                holder.setText(R.id.tv_treasure_status, "未中奖")
            }
        } else if (item.treasureStatus == 2) {
            holder.setGone(R.id.take_treasure_winner_intro, true)
            holder.setGone(R.id.take_treasure_close_intro, false)

            // A null or empty remark falls back to a fixed refund notice. Otherwise the remark is
            // formatted into str_treasure_close_reason.
            if (TextUtils.isEmpty(item.remark)) {
                holder.setText(R.id.take_treasure_close_intro, "关闭原因：购买夺宝码消耗的八门豆已退回！")
            } else {
                holder.setText(
                    R.id.take_treasure_close_intro,
                    context.getString(R.string.str_treasure_close_reason, item.remark)
                )
            }


            holder.setBackgroundResource(
                R.id.tv_treasure_status,
                R.drawable.bm_shape_bg_stroke_e56a76_r2
            )
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_FF3B30)
            holder.setText(R.id.tv_treasure_status, "已关闭")
        } else {
            holder.setBackgroundResource(
                R.id.tv_treasure_status,
                R.drawable.bm_shape_bg_stroke_0089ff_r2
            )
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.main_color)
            holder.setText(R.id.tv_treasure_status, "进行中")
        }
    }

}
