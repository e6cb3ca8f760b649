/*
 * Lists report reasons, each with its text and a checkbox whose checked state follows the item's
 * isFlag.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import app.adapter.AdapterModule

class ReportShareAdapter : BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>, AdapterModule {

    constructor(data: MutableList<ReportReasonEntity>?) : super(R.layout.item_report_share, data)

    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction,item.content)
        holder.getViewOrNull<CheckBox>(R.id.cb_report)?.let {
            // Set on every bind, so a recycled row does not keep the previous item's check.
            it.isChecked = item.isFlag
        }
    }
}
