/*
 * Binds category app entries to rows of icon, corner marks and name, giving each row new
 * wrap-content layout params with a right margin of dp20, or dp0 for the last item.
 */
package com.torvenix.pellanix.sandbox.adapter

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.sandbox.R

/**
 * 分类适配器
 */
class ModCategoryAdapter(dataLists: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_mod_category, dataLists){

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        holder.getView<BmRoundCardImageView>(R.id.item_app_icon).also { icon ->
            icon.setIconImage(item.app?.icon)
            icon.setTagImage(item.appCornerMarks)
        }
        holder.setText(R.id.item_app_name, item.app?.name)

        val params = LinearLayoutCompat.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = DimenUtils.getDimenPixelSize(R.dimen.dp20)
        // getItemPosition looks the item up in data, so only the final entry loses its trailing
        // gap. Because new params are made on every bind, a recycled row never keeps an earlier
        // margin.
        if (getItemPosition(item) == data.size - 1) {
            params.rightMargin = DimenUtils.getDimenPixelSize(R.dimen.dp0)
        }

        holder.getViewOrNull<ConstraintLayout>(R.id.constraint_layout)?.run {
            layoutParams = params
        }

    }
}
