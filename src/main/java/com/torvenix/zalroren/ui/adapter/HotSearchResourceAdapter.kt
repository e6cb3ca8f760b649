package com.torvenix.zalroren.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.zalroren.R
import app.common.ImageLoader2

/**
 * 功能描述：热搜易玩
 */
class HotSearchResourceAdapter: BaseQuickAdapter<AppInfoEntity,BaseViewHolder>(R.layout.item_hot_search_resource) {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // Items with a null app get an empty icon and name, so the row does not keep what its
        // recycled holder showed before.
        item.app?.let {
            ImageLoader2.loadCircleImage(context,it.icon,holder.getViewOrNull(R.id.iv_hot_search_term_icon)    )
            holder.setText(R.id.tv_hot_search_term_name,it.name)
        } ?: run {
            holder.setImageDrawable(R.id.iv_hot_search_term_icon, null)
            holder.setText(R.id.tv_hot_search_term_name, "")
        }

    }

}
