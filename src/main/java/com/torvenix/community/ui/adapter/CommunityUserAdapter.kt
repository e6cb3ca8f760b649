/*
 * Binds one user search result: avatar, nickname, an optional VIP label, a growth level badge, the
 * first medal and a resource count. Each optional badge is either filled and shown or set gone on
 * every bind, so a recycled row does not keep another user's badge. Tapping the row logs an event
 * and opens the personal center for the user's id. Tapping the growth badge opens a web page whose
 * url is built from that id.
 */
package com.torvenix.community.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityUserSearchEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.adapter.AdapterExtension

class CommunityUserAdapter : BaseQuickAdapter<CommunityUserSearchEntity, BaseViewHolder>(R.layout.item_community_user),
    AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: CommunityUserSearchEntity) {
        ImageLoader2.loadImageNoPlaceholder(context, item.userDetail?.avatar, holder.getViewOrNull(R.id.iv_user_head))
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_name)?.setText(item.userDetail?.nickname)
        // vipLabelDrawable returns null for levels outside 1 to 9, and the label view is then
        // removed from the layout instead of showing an old image.
        val levelIcon = vipLabelDrawable(item.vipLevel)
        if (levelIcon == null) {
            holder.setGone(R.id.iv_user_vip_level, true)
        } else {
            holder.setImageDrawable(R.id.iv_user_vip_level, levelIcon)
            holder.setVisible(R.id.iv_user_vip_level, true)
        }

        // The grade badge is styled and shown only when growthLevel is greater than
        // AppConstants.pendingIndex; otherwise it is set gone.
        if (item.growthLevel > AppConstants.pendingIndex) {
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.apply {
                setGradeStyle(item.growthLevel)
            }
            holder.setVisible(R.id.tv_user_growth_level, true)
        } else {
            holder.setGone(R.id.tv_user_growth_level, true)
        }
        // Only the first medal in the list is shown, and a null or empty medal list hides the
        // medal view.
        item.medals?.firstOrNull()?.let { medal ->
            ImageLoader2.loadCircleImage(context, medal, holder.getViewOrNull(R.id.iv_user_medal))
            if (holder.setVisible(R.id.iv_user_medal, true) == null) {
                holder.setGone(R.id.iv_user_medal, true)
            }
        } ?: holder.setGone(R.id.iv_user_medal, true)
        holder.setText(R.id.tv_user_resource_count, "资源：${item.upAppNum}")
        // Before launching, the row click sends the nickname to EventTracker, and it passes the
        // user id to the activity as a string.
        holder.itemView.setThrottledClickListener {
            EventTracker.sendEventWithValue(context, "社区搜索_个人主页浏览", item.userDetail?.nickName)
            CommunityPersonalCenterActivity.LAUNCHER.startActivity(context!!, item.id.toString())
        }

        holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.setThrottledClickListener {
            val bundle = Bundle()
            // The url is USER_DEVELOP formatted with the user's id and a boolean that is true when
            // that id equals the cached user's userId.
            bundle.putString(
                "url",
                AppConstants.USER_DEVELOP.format(
                    item.id,
                    item.id == SystemUserCache.singleton.cachedUser()?.userId
                )
            )
            // The web view activity is started by its class name through ActivityLauncher, and the
            // bundle carries only the url.
            ActivityLauncher.launch(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }
    }

    /**
     * Levels 1 to 9 map to the nine label drawables by index vipLevel - 1; zero or negative gives
     * null, and so does a level above 9.
     */
    private fun vipLabelDrawable(vipLevel: Int): Drawable? {
        return if (vipLevel > 0) {
            val labels = intArrayOf(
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
            labels.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(context, it) }
        } else {
            null
        }
    }

}
