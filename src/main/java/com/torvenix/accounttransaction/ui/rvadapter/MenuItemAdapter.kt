/*
 * Binds popup menu rows, showing a name, a text colour and an icon from each MenuItem.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.MenuItem
import com.torvenix.pellanix.accounttransaction.R

class MenuItemAdapter :
    BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.recycle_item_menu_pop_img_text) {
    override fun convert(holder: BaseViewHolder, bean: MenuItem) {
        holder.setText(R.id.tv_pop_text, bean.name)
        // setTextColor takes a colour value, not a resource id, so textColor must already be
        // resolved.
        holder.setTextColor(R.id.tv_pop_text, bean.textColor)
        holder.setImageResource(R.id.iv_pop_icon, bean.imgId)
    }
}
