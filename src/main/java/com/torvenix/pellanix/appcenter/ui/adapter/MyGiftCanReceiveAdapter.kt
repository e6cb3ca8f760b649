/*
 * Binds one row per app in the user's claimable gift list, each row holding an app header and a
 * nested list of that app's gift bags. convert builds a new AvailableGiftAdapter for the inner
 * RecyclerView on every bind, collapsed or expanded by the item's isShowExpand. It also registers
 * this adapter as the inner adapter's child-click listener. A tap on a gift's receive button
 * therefore reaches onItemChildClick with the inner adapter and position, and that method opens
 * the gift details screen.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import app.common.ActivityLauncher
import app.common.ImageLoader2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule

class MyGiftCanReceiveAdapter(data: MutableList<AppGiftBagEntity>?) : BaseQuickAdapter<AppGiftBagEntity, BaseViewHolder>(
    R.layout.item_my_gift_can_receive, data
), LoadMoreModule, OnItemChildClickListener {

    /**
     * adapter is the inner gift list here, so position indexes item.giftBagList. appId and
     * giftBagId are passed as strings in the bundle to the activity named by its class path.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_btn_gift_receive -> {
                val giftBagEntity = adapter.data[position] as GiftBagEntity
                val bundle = Bundle()
                bundle.putString("appId", giftBagEntity.appId.toString())
                bundle.putString("giftBagId", giftBagEntity.id.toString())
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity",
                    context
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppGiftBagEntity) {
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
            val availableGiftAdapter = AvailableGiftAdapter(item.giftBagList)
            availableGiftAdapter.addChildClickViewIds(R.id.item_btn_gift_receive)
            availableGiftAdapter.setOnItemChildClickListener(this@MyGiftCanReceiveAdapter)
            availableGiftAdapter.setExpanded(item.isShowExpand)
            adapter = availableGiftAdapter
        }

        val giftBagList = item.giftBagList
        // The view-all link appears only when the app has more than two gifts, so 3 gifts show it
        // and 2 hide it.
        if (!giftBagList.isNullOrEmpty() && giftBagList.size > 2) {
            holder.setVisible(R.id.tv_view_all_gift, true)
        } else {
            holder.setGone(R.id.tv_view_all_gift, true)
        }

        // The label follows isShowExpand: expanded rows show the stow text, and collapsed rows
        // show the view-all text formatted with the gift count, for example 5.
        if (item.isShowExpand) {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.click_to_stow))
        } else {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.view_all_gift, giftBagList?.size))
        }
    }
}
