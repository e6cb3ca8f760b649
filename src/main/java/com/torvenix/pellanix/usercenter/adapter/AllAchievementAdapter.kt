/*
 * Binds the full achievement list as a vertical timeline: each row gets title, description, reward
 * text and a level icon through data binding on the row view. The top and bottom connector views
 * are hidden on the first and last rows so the line starts and ends at the list's edges. The
 * companion maps a numeric level to its icon and can be called without an adapter instance.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.databinding.ItemAchievementWayBinding
import app.adapter.AdapterExtension

/**
 * @desp 所有成就
 */
class AllAchievementAdapter(data: MutableList<AchievementWayBean>?) :
    BaseQuickAdapter<AchievementWayBean, BaseViewHolder>(R.layout.item_achievement_way, data), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: AchievementWayBean) {
        // Every call binds the item view through DataBindingUtil, and all uses are null-safe, so a
        // view without a binding is left unchanged.
        val dataBinding: ItemAchievementWayBinding? = DataBindingUtil.bind(holder.itemView)

        if (holder.layoutPosition == 0) {
            // INVISIBLE rather than GONE keeps the connector's space, so row layout stays aligned.
            dataBinding?.viewTop?.visibility = View.INVISIBLE
        } else {
            dataBinding?.viewTop?.visibility = View.VISIBLE
        }

        // With a single item, that row is both first and last and hides both connectors.
        if (holder.layoutPosition == data.size - 1) {
            dataBinding?.viewBottom?.visibility = View.INVISIBLE
        } else {
            dataBinding?.viewBottom?.visibility = View.VISIBLE
        }

        //等级
        val iconRes: Int = getLevelIconRes(item.level)

        dataBinding?.viewLevel?.setBackgroundResource(iconRes)
        dataBinding?.tvTitle?.text = item.taskName
        dataBinding?.tvContent?.text = item.name
        dataBinding?.tvSum?.text = "+" + item.achievement + "成就值"
    }

    companion object LevelIconMapper {
        /**
         * Levels 1 to 23 map to their own icons; null, zero, negatives and anything above 23 fall
         * back to the level 23 icon, so level 5 gives level5 and level 30 gives level23.
         */
        fun getLevelIconRes(level: Int?):Int{
            return when (level) {
                1 -> R.drawable.icon_achievement_level1
                2 -> R.drawable.icon_achievement_level2
                3 -> R.drawable.icon_achievement_level3
                4 -> R.drawable.icon_achievement_level4
                5 -> R.drawable.icon_achievement_level5
                6 -> R.drawable.icon_achievement_level6
                7 -> R.drawable.icon_achievement_level7
                8 -> R.drawable.icon_achievement_level8
                9 -> R.drawable.icon_achievement_level9
                10 -> R.drawable.icon_achievement_level10
                11 -> R.drawable.icon_achievement_level11
                12 -> R.drawable.icon_achievement_level12
                13 -> R.drawable.icon_achievement_level13
                14 -> R.drawable.icon_achievement_level14
                15 -> R.drawable.icon_achievement_level15
                16 -> R.drawable.icon_achievement_level16
                17 -> R.drawable.icon_achievement_level17
                18 -> R.drawable.icon_achievement_level18
                19 -> R.drawable.icon_achievement_level19
                20 -> R.drawable.icon_achievement_level20
                21 -> R.drawable.icon_achievement_level21
                22 -> R.drawable.icon_achievement_level22
                23 -> R.drawable.icon_achievement_level23
                else -> R.drawable.icon_achievement_level23
            }
        }
    }
}
