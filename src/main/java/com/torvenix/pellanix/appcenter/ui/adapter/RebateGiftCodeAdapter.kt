/*
 * Binds each rebate gift-code record into a list row: the app icon, the activity title, the gift
 * code with a label in front, and the issue time with a label in front. Rows are recycled, so
 * every text view is set on each bind.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.adapter.AdapterModule

/**
 * 返利礼包码列表
 */
class RebateGiftCodeAdapter(data:MutableList<RebateGiftCodeBean>?) :
    BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.item_rebate_apply_gift_code, data), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: RebateGiftCodeBean) {
        // All three text views are made visible on every bind, because a recycled holder may come
        // from a row where they were hidden.
        holder.setGone(R.id.tv_rebate_gift_name, false)
        holder.setGone(R.id.tv_rebate_gift_code, false)
        holder.setGone(R.id.tv_rebate_gift_time, false)

        holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.setIconImage(item.icon)
        // An empty title clears whatever text the recycled row held before.
        if (!TextUtils.isEmpty(item.actTitle)) {
            holder.setText(R.id.tv_rebate_gift_name, item.actTitle)
        }else{
            holder.setText(R.id.tv_rebate_gift_name, "")
        }
        // Without a card number, the code line is blanked instead of showing the bare label.
        if (!TextUtils.isEmpty(item.cardNo)) {
            holder.setText(R.id.tv_rebate_gift_code, "礼包码："+item.cardNo)
        }else{
            holder.setText(R.id.tv_rebate_gift_code, "")
        }
        // Unlike the title and code lines, the time line is always written, with its label.
        holder.setText(R.id.tv_rebate_gift_time, "发放时间："+item.orderTime)
    }
}
