/*
 * Binds accumulated-achievement rows: each row shows a title with progress, the reward, a level
 * name and a status badge whose text, text color and background depend on taskStatus. A full bind
 * also decides whether the first row shows the tv_go_achievement_way link, driven by
 * showAchievementWay. A payload rebind takes a replacement entity, stores it in the adapter's list
 * and redraws the same fields except that link, so the link keeps whatever the last full bind set.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity

/**
 * @description 成就列表列表适配器
 *
 */
class AccumulatedAchievementAdapter : BaseQuickAdapter<AccumulatedAchievementEntity, BaseViewHolder>(R.layout.item_accumulated_achievement) {
    /**
     * Only affects position 0; set it before the list binds, or trigger a full rebind, because
     * changing it alone redraws nothing.
     */
    var showAchievementWay: Boolean = false

    override fun convert(holder: BaseViewHolder, item: AccumulatedAchievementEntity) {
        // Every other row, and row 0 when the flag is false, hides the link, so a recycled view
        // never carries it over to a later row.
        if (holder.layoutPosition == 0 && showAchievementWay) {
            holder.setGone(R.id.tv_go_achievement_way, false)
        } else {
            holder.setGone(R.id.tv_go_achievement_way, true)
        }

        // Recharge entries use preformatted amount strings, so name "Recharge", achieveAmountStr
        // "50" and differenceAmountStr "100" give "Recharge(50/100)"; other codes build from
        // completeValue, condition and unit, so 3, 10 and "days" give "(3/10days)" with no space
        // before the unit.
        if (TextUtils.equals("total_recharge", item.code)) {
            holder.setText(R.id.tv_accumulated_title, item.name + "(" + item.achieveAmountStr + "/" + item.differenceAmountStr + ")")
        } else {
            holder.setText(R.id.tv_accumulated_title, item.name + "(" + item.completeValue + "/" + item.condition + item.unit + ")")
        }

        holder.setText(R.id.tv_accumulated_value, "+" + item.achievement + "成就")
        holder.setText(R.id.tv_accumulated_level, item.achievementName)
        val taskStatus = item.taskStatus
        val achievementStatus = holder.getView<TextView>(R.id.tv_accumulated_achievement_status)
        // Only 0, 1 and 2 are handled; any other value leaves the badge's text, color and
        // background as they were last bound on this view.
        when (taskStatus) {
            0 -> {
                //已完成
                achievementStatus.setText(context.getString(R.string.completed))
                achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_F3F3F3), 14))
            }

            1 -> {
                //进行中
                achievementStatus.setText(context.getString(R.string.on_going))
                achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_E5F3FF), 14))
            }

            2 -> {
                //领取礼包
                achievementStatus.setText(context.getString(R.string.receive_gift))
                achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 14))
            }
        }
    }

    /**
     * Partial rebind path: reads only the first payload and does nothing further unless it is an
     * AccumulatedAchievementEntity.
     */
    override fun convert(helper: BaseViewHolder, item: AccumulatedAchievementEntity, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val payload = payloads.get(0)

        if (payload is AccumulatedAchievementEntity) {
            // Replaces the stored entry at the old item's position so that later full binds and
            // lookups see the new values rather than the stale item.
            data.set(getItemPosition(item), payload)
            val result = payload

            // The title follows the same per-code format as the full bind.
            if (TextUtils.equals("total_recharge", result.code)) {
                helper.setText(R.id.tv_accumulated_title, result.name + "(" + result.achieveAmountStr + "/" + result.differenceAmountStr + ")")
            } else {
                helper.setText(R.id.tv_accumulated_title, result.name + "(" + result.completeValue + "/" + result.condition + result.unit + ")")
            }
            helper.setText(R.id.tv_accumulated_value, "+" + result.achievement + "成就")
            helper.setText(R.id.tv_accumulated_level, result.achievementName)

            val taskStatus = result.taskStatus
            val achievementStatus = helper.getView<TextView>(R.id.tv_accumulated_achievement_status)
            when (taskStatus) {
                0 -> {
                    //已完成
                    achievementStatus.setText(context.getString(R.string.completed))
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_F3F3F3), 14))
                }

                1 -> {
                    //进行中
                    achievementStatus.setText(context.getString(R.string.on_going))
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_E5F3FF), 14))
                }

                2 -> {
                    //领取礼包
                    achievementStatus.setText(context.getString(R.string.receive_gift))
                    achievementStatus.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                    achievementStatus.setBackground(ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 14))
                }
            }
        }
    }
}
