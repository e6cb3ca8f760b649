/*
 * Lists report reasons, with each row showing its text and a checkbox whose button drawable marks
 * whether the reason is flagged.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import app.adapter.AdapterModule

/**
 * @Description 举报原因列表
 */
class ReportCommentAdapter : BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>, AdapterModule {

    @SuppressLint("UseCompatLoadingForDrawables")
    constructor(data: MutableList<ReportReasonEntity>?) : super(R.layout.item_report_comment, data)

    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction,item.content)
        // Skipped when the layout has no cb_report view.
        holder.getViewOrNull<AppCompatCheckBox>(R.id.cb_report)?.let {
            // A flagged item gets the select icon, and an unflagged one has its button drawable
            // removed, so nothing is shown. Both branches set it because the view may be recycled.
            if (item.isFlag) {
                it.setButtonDrawable(R.drawable.icon_pay_select)
            } else {
                it.buttonDrawable = null
            }
        }
    }
}
