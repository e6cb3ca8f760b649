/*
 * Shows each DefaultHeadInfo as an item_header_icon cell by loading its url into the cell's image
 * view through ImageLoader2. The call also passes 10 and the weidenglu_touxiang drawable.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import app.common.ImageLoader2
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

/**
 * The adapter starts with no list, so cells appear only after data is given to it later.
 */
class HeadIconAdapter :
    BaseQuickAdapter<DefaultHeadInfo, BaseViewHolder>(R.layout.item_header_icon), AdapterExtension {

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(this, adapter)
    }

    override fun convert(holder: BaseViewHolder, item: DefaultHeadInfo) {
        ImageLoader2.loadImageWithSizes(
            context,
            item.url,
            holder.getViewOrNull<ImageView>(R.id.id_iv_item_headIcon_headIcon),
            10, R.drawable.weidenglu_touxiang
        )
    }
}
