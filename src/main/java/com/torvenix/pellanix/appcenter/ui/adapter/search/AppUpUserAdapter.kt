/*
 * Binds user search results to rows showing avatar, nickname, VIP icon, growth-level badge, first
 * medal and resource count. Tapping the row opens the user's personal center with the user id.
 * Tapping the growth-level text opens a web page whose address is formatted from USER_DEVELOP with
 * the user id and a flag. That flag is true when the row is the cached signed-in user.
 * vipLevelDrawable turns the VIP level into a drawable or null, and null hides the icon.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.AppUpUserSearchEntity
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.adapter.AdapterExtension

/**
 * 用户搜索结果适配器
 */
class AppUpUserAdapter : BaseQuickAdapter<AppUpUserSearchEntity, BaseViewHolder>(R.layout.item_app_up_user), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: AppUpUserSearchEntity) {
        // 用户头像
        val ivUserHead = holder.getViewOrNull<ImageView>(R.id.iv_user_head)
        ImageLoader2.loadAvatar(this.context, item.userDetail?.avatar, ivUserHead)
        // 用户名
        val tvUserName = holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)
        tvUserName?.text = item.userDetail?.nickname
        // vip等级
        vipLevelDrawable(item.vipLevel)?.let { drawable ->
            holder.setImageDrawable(R.id.iv_user_vip_level, drawable).setVisible(R.id.iv_user_vip_level, true)
        } ?: run {
            // Any level without an icon, including 0 and negatives, hides the view.
            holder.setGone(R.id.iv_user_vip_level, true)
        }
        // 成长值
        if (item.growthLevel > AppConstants.pendingIndex) {
            // The badge is styled and shown only when growthLevel exceeds pendingIndex; otherwise
            // it is hidden.
            holder.getViewOrNull<AppCompatTextView>(com.torvenix.community.R.id.tv_user_growth_level)?.let {
                it.setGradeStyle(item.growthLevel)
            }
            holder.setVisible(com.torvenix.community.R.id.tv_user_growth_level, true)
        } else {
            holder.setGone(com.torvenix.community.R.id.tv_user_growth_level, true)
        }
        // 勋章
        item.medals?.firstOrNull()?.let { url ->
            ImageLoader2.loadImage(this.context, url, holder.getView<ImageView>(R.id.iv_user_medal))
            holder.setVisible(R.id.iv_user_medal, true) ?: holder.setGone(R.id.iv_user_medal, true)
        } ?: run {
            // A null or empty medal list hides the medal view; only the first medal URL is ever
            // displayed.
            holder.setGone(R.id.iv_user_medal, true)
        }
        // 资源
        holder.setText(R.id.tv_user_resource_count, "资源：${item.upAppNum}")

        // A throttled listener keeps rapid taps from opening the personal center more than once.
        holder.itemView.setThrottledClickListener {
            EventTracker.helper.sendEventWithValue(context, "搜索_用户_进详情", item.userDetail?.nickname)
            val bundle = Bundle().apply {
                putString("userId", item.id.toString())
            }
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity",
                context
            )
        }

        // 成长值页面
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.setThrottledClickListener {
            val bundle = Bundle()
            // The cached user may be null, making the second format argument false; it is true
            // only when this row's id matches the signed-in user's id.
            val user = SystemUserCache.getCacheUser()
            bundle.putString(
                "url",
                String.format(
                    AppConstants.USER_DEVELOP,
                    item.id,
                    user != null && item.id == user.userId,
                )
            )
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                this.context
            )
        }
    }

    // VIP 等级从 1 开始，0 级没有图标
    private fun vipLevelDrawable(vipLevel: Int): Drawable? {
        // Negative levels also return null here, not only level 0.
        if (vipLevel <= 0) return null
        val resources = intArrayOf(
            R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
            R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
            R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9
        )
        // Level n maps to index n-1, so level 1 uses vip_label_level1. Only levels 1 to 9 have
        // icons; a level above 9 gets none.
        return resources.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(this.context, it) }
    }
}
