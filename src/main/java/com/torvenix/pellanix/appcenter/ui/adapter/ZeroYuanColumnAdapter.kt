/*
 * Shows rows of the zero-yuan column. Common app details go to BmAppInfoItemView, and welfare text
 * comes from the item's appBtExtend. A tap opens the app's jump URL through PageJumpUtil. When
 * appBtExtend is missing, the keyword label, its icon and the introduction are all hidden.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import app.common.EventTracker
import app.common.PageJumpUtil

import app.listener.NoDoubleClickListener

import app.adapter.AdapterExtension

/**
 * 零元专区列表
 *
 */
class ZeroYuanColumnAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_zero_yuan_column, data), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        val appInfoItemView = holder.getView<BmAppInfoItemView>(R.id.item_app_info)
        appInfoItemView.bindAppInfo(item)

        if (item.appBtExtend != null) {
            // TextUtils.isEmpty treats null as empty, so the keyword label and its icon appear
            // together only when there is keyword text.
            if (!TextUtils.isEmpty(item.appBtExtend?.couponWelfareKeyword)) {
                holder.setVisible(R.id.tv_zeroyuan_column_welfare, true)
                holder.setText(R.id.tv_zeroyuan_column_welfare, item.appBtExtend?.couponWelfareKeyword)
                holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, true)
            } else {
                holder.setVisible(R.id.tv_zeroyuan_column_welfare, false)
                holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, false)
            }
            // The introduction is shown whenever appBtExtend exists, even if its
            // welfareIntroduction is null.
            holder.setText(R.id.tv_zeroyuan_column_intro, item.appBtExtend?.welfareIntroduction)
            holder.setVisible(R.id.tv_zeroyuan_column_intro, true)
        } else {
            holder.setVisible(R.id.tv_zeroyuan_column_welfare, false)
            holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, false)
            holder.setVisible(R.id.tv_zeroyuan_column_intro, false)
        }

        // A new listener is set on every bind and replaces the one from the holder's earlier item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A row without an app does nothing on tap, and no event is logged.
                item.app?.let {
                    EventTracker.helper?.sendEventWithValue(context, "0_1元专区_进入游戏详情", item.app?.name?: "")
                    val bundle = Bundle()
                    bundle.putString("appId", item.app?.id.toString())
                    PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
                }
            }
        })

    }

}
