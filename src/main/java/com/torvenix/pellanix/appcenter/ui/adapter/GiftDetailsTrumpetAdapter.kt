package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * The gift codes of a gift by sub-account: one row a sub-account (its nickname), with the codes it
 * received listed under it. [remarks] is the gift's redeem hint shown after a code is copied.
 */
class GiftDetailsTrumpetAdapter(
    data: MutableList<GiftDetailsEntity.ChildUserCdkListEntity>?,
    private val remarks: String
) : BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity, BaseViewHolder>(
    R.layout.item_gift_details_trumpet,
    data
) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ChildUserCdkListEntity) {
        holder.setText(R.id.tv_trumpet_name, context.getString(R.string.gift_trumpet_name, item.nickname ?: ""))
        val codes = item.cdkList?.toMutableList()
            // A sub-account without a code list still shows its single code.
            ?: item.cdk?.let { cdk ->
                mutableListOf(GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity().apply { this.cdk = cdk })
            }
        holder.getViewOrNull<RecyclerView>(R.id.rv_trumpet_codes)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GiftDetailsTrumpetCodeAdapter(codes, remarks)
        }
    }
}
