/*
 * Binds one gift code row, showing the code and a shortened creation time. Tapping the copy view
 * puts the code on the clipboard and shows a confirm dialog. That dialog carries the remarks given
 * to the constructor, which every row shares.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import app.adapter.AdapterModule
import app.dialog2.DialogFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

class GiftDetailsTrumpetCodeAdapter(
    data: MutableList<GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity>?,
    private var mRemarks: String
) : BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity, BaseViewHolder>(
    R.layout.item_gift_details_trumpet_daily,
    data
), AdapterModule {

    override fun convert(
        holder: BaseViewHolder,
        item: GiftDetailsEntity.ChildUserCdkListEntity.CdkListEntity
    ) {
        if (TextUtils.isEmpty(mRemarks)) {
            mRemarks = ""
        }
        // 礼包码
        holder.setText(R.id.tv_gift_code, "礼包码：" + item.cdk)
        val createTime = item.createTime
        if (!TextUtils.isEmpty(createTime)) {
            // Shows characters 5 to 9 of createTime, the MM-dd part for a value shaped like
            // yyyy-MM-dd.
            holder.setText(R.id.tv_gift_time, createTime?.substring(5, 10))
        }
        // getViewOrNull lets a layout without a copy view bind without error. The listener is
        // replaced on every bind, so it always copies the current item's code.
        holder.getViewOrNull<TextView>(R.id.tv_cdk_copy)?.setOnClickListener {
            val cdk: String? = item.cdk
            // An empty or null code copies nothing and shows no dialog.
            if (!TextUtils.isEmpty(cdk)) {
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("text", cdk))
                DialogFactory.buildConfirmDialog(context, context.getString(R.string.gift_code_copy_success), mRemarks, "确定", null).show()
            }
        }
    }
}
