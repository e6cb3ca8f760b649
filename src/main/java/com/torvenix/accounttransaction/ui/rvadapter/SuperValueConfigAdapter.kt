/*
 * Shows price-range filter options as text chips and highlights the one chosen. The choice is
 * stored as option text, not as a position. convert compares each PriceSpace.text to it, and a
 * match gets white text with isSelected true, while any other option gets color_323232 text with
 * isSelected false.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.pellanix.accounttransaction.R
import app.adapter.AdapterModule

/**
 * 筛选配置 适配器
 */
class SuperValueConfigAdapter :
    BaseQuickAdapter<SuperValueConfigBean.PriceSpace, BaseViewHolder>(R.layout.item_super_value_config),
    AdapterModule {

    /**
     * Starts as 全部, so an option with exactly that text is highlighted before any call to
     * setSelectedText.
     */
    private var selectedText: String = "全部"

    override fun convert(holder: BaseViewHolder, item: SuperValueConfigBean.PriceSpace) {
        val mTvContent = holder.getViewOrNull<AppCompatTextView>(R.id.content)
        mTvContent?.text = item.text
        if (selectedText == item.text) {
            mTvContent?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            mTvContent?.isSelected = true
        } else {
            mTvContent?.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
            mTvContent?.isSelected = false
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new choice repaint. Matching
     * is by text, so all options sharing the text are highlighted.
     */
    fun setSelectedText(content: String) {
        selectedText = content
        notifyDataSetChanged()
    }
}
