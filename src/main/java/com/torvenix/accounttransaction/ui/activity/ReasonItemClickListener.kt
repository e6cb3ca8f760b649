package com.torvenix.accounttransaction.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.forum.adapter.commadapter.MultiItemTypeAdapter
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity

/**
 * 下架原因单选：点中的原因成为下架原因，其余取消选中
 */
class ReasonItemClickListener(private val activity: TransactionDetailsActivity) :
    MultiItemTypeAdapter.OnItemClickListener<ReportReasonEntity> {

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val adapter = activity.adapter ?: return
        adapter.datas.forEach { it.flag = false }
        adapter.datas[position].flag = true
        activity.cancelReason = adapter.datas[position].content
        adapter.notifyDataSetChanged()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
}
