/*
 * Binds a column row with a rounded icon, its name and a discussion count that is abbreviated with
 * a "w" suffix from 10000 upward.
 */
package com.torvenix.community.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.PlatesEntity
import app.common.ImageLoader2
import java.text.DecimalFormat

class ColumnAdapter : BaseQuickAdapter<PlatesEntity, BaseViewHolder>(R.layout.item_column_layout) {

    override fun convert(holder: BaseViewHolder, item: PlatesEntity) {
        ImageLoader2.loadImageRounded(context, item.icon, holder.getViewOrNull(R.id.iv_column_icon), 8)
        holder.setText(R.id.tv_column_name, item.name)
        // Here 10000 itself becomes "1.0w", and 15678 divides to 1.5678 and formats as "1.6w".
        if (item.discussCount >= 10000){
            holder.setText(R.id.tv_comment_count,DecimalFormat("0.0").format(item.discussCount*1.0/10000).toString()+"w")
        }else{
            holder.setText(R.id.tv_comment_count, item.discussCount.toString())
        }
    }
}
