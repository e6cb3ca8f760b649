package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity

import app.common.ImageLoader2
import app.common.RedPointManager

import com.chad.library.adapter.base.module.LoadMoreModule

import syvimex.sdk.SdkConfig

class ActivityCenterAdapter constructor(data :MutableList<ActivityEntity>?):BaseQuickAdapter<ActivityEntity,BaseViewHolder>(R.layout.item_activity_center,data),
    LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
        ImageLoader2.loadImageWithSizes(context, item.icon, holder.getViewOrNull<ImageView>(R.id.activity_center_icon), 10, R.drawable.default_show)
        holder.setText(R.id.activity_center_title,item.title)
        // The time line is only set when both times are present; otherwise the text from a
        // recycled row stays in place.
        if (!TextUtils.isEmpty(item.startTime)&&!TextUtils.isEmpty(item.endTime)){
            // Only the date part before the first space is shown
            holder.setText(R.id.activity_center_time,"活动时间:  " + item.startTime?.split(" ")?.toTypedArray()?.get(0) + "  至  " + item.endTime?.split(" ")?.toTypedArray()?.get(0))
        }
        holder.setText(R.id.activity_center_status,item.statusStr)
        // Status 0, 1 and 2 each pick a colour, and any other value keeps the colour the recycled
        // holder already had.
        when (item.status) {
            0 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.color_C4C4C4))
            1 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.color_FF3B30))
            2 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.main_color))
        }
        // The red point shows only when a listener is registered and it reports an unread child
        // point for this item's name under the activity code. With no listener, the red point is
        // hidden.
        if (SdkConfig.redPointManager != null && SdkConfig.redPointManager?.hasUnreadChildRedPoint(RedPointManager.ACTIVITY_CODE, item.name) == true) {
            holder.setGone(R.id.iv_activity_redpoint, false)
        }else {
            holder.setGone(R.id.iv_activity_redpoint, true)
        }
    }

}
