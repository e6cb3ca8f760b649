/*
 * Binds each RebateGiftCodeBean to a recycle_item_rebate_apply_gift_code row. It makes the name,
 * code and time views visible, loads the icon, and fills in the texts. Empty fields are cleared so
 * that a reused row shows nothing left over from its previous item.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import app.adapter.AdapterModule

class RebateGiftCodeAdapter : BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_gift_code), AdapterModule {
    override fun convert(holder: BaseViewHolder, item: RebateGiftCodeBean) {
        if (item != null) {
            holder.setGone(R.id.tv_rebate_gift_name, false)
                .setGone(R.id.tv_rebate_gift_code, false)
                .setGone(R.id.tv_rebate_gift_time, false)

            (holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon))?.setIconImage(item.icon)

            // An empty or null title is written as "" rather than skipped, because the holder may
            // still hold the previous item's text.
            if (!TextUtils.isEmpty(item.actTitle)) {
                holder.setText(R.id.tv_rebate_gift_name, item.actTitle)
            } else {
                holder.setText(R.id.tv_rebate_gift_name, "")
            }

            // The code label prefix is shown only when cardNo is non-empty; otherwise the field is
            // blanked.
            if (!TextUtils.isEmpty(item.cardNo)) {
                holder.setText(R.id.tv_rebate_gift_code, "礼包码：" + item.cardNo)
            } else {
                holder.setText(R.id.tv_rebate_gift_code, "")
            }

            holder.setText(R.id.tv_rebate_gift_time, "发放时间：" + item.orderTime)
        } else {
            holder.setGone(R.id.tv_rebate_gift_name, true)
                .setGone(R.id.tv_rebate_gift_code, true)
                .setGone(R.id.tv_rebate_gift_time, true)
        }
    }
}
