/*
 * Binds reward rows: a round icon, a "name X num" line, and a validity line shown only when
 * validTips has text.
 */
package com.torvenix.pellanix.ui.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.RewardEntity

import app.common.ImageLoader2

import app.adapter.AdapterExtension

class RecurringUserAdapter(mData: MutableList<RewardEntity>?) :
    BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.recurring_user_item, mData), AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: RewardEntity) {

        // getView throws when the row layout has no view with this id.
        ImageLoader2.loadCircleImage(
            context = context,
            url = item.icon,
            imageView = holder.getView(R.id.iv_coupon_icon)
        )
        // Uses num rather than grantNum; for name "Coupon" and num 3 the text is "CouponX3".
        holder?.setText(R.id.tv_recurring_content,"${item.name}X${item.num}")
        // Null or empty validTips makes the validity line invisible, though it keeps its space.
        if (!TextUtils.isEmpty(item?.validTips)) {
            holder.setText(R.id.tv_coupon_validity, item.validTips)
            holder.setVisible(R.id.tv_coupon_validity, true)
        } else {
            holder.setVisible(R.id.tv_coupon_validity, false)
        }
    }
}
