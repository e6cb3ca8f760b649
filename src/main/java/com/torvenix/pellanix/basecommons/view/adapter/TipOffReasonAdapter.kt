/*
 * Shows report reasons as a checklist, with each row's text from content and its checkbox state
 * mirroring isFlag. Clicks are not handled here, so isFlag only reaches the screen when the row is
 * bound again.
 */
package com.torvenix.pellanix.basecommons.view.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import app.adapter.AdapterExtension

class TipOffReasonAdapter(data: MutableList<ReportReasonEntity>?) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(
        R.layout.item_tip_off_reason,
        data
    ), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction, item.content)
        // getViewOrNull skips the checkbox step quietly if the layout has no cb_report view.
        holder.getViewOrNull<CheckBox>(R.id.cb_report)?.isChecked = item.isFlag

    }
}
