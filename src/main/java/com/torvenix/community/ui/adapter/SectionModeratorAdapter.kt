/*
 * Binds each moderator entry to a list row: avatar, nickname, VIP label, growth-level badge, the
 * last worn medal and an official or player moderator label. A throttled tap on the row opens that
 * user's personal center. Every optional view is explicitly shown or hidden on each bind, because
 * rows are recycled and would otherwise keep another user's state. The VIP label comes from
 * getVipLabelDrawable, which maps a level onto a fixed drawable table.
 */
package com.torvenix.community.ui.adapter

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.EventTracker
import app.common.ImageLoader2
import app.constants.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.ModeratorEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity

/**
 * Description:版主列表的adapter
 */
class SectionModeratorAdapter() :
    BaseQuickAdapter<ModeratorEntity, BaseViewHolder>(R.layout.item_section_moderator) {

    override fun convert(holder: BaseViewHolder, item: ModeratorEntity) {
        ImageLoader2.loadImageNoPlaceholder(
            context,
            item.userInfoVo?.avatar,
            holder.getView(R.id.iv_moderator_avatar)
        )
        holder.setText(R.id.tv_moderator_name,item.userInfoVo?.nickName)
        // A missing user or VIP level counts as 0, which yields no drawable and hides the label.
        val vipLevel: Int = item.userInfoVo?.vipLevel ?: 0
        getVipLabelDrawable(vipLevel)?.let {
            holder.setImageDrawable(R.id.iv_user_vip_level, it)
            holder.setVisible(R.id.iv_user_vip_level, true)
        } ?: holder.setGone(R.id.iv_user_vip_level, true)
        //等级显示
        val growthLevel: Int = item.userInfoVo?.growthLevel ?: 0
        // The badge shows only for levels above AppConstants.pendingIndex; null user info falls
        // back to 0 and goes through the same test.
        if (growthLevel > AppConstants.pendingIndex) {
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.let {
                it.setGradeStyle(item.userInfoVo?.growthLevel ?: 0)
            }
            holder.setVisible(R.id.tv_user_growth_level,true)
        } else {
            holder.setGone(R.id.tv_user_growth_level, true)
        }
        //佩戴的勋章不为空，显示最后一个

        item.userInfoVo?.let {
            // Only the last medal in the list is shown; an empty or null list, or null user info,
            // hides the medal view.
            it.medalIconList?.lastOrNull()?.let { icon ->
                ImageLoader2.loadCircleImage(
                    context,
                    icon,
                    holder.getViewOrNull(R.id.iv_user_medal)
                )
                holder.setVisible(R.id.iv_user_medal, true) ?: holder.setGone(
                    R.id.iv_user_medal,
                    true
                )
            } ?: let {
                holder.setGone(R.id.iv_user_medal, true)
            }
        } ?: let {
            holder.setGone(R.id.iv_user_medal, true)
        }
        // Any identity other than AppConstants.currentMode gets the player moderator label.
        if (item.identity==AppConstants.currentMode){
            holder.setText(R.id.tv_moderator_type,context.getString(R.string.official_moderator))
        }else{
            holder.setText(R.id.tv_moderator_type,context.getString(R.string.player_moderator))
        }
        holder.itemView.setThrottledClickListener(){
            EventTracker.sendEventWithValue(context,"社区搜索_个人主页浏览",item.userInfoVo?.nickName)
            // A null userInfoVo makes toString() pass the string "null" as the user id.
            CommunityPersonalCenterActivity.startActivity(
                context,
                item.userInfoVo?.userId.toString()
            )
        }
    }

    /**
     * 根据vip等级获取显示给的背景图片
     */
    private fun getVipLabelDrawable(vipLevel: Int): Drawable? {
        if (vipLevel > 0) {
            val drawableIds = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9
            )
            // Levels 1 to 9 map to index 0 to 8, so level 3 picks vip_label_level3; a level above
            // 9 has no entry and gets no label.
            return drawableIds.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(context, it) }
        }
        // A level of 0 or below returns null, which the caller turns into a hidden label.
        return null
    }
}
