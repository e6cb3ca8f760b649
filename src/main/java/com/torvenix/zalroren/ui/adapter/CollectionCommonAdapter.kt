/*
 * Binds each ChildDataCollectionsEntity to an item_collection_common row. Its icon is loaded as a
 * circular image through ImageLoader2, and its name becomes the row's text.
 */
package com.torvenix.zalroren.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.ChildDataCollectionsEntity
import app.common.ImageLoader2

/**
 * 功能描述：收藏常用
 */
class CollectionCommonAdapter: BaseQuickAdapter<ChildDataCollectionsEntity,BaseViewHolder>(R.layout.item_collection_common) {
    override fun convert(holder: BaseViewHolder, item: ChildDataCollectionsEntity) {
        ImageLoader2.loadCircleImage(context,item.icon,holder.getView(R.id.iv_collection_icon))
        holder.setText(R.id.tv_collection_name,item.name)
    }
}
