/*
 * Binds reward rows: a round icon, a "name X grantNum" line, and a corner marker that only shows
 * when grantNum is positive.
 */
package com.torvenix.pellanix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.RewardEntity

import app.common.ImageLoader2

import app.adapter.AdapterExtension

class NewerWelfareAdapter(mData: MutableList<RewardEntity>?) :
    BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.newer_welfare_item, mData), AdapterExtension {
    override fun convert(helper: BaseViewHolder, item: RewardEntity) {
        ImageLoader2.loadCircleImage(
            context = context,
            url = item.icon,
            imageView = helper.getViewOrNull(R.id.iv_coupon_icon)
        )
        // For name "Coupon" and grantNum 2 the text is "CouponX2", and the marker reads "x2".
        helper?.setText(R.id.tv_coupon_content, "${item.name}X${item.grantNum}")
        if(item.grantNum>0){
            helper?.setVisible(R.id.tv_corner_marker,true)
            helper?.setText(R.id.tv_corner_marker,"x${item.grantNum}")
        }else{
            // Zero or negative counts make the marker invisible; setVisible keeps its space in the
            // layout.
            helper?.setVisible(R.id.tv_corner_marker,false)
        }
    }
}
