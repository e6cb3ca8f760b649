/*
 * Lists app permissions, with each row showing a numbered title and its description text.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppPermissionsEntity

class AppPermissionsInformationAdapter(data: MutableList<AppPermissionsEntity>?) :
    BaseQuickAdapter<AppPermissionsEntity, BaseViewHolder>(
        R.layout.item_app_permissions_information, data
    ) {
    /**
     * 设置绑定的数据
     */
    override fun convert(holder: BaseViewHolder, item: AppPermissionsEntity) {
        // getItemPosition is zero-based, so adding 1 numbers the first row "1、".
        holder.setText(R.id.tv_permission_name, "${getItemPosition(item) + 1}、${item.title}")
        holder.setText(R.id.tv_permission_introduction, item.content)
    }
}
