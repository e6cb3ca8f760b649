/*
 * Binds each ShareRewardBean into a row of the reward record list: sender name, message, relative
 * time, amount, avatar, and optional VIP, growth and medal badges. Rows are recycled, so every
 * optional view is explicitly shown or hidden on each bind; otherwise a badge could carry over
 * from a previous item.
 */
package com.torvenix.pellanix.basecommons.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.common2.DateUtils
import app.constants.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.R.id as IdRes
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.adapter.AdapterModule

class RewardRecordNewAdapter(data: MutableList<ShareRewardBean>?) : BaseQuickAdapter<ShareRewardBean, BaseViewHolder>(
    R.layout.adapter_reward_item,data
), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: ShareRewardBean) {
        // TextUtils.isEmpty treats null and "" alike, so a missing nickname shows as blank.
        holder.setText(IdRes.user_name, if (TextUtils.isEmpty(item.nickname)) "" else item.nickname)
        // An empty comment is replaced by placeholder text and drawn in a different grey from a
        // real comment.
        holder.setText(IdRes.content, if (TextUtils.isEmpty(item.comment)) "暂无打赏留言" else item.comment)
        holder.setTextColor(
            IdRes.content,
            if (TextUtils.isEmpty(item.comment)) Color.parseColor("#C4C4C4") else Color.parseColor("#909090")
        )
        val date = DateUtils.parseDateTimeSafe(item.createTime)
        holder.setText(IdRes.create_time, DateUtils.formatRelativeDateShort(date))
        // The amount gets a plus sign in front; for example, an amount of 5 shows as "+5".
        holder.setText(IdRes.user_main, "+"+item.amount)
        //加载用户头像
        ImageLoader2.loadImageWithPlaceholder(
            context, item.headUrl, holder.getView(IdRes.user_icon),
            R.drawable.bm_default_icon
        )

        // 加载VIP等级
        val drawable1 = getVipLevelDrawable(item.vipLevel)
        if (drawable1 == null) {
            //Vip等级为0的时候隐藏标签
            holder.setGone(IdRes.user_level, true)
        } else {
            holder.setGone(IdRes.user_level, false)
            holder.setImageDrawable(IdRes.user_level, drawable1)
        }

        // The growth badge is shown only when growthLevel is greater than
        // AppConstants.pendingIndex, and it is styled through setGradeStyle.
        if (item.growthLevel > AppConstants.pendingIndex) { //成长等级
            holder.getView<TextView>(IdRes.user_growup).setGradeStyle(item.growthLevel)
            holder.setGone(IdRes.user_growup, false)
        } else {
            holder.setGone(IdRes.user_growup, true)
        }
        // Only the first medal is shown; a null or empty list hides the medal view.
        item.medals?.firstOrNull()?.let {
            //加载勋章
            ImageLoader2.loadCircleImage(
                this.context, it,
                holder.getView(IdRes.post_user_medal)
            )
            holder.setGone(IdRes.post_user_medal, false)
        } ?: let {
            holder.setGone(IdRes.post_user_medal, true)
        }

    }


    //此方法为VIP等级对应的标签
    private fun getVipLevelDrawable(num: Int): Drawable? {
        // Levels 1 to 9 index the array at num - 1, so level 3 yields vip_label_level3. Zero or a
        // negative number returns null, and the caller then hides the label.
        return if (num > 0) {
            val vipResArr = intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9
            )
            ContextCompat.getDrawable(context, vipResArr[num - 1])
        } else {
            null
        }
    }
}
