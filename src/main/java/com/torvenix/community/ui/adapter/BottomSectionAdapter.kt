/*
 * Binds a section row with its name, a circular icon and a discussion count that is shortened with
 * a "w" suffix once it passes 10000.
 */
package com.torvenix.community.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBottomBean
import app.common.ImageLoader2
import app.adapter.AdapterExtension

class BottomSectionAdapter  : BaseQuickAdapter<SendPostBottomBean, BaseViewHolder>(R.layout.adapter_bottom_section),
    AdapterExtension {

    @SuppressLint("DefaultLocale")
    override fun convert(holder: BaseViewHolder, item: SendPostBottomBean) {
        holder.setText(R.id.name, item.name)
        ImageLoader2.loadCircleImage(
            context, item.icon, holder.getView(R.id.icon)
        )
        // The comparison is strict, so 10000 prints as "10000", while 12345 gives 1.2345 and
        // prints "1.2w". The default locale sets the decimal mark.
        holder.setText(
            R.id.number,
            if (item.discussCount > 10000) "${String.format("%.1f", item.discussCount / 10000f)}w" else item.discussCount.toString()
        )
    }
}
