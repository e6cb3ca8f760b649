/*
 * Shows a list of plain strings, one item_history_test row each, writing each string unchanged
 * into tv_test_info.
 */
package com.torvenix.pellanix.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R

class HistoryTestAdapter :BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_test){

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_test_info,item)
    }
}
