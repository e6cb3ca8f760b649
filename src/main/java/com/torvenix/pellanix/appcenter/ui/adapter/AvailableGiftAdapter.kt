/*
 * Lists gift-bag entries, showing only the first two until the list is expanded. getDefItemCount
 * caps the row count, and convert fills the name, description, optional requirement label, stock
 * bar and button text. setExpandedAndNotify changes the flag and redraws the list. setExpanded
 * only stores the flag, so the new count takes effect at the next refresh.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

class AvailableGiftAdapter(data: MutableList<GiftBagEntity>?) :
    BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_available_gift, data) {
    private var expanded = false

    /**
     * Collapsed, at most two rows are shown: 5 items give 2, 1 item gives 1 and an empty list
     * gives 0. Expanded, every item is shown.
     */
    override fun getDefItemCount(): Int {
        return if (expanded) {
            data.size
        } else {
            if (data.size >= 2) 2 else data.size
        }
    }
    override fun convert(helper: BaseViewHolder, item: GiftBagEntity) {
        helper.setText(R.id.item_gift_name, item.name)
        helper.setText(R.id.item_gift_desc, item.introduction)
        // The requirement text shows in the label only when it is non-empty; otherwise the label
        // is gone.
        val normalBuyTimesLimitDesc = item.requireStr
        if (!TextUtils.isEmpty(normalBuyTimesLimitDesc)) {
            helper.setGone(R.id.tv_gift_holiday_label, false)
            helper.setText(R.id.tv_gift_holiday_label, normalBuyTimesLimitDesc)
        } else {
            helper.setGone(R.id.tv_gift_holiday_label, true)
        }
        val remainNum = item.remainNum
        val progressbar = helper.getViewOrNull<ProgressBar>(R.id.progress_bar)
        // Type 1 shows a full bar. Other types show remainNum of totalNum, truncated; for example,
        // 7 of 8 → 87.5 → "87%".
        if (item.type == 1) {
            progressbar?.max = 100
            progressbar?.progress = 100
            helper.setText(R.id.tv_gift_percentage, 100.toString() + "%")
        } else {
            progressbar?.max = item.totalNum
            progressbar?.progress = item.remainNum
            helper.setText(R.id.tv_gift_percentage, ((remainNum / (item.totalNum.toDouble())) * 100).toInt().toString() + "%")
        }
        // Type 3 gets the receive_gift_kefu text, and every other type gets receive_gift.
        if (item.type == 3) {
            helper.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift_kefu))
        } else {
            helper.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift))
        }
        if (item.type == 2) {
            helper.setGone(R.id.progress_bar, false)
            helper.setGone(R.id.tv_gift_percentage, false)
            helper.setText(R.id.tv_surplus, "剩余：")
        } else {
            helper.setGone(R.id.progress_bar, true)
            helper.setGone(R.id.tv_gift_percentage, true)
            helper.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
        }

        // The divider is hidden only when the list holds two entries or fewer and this item is the
        // last. For example, with size 2, the item at position 1 loses it. With three or more
        // entries every row keeps it, including the second row while collapsed.
        if (data.size <= 2 && getItemPosition(item) == data.size - 1) {
            helper.setGone(R.id.view_line, true)
        } else {
            helper.setVisible(R.id.view_line, true)
        }
    }

    val isExpanded: Boolean
        get() = expanded

    /**
     * Refreshes the whole list because the row count changes along with the flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setExpandedAndNotify(isShowExpand: Boolean) {
        expanded = isShowExpand
        notifyDataSetChanged() // 刷新列表
    }

    /**
     * Stores the flag without notifying, so the caller must refresh the list for the new count to
     * apply.
     */
    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
    }


}
