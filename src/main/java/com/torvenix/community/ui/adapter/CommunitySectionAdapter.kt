/*
 * Shows each section by its name only. The list passed to the constructor becomes the adapter's
 * backing data.
 */
package com.torvenix.community.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.SectionInfoEntity

class CommunitySectionAdapter(data: MutableList<SectionInfoEntity>) :
    BaseQuickAdapter<SectionInfoEntity, BaseViewHolder>(R.layout.item_community_section, data) {
    override fun convert(holder: BaseViewHolder, item: SectionInfoEntity) {
        holder.setText(R.id.tv_section_name, item.name)
    }
}
