/*
 * Binds notice entries to list rows. Each row gets an icon, type name, push time, formatted title
 * and introduction, and an optional round content image, followed by read or unread styling. A row
 * is drawn as read when readState is 1 or expireFlag is 0. Otherwise it gets darker text, a darker
 * arrow on the click label and a visible red dot.
 */
package com.torvenix.pellanix.msgcenter.ui.rvadapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R
import app.adapter.AdapterExtension

class NoticeAdapter :
    BaseQuickAdapter<UserMessageEntity, BaseViewHolder>(R.layout.recycle_item_notice),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: UserMessageEntity) {

        val readState = item.readState
        ImageLoader2.loadImageNoPlaceholder(
            context,
            item.icon,
            holder.getViewOrNull<ImageView>(R.id.item_notice_icon)
        )
        holder.setText(R.id.item_notice_type, item.typeName)
        holder.setText(R.id.item_notice_time, item.pushTimeStr)
        holder.setText(
            R.id.item_notice_title,
            TextFormatter.format(item.title)
        )
        holder.setText(
            R.id.item_notice_content,
            TextFormatter.format(item.introduction)
        )
        // The image view is shown and loaded as a circle only when imgUrl is non-empty. Otherwise
        // it is explicitly set to GONE so a recycled row does not keep a previous image.
        val imgUrl = holder.getView<ImageView>(R.id.item_notice_content_img)
        if (!TextUtils.isEmpty(item.imgUrl)) {
            imgUrl.setVisibility(View.VISIBLE)
            ImageLoader2.loadCircleImage(context, item.imgUrl, imgUrl)
        } else {
            imgUrl.setVisibility(View.GONE)
        }

        // Either condition is enough: readState 0 with expireFlag 0 still draws as read. Only
        // readState not 1 together with expireFlag not 0 draws as unread. Both branches set all
        // colours, the arrow and the dot, so recycled rows are fully reset.
        if (1 == readState || 0 == item.expireFlag) {//已读
            holder.setTextColor(R.id.item_notice_type, ContextCompat.getColor(context, R.color.color_C4C4C4))
            holder.setTextColor(R.id.item_notice_title, ContextCompat.getColor(context, R.color.color_909090))
            holder.setTextColor(R.id.item_notice_content, ContextCompat.getColor(context, R.color.color_909090))
            val tvClick = holder.getView<TextView>(R.id.item_notice_click)
            tvClick.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
            tvClick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_msg_front_light, 0)
            holder.setGone(R.id.item_notice_red_point, true)
        } else {//未读
            holder.setTextColor(R.id.item_notice_type, ContextCompat.getColor(context, R.color.color_909090))
            holder.setTextColor(R.id.item_notice_title, ContextCompat.getColor(context, R.color.color_323232))
            holder.setTextColor(R.id.item_notice_content, ContextCompat.getColor(context, R.color.color_505050))
            val tvClick = holder.getView<TextView>(R.id.item_notice_click)
            tvClick.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            tvClick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_msg_front, 0)
            holder.setGone(R.id.item_notice_red_point, false)
        }
    }
}
