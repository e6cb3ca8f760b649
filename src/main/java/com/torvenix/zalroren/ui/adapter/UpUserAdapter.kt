/*
 * Binds one user row in the search results, showing the avatar, nickname, VIP label, growth-level
 * badge, first medal and resource count, and sets up two click targets. Each optional view is set
 * to shown or gone in both branches of its check, because holders are reused and would otherwise
 * keep the previous user's icons. A tap on the row logs an event and opens the personal center for
 * that user. A tap on the growth badge opens a web page whose address is built from
 * AppConstants.USER_DEVELOP.
 */
package com.torvenix.zalroren.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.UpUserSearchEntity
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.adapter.AdapterExtension
import app.constants.AppConstants
import app.util3.SystemUserCache

/**
 * 用户网盘：用户 item
 * - item_up_user：头像 iv_user_head，昵称 tv_user_name，vip 等级 iv_user_vip_level，成长等级 tv_user_growth_level，
 *   勋章 iv_user_medal，资源数 tv_user_resource_count
 */
class UpUserAdapter : BaseQuickAdapter<UpUserSearchEntity, BaseViewHolder>(R.layout.item_up_user),
    AdapterExtension {
    /**
     * Maps a VIP level to its label icon, or null when the level is 0 or negative so the caller
     * hides the view, and so does a level above 9; level 3 picks index
     * 2, vip_label_level3.
     */
    private fun getVipLevelDrawable(vipLevel: Int): Drawable? {
        if (vipLevel > 0) {
            // 等级 1~9 依次对应的图标
            val iconRes = intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9,
            ).getOrNull(vipLevel - 1) ?: return null
            // The drawable is resolved against the adapter's context, so this runs only while the
            // adapter is attached during convert.
            return ContextCompat.getDrawable(context, iconRes)
        }
        return null
    }

    override fun convert(holder: BaseViewHolder, item: UpUserSearchEntity) {
        // 头像
        ImageLoader2.loadImageNoPlaceholder(context, 
            item.userDetail?.avatar,
            holder.getViewOrNull<ImageView>(R.id.iv_user_head),
        )

        // 昵称
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.text = item.userDetail?.nickname
        // VIP 等级
        val vipDrawable = getVipLevelDrawable(item.vipLevel)
        // For example, vipLevel 0 or 12 gives null and the view is collapsed, while vipLevel 3
        // sets vip_label_level3 and shows the view again in case this recycled holder was hidden
        // for a previous user.
        if (vipDrawable == null) {
            holder.setGone(R.id.iv_user_vip_level, true)
        } else {
            holder.setImageDrawable(R.id.iv_user_vip_level, vipDrawable)
            holder.setVisible(R.id.iv_user_vip_level, true)
        }
        // 成长等级
        if (item.growthLevel > AppConstants.pendingIndex) {
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.let {
                it.setGradeStyle(item.growthLevel)
            }
            holder.setVisible(R.id.tv_user_growth_level, true)
        } else {
            holder.setGone(R.id.tv_user_growth_level, true)
        }
        // 个人勋章：取第一枚
        val medalUrl = item.medals?.firstOrNull()

        // A null medal list and an empty one both give null here, so either case hides the medal
        // view.
        if (medalUrl != null) {
            ImageLoader2.loadCircleImage(context, medalUrl, holder.getView<ImageView>(R.id.iv_user_medal))
            holder.setVisible(R.id.iv_user_medal, true)
        } else {
            holder.setGone(R.id.iv_user_medal, true)
        }
        // 资源数量
        holder.setText(R.id.tv_user_resource_count, "资源："+item.upAppNum.toString())

        // 点击整个 item 跳转个人主页
        holder.itemView.setThrottledClickListener {
            // The nickname is sent as the event value and may be null when userDetail is absent.
            EventTracker.helper.sendEventWithValue(context, "网盘搜索_个人主页浏览", item.userDetail?.nickname)

            val bundle = Bundle().apply {
                // The id goes as a string under key userId, and the target activity is named by a
                // class-name string, so renaming that activity is not caught at compile time.
                putString("userId", item.id.toString())
            }
            ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.community.ui.activity.CommunityPersonalCenterActivity",context)
        }
        //tv_user_growth_level点击跳转H5
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.setThrottledClickListener {
            val bundle = Bundle().apply {
                val url = AppConstants.USER_DEVELOP
                // The format gets two arguments in this order: the user id, then a boolean that is
                // true when this row's id equals the cached signed-in user's id. USER_DEVELOP's
                // placeholders must accept them in that order.
                val upNetdiskUrl = String.format(url, item.id, item.id == SystemUserCache.getSystemUserCache()?.userId)
                putString("url", upNetdiskUrl)
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }
    }

}
