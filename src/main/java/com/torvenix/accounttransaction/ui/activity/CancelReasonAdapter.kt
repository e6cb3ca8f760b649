package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.forum.adapter.commadapter.CommonAdapter
import com.torvenix.pellanix.forum.adapter.commadapter.ViewHolder
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity

/**
 * 下架原因列表：一行一个原因，选中的一项高亮
 */
class CancelReasonAdapter(context: Context, reasons: List<ReportReasonEntity>, layoutId: Int) :
    CommonAdapter<ReportReasonEntity>(reasons, context, layoutId) {

    override fun convert(holder: ViewHolder?, reason: ReportReasonEntity?, position: Int) {
        holder?.setText(R.id.tv_reason, reason?.content)
        holder?.itemView?.isSelected = reason?.flag == true
    }
}
