/*
 * Binds one row per app in the user's claimed gift records, each with an app header and a nested
 * list of that app's claimed gift bags. convert builds a new CollectionRecordsAdapter on every
 * bind and sets its expansion from isShowExpand. It routes the copy-button clicks back to
 * onItemChildClick here, which puts the gift's cdk on the clipboard and shows a toast.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo
import app.common.ImageLoader2
import app.common.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule

class MyGiftReceivedAdapter(data: MutableList<CollectionRecordsInfo>?) : BaseQuickAdapter<CollectionRecordsInfo, BaseViewHolder>(
    R.layout.item_my_gift_received, data
), LoadMoreModule, OnItemChildClickListener {

    /**
     * adapter is the inner records list, so position indexes item.userGiftBags; the cast runs for
     * any child click, before the view id is checked.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val giftBagInfo = adapter.data[position] as UserGiftBagInfo
        when (view.id) {
            R.id.tv_gift_copy -> {
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("text", giftBagInfo.cdk))
                ToastUtils.showToast(context, "复制成功~")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CollectionRecordsInfo) {
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        ImageLoader2.loadImageRounded(
            context,
            item.appInfo?.icon,
            holder.getViewOrNull<ImageView>(R.id.iv_app_icon),
            8
        )

        val recycleView = holder.getViewOrNull<RecyclerView>(R.id.recycle_view)
        recycleView?.apply {
            layoutManager = LinearLayoutManager(recycleView.context)
            val recordsAdapter = CollectionRecordsAdapter(item.userGiftBags)
            recordsAdapter.addChildClickViewIds(R.id.tv_gift_copy)
            recordsAdapter.setOnItemChildClickListener(this@MyGiftReceivedAdapter)
            recordsAdapter.setExpanded(item.isShowExpand)
            adapter = recordsAdapter
        }

        // The link is hidden first and shown only if at least one gift has drawback set; because
        // rows are recycled, this reset stops a previous row's visibility from carrying over.
        holder.setGone(R.id.tv_view_all_gift, true)
        item.userGiftBags?.let { giftBagList ->
            if (giftBagList.any { it.drawback }) {
                holder.setVisible(R.id.tv_view_all_gift, true)
            }
        }

        // Expanded rows show the stow text; collapsed rows show the older-gifts text, which has no
        // count.
        if (item.isShowExpand) {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.click_to_stow))
        } else {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.seven_days_ago_gift))
        }
    }
}
