/*
 * Binds UserMessageEntity rows to message-center lists. BmMessageAdapter fills in the icon, title,
 * time and content. It then picks read or unread text colours and chooses a badge: a plain red
 * dot, a count badge, or nothing. That choice depends on promptType, the adapter's msgType,
 * readState, unreadNum and a display setting. BmSysSubMessageAdapter fills a simpler row with
 * time, title and formatted content, and has no read styling.
 */
package com.torvenix.pellanix.msgcenter.ui.rvadapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.util3.SettingsPrefs
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R
import app.adapter.AdapterExtension

/**
 * msgType is fixed for the adapter's lifetime. When it is 4, every row takes the dot-only branch
 * whatever its promptType.
 */
class BmMessageAdapter(private val msgType: Int) :
    BaseQuickAdapter<UserMessageEntity, BaseViewHolder>(R.layout.recycle_item_message_center_comment),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: UserMessageEntity) {
        ImageLoader2.loadImageNoPlaceholder(
            context,
            item.icon,
            holder.getViewOrNull<ImageView>(R.id.item_icon)
        )
        holder.setText(
            R.id.item_who,
            TextFormatter.format(item.title)
        )
        holder.setText(R.id.item_time, item.createTimeStr)
        // Null or empty content shows the "[图片]" placeholder instead of formatted text.
        if (TextUtils.isEmpty(item.content)) {
            holder.setText(R.id.item_content, "[图片]")
        } else {
            holder.setText(
                R.id.item_content,
                TextFormatter.format(item.content)
            )
        }

        // Both colour sets are resolved on every bind. The read colours are applied first, so a
        // recycled view that was last bound as unread does not keep dark text. Only the unread
        // branches overwrite them.
        val colorWhoRead = ContextCompat.getColor(context, R.color.color_909090)
        val colorContentRead = ContextCompat.getColor(context, R.color.color_C4C4C4)
        val colorTimeRead = ContextCompat.getColor(context, R.color.color_C4C4C4)
        val colorWhoNoRead = ContextCompat.getColor(context, R.color.black_000000)
        val colorContentNoRead = ContextCompat.getColor(context, R.color.color_505050)
        val colorTimeNoRead = ContextCompat.getColor(context, R.color.color_909090)

        holder.setTextColor(R.id.item_who, colorWhoRead)
        holder.setTextColor(R.id.item_content, colorContentRead)
        holder.setTextColor(R.id.item_time, colorTimeRead)

        //默认情况下为全部已读 由小红点控制是否需要显示
        if (1 == item.promptType || 4 == msgType) {//设置圆点
            holder.setGone(R.id.red_point_num, true)
            if (1 == item.readState) {//已读
                holder.setGone(R.id.red_point, true)
            } else {//未读
                holder.setGone(R.id.red_point, false)
                holder.setTextColor(R.id.item_who, colorWhoNoRead)
                holder.setTextColor(R.id.item_content, colorContentNoRead)
                holder.setTextColor(R.id.item_time, colorTimeNoRead)
            }
        } else if (2 == item.promptType) {//设置圆点及未读数
            holder.setGone(R.id.red_point, true)
            if (item.unreadNum > 0) {//设置圆点及未读数
                if (SettingsPrefs.isMessageDisplayOn(context)) { // 显示
                    holder.setGone(R.id.red_point_num, false)
                    holder.setText(R.id.red_point_num, item.unreadNum.toString())
                    holder.setGone(R.id.red_point, true)
                } else { // 不显示
                    holder.setGone(R.id.red_point_num, true)
                    holder.setGone(R.id.red_point, false)
                }
                holder.setTextColor(R.id.item_who, colorWhoNoRead)
                holder.setTextColor(R.id.item_content, colorContentNoRead)
                holder.setTextColor(R.id.item_time, colorTimeNoRead)
            } else {//设置未读数
                holder.setGone(R.id.red_point_num, true)
            }
        } else {
            // Any other promptType hides both badges and keeps the read colours.
            holder.setGone(R.id.red_point, true)
            holder.setGone(R.id.red_point_num, true)
        }
    }
}

/**
 * The title is set as-is, while the content goes through TextFormatter. Unlike the adapter above,
 * there is no placeholder for empty content.
 */
class BmSysSubMessageAdapter : BaseQuickAdapter<UserMessageEntity, BaseViewHolder>(R.layout.recycle_item_message_sys_sub_list), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: UserMessageEntity) {
        holder.setText(R.id.tv_msg_sys_sub_time, item.createTimeStr)
        holder.setText(R.id.tv_msg_sys_sub_title, item.title)
        holder.setText(
            R.id.tv_msg_sys_sub_content,
            TextFormatter.format(item.content)
        )
    }
}
