/*
 * Binds one recharge gift application row with the child account's nickname, the status text and
 * an action label chosen by the record's type. It sets no click listener itself.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import app.adapter.AdapterModule
import app.constants.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity

class GiftListAccountAdapter(data: MutableList<RechargeGiftListEntity.ApplicationRecordListEntity>?) : BaseQuickAdapter<RechargeGiftListEntity.ApplicationRecordListEntity, BaseViewHolder>(R.layout.item_gift_list_account,data), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_gift_nick_name, item.childUserNick)
        holder.setText(R.id.tv_gift_state, item.promptingStr)
        // Type 4 shows the re-edit label. A type equal to AppConstants.minVersion shows the
        // view-code label, but only with a non-empty cdk. All other rows hide the view.
        if (item.type == 4) {
            holder.setGone(R.id.tv_re_edit,  false)
            holder.setText(R.id.tv_re_edit, "重新编辑")
        } else if (item.type == AppConstants.minVersion && !TextUtils.isEmpty(item.cdk)) {
            holder.setGone(R.id.tv_re_edit,  false)
            holder.setText(R.id.tv_re_edit, "查看礼包码")
        } else {
            holder.setGone(R.id.tv_re_edit, true )
        }
    }
}
