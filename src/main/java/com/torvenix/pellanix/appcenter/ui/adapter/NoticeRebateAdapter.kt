/*
 * Shows each rebate gift record as a row with its activity title, a prefixed gift code and a
 * prefixed order time. convert first makes all three text views visible, then writes every one of
 * them on each bind. This way nothing a recycled holder showed or hid before carries into the new
 * row.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class NoticeRebateAdapter(data: MutableList<RebateGiftCodeBean>?) :
    BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.item_notice_rebate, data),
    AdapterExtension {
    override fun getAnimationModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(
            this,
            adapter
        )
    }

    override fun convert(helper: BaseViewHolder, item: RebateGiftCodeBean) {

        // All three views are forced visible on every bind, since a prior bind or the layout may
        // have hidden them.
        helper.setGone(R.id.tv_rebate_gift_name, false)
        helper.setGone(R.id.tv_rebate_gift_code, false)
        helper.setGone(R.id.tv_rebate_gift_time, false)

        if (!TextUtils.isEmpty(item.actTitle)) helper.setText(
            R.id.tv_rebate_gift_name,
            item.actTitle
        )
        else helper.setText(R.id.tv_rebate_gift_name, "")
        // An empty card number clears the text explicitly so a reused row doesn't show the
        // previous code. An empty title is cleared the same way.
        if (!TextUtils.isEmpty(item.cardNo)) helper.setText(
            R.id.tv_rebate_gift_code,
            "礼包码：" + item.cardNo
        )
        else helper.setText(R.id.tv_rebate_gift_code, "")
        // The time has no empty check, so its prefixed text is rewritten on every bind.
        helper.setText(R.id.tv_rebate_gift_time, "充值时间：" + item.orderTime)
    }

}
