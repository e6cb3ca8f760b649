/*
 * Binds achievement-value history rows with name, time and a signed amount whose sign and color
 * come from transFlag.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import app.adapter.AdapterExtension

/**
 * @description 成就值列表适配器
 */
class AchievementValueAdapter() :
    BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder>(R.layout.item_achievement_value), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: AchievementDetailsEntity) {

        holder.setText(R.id.tv_achievement_content, item.transName)
        holder.setText(R.id.tv_achievement_time, item.createTime)

        // The unsigned text and black color are written first and then overridden, so a recycled
        // row that last showed an income entry never keeps the plus sign or main color.
        val transFlag = item.transFlag
        // An empty or unknown flag shows the amount without a sign.
        holder.setText(R.id.tv_achievement_status, "" + item.amount + "成就")
        holder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(context, R.color.black))
        if (!TextUtils.isEmpty(transFlag)) {
            // An amount of 30 with income shows "+30成就" in the main color; with expenditure it
            // shows "-30成就" in black.
            if (TextUtils.equals("income", transFlag)) {
                holder.setText(R.id.tv_achievement_status, "+" + item.amount + "成就")
                holder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(context, R.color.main_color))
            } else if (TextUtils.equals("expenditure", transFlag)) {
                holder.setText(R.id.tv_achievement_status, "-" + item.amount + "成就")
                holder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(context, R.color.black))
            }
        }
    }
}
