/*
 * Binds one application record row in the gift details screen: the status text, a short creation
 * time and an optional action button. The button's label and click behaviour depend on the item's
 * type. The constructor's type and appId are read only when the re-edit button is clicked.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import app.adapter.AdapterModule
import app.common.PageJumpUtil
import app.dialog2.GiftCodeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

class GiftDetailsAccountDailyAdapter(data: MutableList<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity>?, private val type: Int, private val appId: Int) :
    BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity, BaseViewHolder>(R.layout.item_gift_details_account_daily, data), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity) {
        holder.setText(R.id.tv_gift_state, item.promptingStr)
        // Characters 5 to 9 are shown, which for a value shaped like yyyy-MM-dd is the MM-dd part.
        // A null or shorter createTime leaves the time view as it is.
        item.createTime?.apply {
            if (length >= 10) {
                holder.setText(R.id.tv_gift_time, item.createTime?.substring(5, 10))
            }
        }
        when {
            // Branches are tried in order. Type 4 always offers re-edit, and type 2 offers the
            // code only when cdk is non-empty. Everything else, including type 2 with no code,
            // hides the button.
            item.type == 4 -> {
                holder.setGone(R.id.tv_re_edit, false)
                holder.setText(R.id.tv_re_edit, "重新编辑")
                holder.getView<TextView>(R.id.tv_re_edit).setOnClickListener {
                    // Only when this adapter was built with type 3 does the click open the gift
                    // apply page, passing 2, the record id and appId.
                    if (3 == type) {
                        PageJumpUtil.openGiftApply(it.context, 2, item.id, appId)
                    }
                }
                holder.setGone(R.id.tv_re_edit, false)
            }

            item.type == 2 && !TextUtils.isEmpty(item.cdk) -> {
                holder.setText(R.id.tv_re_edit, "查看礼包码")
                holder.getView<TextView>(R.id.tv_re_edit).setOnClickListener {
                    val list = ArrayList<String>()
                    // The single code is wrapped in a list because GiftCodeDialog takes a list of
                    // codes.
                    item.cdk?.let { it1 -> list.add(it1) }
                    val giftCodeDialog = GiftCodeDialog(context, list)
                    giftCodeDialog.show()
                }
                holder.setGone(R.id.tv_re_edit, false)
            }

            else -> {
                holder.setGone(R.id.tv_re_edit, true)
            }
        }
    }
}
