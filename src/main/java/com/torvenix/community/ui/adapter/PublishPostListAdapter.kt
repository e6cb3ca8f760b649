package com.torvenix.community.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.common.ImageLoader2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.PostListEntity

/**
 * 个人主页「帖子」列表：与社区帖子列表相同，另在每条下面显示所在的版块
 */
class PublishPostListAdapter : PostListAdapter() {

    override fun convert(holder: BaseViewHolder, item: PostListEntity) {
        super.convert(holder, item)
        if (item.plateName.isNullOrEmpty()) {
            holder.setGone(R.id.linear_plate, true)
        } else {
            ImageLoader2.loadImageWithTint(
                context,
                item.plateIcon,
                holder.getViewOrNull<AppCompatImageView>(R.id.iv_plate),
                4
            )
            holder.setText(R.id.tv_plate, item.plateName)
            holder.setVisible(R.id.linear_plate, true)
        }
    }
}
