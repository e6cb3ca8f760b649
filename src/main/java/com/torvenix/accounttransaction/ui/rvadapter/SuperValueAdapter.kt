/*
 * Binds the listing cards of premium accounts for sale: game icon and name, server and role, total
 * recharge, price, listing and creation times. Each card opens the game's detail screen on click.
 * convert reads everything from the SuperValueAccountBean, and the click listener captures that
 * same item, so a recycled view always acts on its latest bound row.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.common.ActivityLauncher
import app.adapter.AdapterModule

/**
 * 超值精品 适配器
 */
class SuperValueAdapter :
    BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder>(R.layout.item_super_value), AdapterModule {

    override fun convert(holder: BaseViewHolder, item: SuperValueAccountBean) {
        // Icon, name and suffix label are bound when appInfo.app exists, and cleared otherwise.
        item.appInfo?.app?.let {
            holder.setVisible(R.id.item_game_icon, true)
            holder.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon)?.apply {
                setIconImage(it.icon)
                setTagImage(item.appInfo?.appCornerMarks)
            }
            holder.setText(R.id.item_game_name, it.masterName)
            // The label is gone only for an empty suffix. A null suffix makes the check false, so
            // the label stays visible with null text.
            holder.setText(R.id.item_game_label, it.nameSuffix).setGone(
                R.id.item_game_label,
                it.nameSuffix?.isEmpty() ?: false
            )
        } ?: run {
            holder.setVisible(R.id.item_game_icon, false)
            holder.setText(R.id.item_game_name, "")
            holder.setGone(R.id.item_game_label, true)
        }
        // Server and role are joined by 、, and 无 stands in for a null gameServiceInfo; for
        // example, null with role A gives 无、A.
        holder.setText(
            R.id.item_game_server,
            "${item.gameServiceInfo ?: "无"}、${item.roleName}"
        )
        // Only discountAfterFlag 1 appends the after-discount marker; any other value shows the
        // plain total.
        if (item.discountAfterFlag == 1) {
            holder.setText(
                R.id.item_recharge_amount,
                "小号累计充值：${item.totalRecharge}元" + "(折后金额)"
            )
        } else {
            holder.setText(R.id.item_recharge_amount, "小号累计充值：${item.totalRecharge}元")

        }
        holder.setText(R.id.item_amount, item.priceStr)
        holder.setText(R.id.tv_listing_time, "上架时间：${item.shelvesTime}")
        holder.setText(R.id.tv_creation_time, "创号时间：${item.childCreateTime}")
        // The detail activity is started by class name, with the app id passed as a string under
        // appId. Rows without appInfo.app do nothing when clicked.
        holder.itemView.setOnClickListener {
            val appInfo = item.appInfo
            appInfo?.app?.let {
                val bundle = Bundle()
                bundle.putString("appId", it.id.toString())
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    context
                )
            }
        }
    }

}
