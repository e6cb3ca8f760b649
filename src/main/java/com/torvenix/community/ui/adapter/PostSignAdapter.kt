/*
 * Binds each notice entity as a row with its name and a checkbox ticked from its flag.
 */
package com.torvenix.community.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.community.CommunityNoticeEntity
import com.torvenix.community.R

class PostSignAdapter(data: MutableList<CommunityNoticeEntity>?) :
    BaseQuickAdapter<CommunityNoticeEntity, BaseViewHolder>(R.layout.item_post_sign, data) {

    override fun convert(holder: BaseViewHolder, item: CommunityNoticeEntity) {
        // The checkbox is set from item.flag on every bind, so a recycled row shows this item's
        // state rather than the previous row's.
        holder.getViewOrNull<CheckBox>(R.id.cb_sign)?.apply {
            isChecked = item.flag
        }
        holder.setText(R.id.tv_sign_name, item.name)
    }
}
