/*
 * Binds a bargain offer row showing username, expected price and creation time, with a dot that is
 * hidden when sellerReadStatus is 1.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.pellanix.accounttransaction.R
import app.adapter.AdapterModule

class BargainDetailAdapter : BaseQuickAdapter<BargainDetailBean, BaseViewHolder>(R.layout.item_bargain_detail), AdapterModule {


    override fun convert(holder: BaseViewHolder, item: BargainDetailBean) {
        holder.setGone(R.id.v_has_red, item.sellerReadStatus == 1)
        holder.setText(R.id.tv_user_name, item.username)
        holder.setText(R.id.tv_expect_price, item.expectedPriceStr)
        holder.setText(R.id.tv_createTime, item.createTimeStr)
    }
}
