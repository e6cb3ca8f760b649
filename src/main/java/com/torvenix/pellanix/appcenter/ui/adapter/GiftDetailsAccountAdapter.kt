package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * The applications for a gift by sub-account: one row an application (the sub-account and its
 * current state), with the steps it went through listed under it. [type] is the gift's type and
 * [appId] its game; both go on to the steps, which offer re-editing a rejected application.
 */
class GiftDetailsAccountAdapter(
    data: MutableList<GiftDetailsEntity.ApplicationRecordListEntity>?,
    private val type: Int,
    private val appId: Int
) : BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity, BaseViewHolder>(
    R.layout.item_gift_details_account,
    data
) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_account_name, item.childUserNick ?: "")
        holder.setText(R.id.tv_account_state, item.promptingStr ?: "")
        holder.getViewOrNull<RecyclerView>(R.id.rv_account_records)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GiftDetailsAccountDailyAdapter(item.promptingList?.toMutableList(), type, appId)
        }
    }
}
