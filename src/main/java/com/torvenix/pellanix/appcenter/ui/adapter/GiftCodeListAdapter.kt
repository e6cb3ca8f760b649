/*
 * Lists gift codes, each shown after a fixed label prefix, with a copy button per row. Pressing
 * the button puts the raw code, without the prefix, on the system clipboard and shows a toast.
 * getAdapterModule delegates module creation to AdapterModuleHelper.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.common.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class GiftCodeListAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_gift_code_list, data), AdapterExtension {

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule =
        AdapterModuleHelper.createModule(this, adapter)

   override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_gift_code, "礼包码：%s".format(item))

        // The listener is set again on every bind and replaces the one from the row's previous
        // item. It captures the current item, so the code that gets copied always matches the text
        // shown.
        holder.getView<View>(R.id.tv_copy_code).setOnClickListener {
            val clipboard: ClipboardManager = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建新的剪切板内容
            val clip: ClipData = ClipData.newPlainText("text", item)
            // 将内容放入剪切板
            clipboard.setPrimaryClip(clip)
            ToastUtils.show(it.context, "复制成功")
        }
    }
}
