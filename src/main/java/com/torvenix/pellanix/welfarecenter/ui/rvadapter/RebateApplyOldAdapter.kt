/*
 * Fills each legacy rebate row with the app icon and corner mark in a round card view, the app
 * name, a fixed "常规返利" type label and rebateHint in the time slot.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import app.adapter.AdapterExtension

class RebateApplyOldAdapter : BaseQuickAdapter<RebateApplyBean, BaseViewHolder>(R.layout.item_old_rebate_apply),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: RebateApplyBean) {
        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // A null app passes a null icon and name on to the views.
        imgParentLayout?.setIconImage(item.app?.icon)
       imgParentLayout?.setTagImage(item.appCornerMarks)
        holder.setText(R.id.tv_rebate_app_name,item.app?.name)
        holder.setText(R.id.tv_rebate_type,"常规返利")
        holder.setText(R.id.tv_rebate_time,item.rebateHint)
    }
}
