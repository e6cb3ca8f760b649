/*
 * Binds report-reason rows, each showing the reason text and a checkbox. The checkbox shows the
 * selected icon when the item's isFlag is true and no button drawable otherwise.
 */
package com.torvenix.community.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.community.R

//举报帖子类型
class ReportPostAdapter(data: MutableList<ReportReasonEntity>? = null) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(R.layout.item_report_post, data) {

    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction, item.content)
        val cbReport = holder.getViewOrNull<AppCompatCheckBox>(R.id.cb_report)
        // The row's selection state lives only in item.isFlag. The row changes its look only after
        // the flag is changed and the adapter rebinds it.
        if (item.isFlag) {
            if (cbReport != null) {
                cbReport.setButtonDrawable(R.drawable.icon_pay_select)
            }
        } else {
            if (cbReport != null) {
                cbReport.setButtonDrawable(null)
            }
        }
    }
}
