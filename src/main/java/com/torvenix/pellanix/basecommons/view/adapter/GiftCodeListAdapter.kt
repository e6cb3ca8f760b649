/*
 * Lists gift codes as labelled rows, each with a copy control that puts the bare code on the
 * system clipboard. BaseQuickAdapter calls convert for each visible row, and convert wires the
 * click to copyToClipboard for that row's code.
 */
package com.torvenix.pellanix.basecommons.view.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.R
import app.adapter.AdapterExtension

class GiftCodeListAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_code_list, data), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Only the displayed text gets the label prefix; the copied value is the raw item.
        holder.setText(R.id.tv_gift_code, String.format("礼包码：%s", item))
        // The listener is set again on every bind, so a recycled row always copies its current
        // code.
        holder.getView<View>(R.id.tv_copy_code).setOnClickListener {
            copyToClipboard(item, it)
        }
    }

    private fun copyToClipboard(item: String, v: View) {
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is "text" and its content is only the code string.
        val clip = ClipData.newPlainText("text", item)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show(v.context, "复制成功")
    }
}
