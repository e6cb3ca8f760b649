/*
 * Shows one hot category per entity as a circular icon loaded from its icon field; no text or
 * click handling is bound here.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.ImageView
import app.adapter.AdapterModule
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity

class HomeHotClassifyAdapter(homeHotClassifies:MutableList<BmHomeAppInfoEntity>?): BaseQuickAdapter<BmHomeAppInfoEntity,BaseViewHolder>(R.layout.item_home_hot_classify,homeHotClassifies), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: BmHomeAppInfoEntity) {
        // If the layout lacks iv_image, getViewOrNull gives null and that null is passed to the
        // loader.
        ImageLoader2.loadCircleImage(context,item.icon,holder.getViewOrNull<ImageView>(R.id.iv_image))
    }
}
