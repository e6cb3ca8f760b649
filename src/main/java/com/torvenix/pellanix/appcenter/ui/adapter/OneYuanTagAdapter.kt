/*
 * Shows app entries in rows whose body is a BmAppInfoItemView bound with the whole entry, plus an
 * optional circular tag icon. The tag icon is made visible first and hidden again when item.icon
 * is null or empty, so recycled rows reset correctly. Each row's click goes to a new
 * OneYuanTagClickListener holding the item and this adapter.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.ImageLoader2
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class OneYuanTagAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_one_yuan_tag, data),
    AdapterExtension {

    override fun getAnimationModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(
            this,
            adapter
        )
    }

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        val bmAppInfoItemView: BmAppInfoItemView = helper.getView(R.id.item_app_info)
        bmAppInfoItemView.bindAppInfo(item)
        helper.setVisible(R.id.iv_ic_one_yuan_tag, true)
        if (item.icon?.isNotEmpty() == true) {
            val ivIcOneYuanTag: ImageView = helper.getView(R.id.iv_ic_one_yuan_tag)
            ImageLoader2.loadCircleImage(context, item.icon, ivIcOneYuanTag)
        } else helper.setVisible(R.id.iv_ic_one_yuan_tag, false)

        // The listener reads context from this adapter only when clicked.
        helper.itemView.setOnClickListener(OneYuanTagClickListener(item, this))
    }
}
