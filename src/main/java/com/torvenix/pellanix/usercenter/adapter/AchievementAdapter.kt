/*
 * Draws a row of VIP level badges where a row's position is treated as its level index, 0 through
 * 8, and position 9 is an empty slot. Two pieces of shared state, the user's current level and the
 * selected position, decide each badge's image and lock; updateVipLevel sets both and redraws
 * every row.
 */
package com.torvenix.pellanix.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R

class AchievementAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.adapter_achievement) {
    /**
     * Indexed by row position; the trailing 0 lines up with the empty slot at position 9, which is
     * hidden before any array is read.
     */
    private val vipIcons = intArrayOf(
        R.drawable.new_vip_0, R.drawable.new_vip_1, R.drawable.new_vip_2, R.drawable.new_vip_3, R.drawable.new_vip_4,
        R.drawable.new_vip_5, R.drawable.new_vip_6, R.drawable.new_vip_7, R.drawable.new_vip_8, 0
    )

    //选中后大的灰度图
    private val bigGrayVipIcons = intArrayOf(
        R.drawable.new_vip_0, R.drawable.new_big_vip_gray_1, R.drawable.new_big_vip_gray_2, R.drawable.new_big_vip_gray_3, R.drawable.new_big_vip_gray_4,
        R.drawable.new_big_vip_gray_5, R.drawable.new_big_vip_gray_6, R.drawable.new_big_vip_gray_7, R.drawable.new_big_vip_gray_8, 0
    )

    //未选中的前小的灰度图
    private val smallGrayVipIcons = intArrayOf(
        R.drawable.new_vip_gray_0, R.drawable.new_small_vip_1, R.drawable.new_small_vip_2, R.drawable.new_small_vip_3, R.drawable.new_small_vip_4,
        R.drawable.new_small_vip_5, R.drawable.new_small_vip_6, R.drawable.new_small_vip_7, R.drawable.new_small_vip_8, 0
    )

    /**
     * 当前用户的vip等级
     */
    private var currentVipLevel = 0

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val vipLevel: Int = (item as Number).toInt()

        bindVipLevel(holder, vipLevel)
    }

    private var selectedPosition = 0

    fun bindVipLevel(holder: BaseViewHolder, item: Int) {
        // Finds the value's position in the data list, so duplicate values resolve to the first
        // match.
        val itemPosition = getItemPosition(item)

        if (itemPosition == 9) {
            holder.setVisible(R.id.view_bg, false)
            holder.setVisible(R.id.vip_level_iv, false)
            holder.setVisible(R.id.iv_privilege_lock, false)
            holder.setVisible(R.id.view_bottom, false)
        } else {
            holder.setVisible(R.id.view_bg, true)
            holder.setVisible(R.id.vip_level_iv, true)
            // Selected and current shows the full-color icon; selected but not current shows the
            // large gray icon plus the bottom marker; unselected current shows the small gray
            // icon; any other row uses the item value itself as the image resource.
            if (selectedPosition == itemPosition) {
                if (itemPosition == currentVipLevel) {
                    holder.setImageResource(R.id.vip_level_iv, vipIcons[itemPosition])
                } else {
                    holder.setImageResource(R.id.vip_level_iv, bigGrayVipIcons[itemPosition])
                    holder.setVisible(R.id.view_bottom, true)
                }
            } else {
                if (itemPosition == currentVipLevel) {
                    holder.setImageResource(R.id.vip_level_iv, smallGrayVipIcons[itemPosition])
                } else {
                    holder.setImageResource(R.id.vip_level_iv, item)
                    holder.setGone(R.id.view_bottom, true)
                }
            }
            // The lock shows only above the user's level: with currentVipLevel 3, position 5 is
            // locked and positions 0 to 3 are not.
            if (currentVipLevel >= itemPosition) {
                holder.setVisible(R.id.iv_privilege_lock, false)
            } else {
                holder.setVisible(R.id.iv_privilege_lock, true)
            }
        }
    }

    /**
     * Both values change which rows look selected or current, so the whole list is redrawn.
     */
    fun updateVipLevel(currentVipLevel: Int, currentSelectedPosition: Int) {
        this.currentVipLevel = currentVipLevel
        this.selectedPosition = currentSelectedPosition
        notifyDataSetChanged()
    }
}
