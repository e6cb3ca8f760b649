/*
 * Binds a user's gift-bag records and keeps entries marked drawback folded away until the list is
 * expanded. A folded row is given zero-size layout params instead of being removed, so the adapter
 * still counts it. The first drawback row that is shown carries a section header and sets
 * drawbackShown, which in turn affects dividers on rows bound after it. Collapsing through
 * setExpandedAndNotify clears that flag again.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo
import app.adapter.AdapterExtension

class CollectionRecordsAdapter(data: MutableList<UserGiftBagInfo>?) :
    BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder>(
        R.layout.item_collection_records, data
    ), AdapterExtension {
    /**
     * When false, drawback records are folded to zero size.
     */
    private var expanded = false;
    /**
     * Set to true when the header row is bound. It is cleared only by collapsing through
     * setExpandedAndNotify or by setDrawbackShown. Because it persists between binds, a row's
     * divider depends on whether a header row was bound earlier.
     */
    private var drawbackShown = false

    override fun convert(helper: BaseViewHolder, item: UserGiftBagInfo) {

        // A folded drawback row also has its header set to gone, so nothing of it takes space.
        if (item.drawback && !expanded) {
            setItemViewVisible(helper.itemView, false)
            helper.setGone(R.id.rl_seven_days_ago_gift, true)
        } else {
            // The normal size is restored because this holder may have been folded during an
            // earlier bind.
            setItemViewVisible(helper.itemView, true)
            helper.setText(R.id.tv_gift_name, item.giftBagName)
            helper.setText(R.id.tv_gift_desc, item.introduction)
            helper.setGone(R.id.tv_gift_desc, TextUtils.isEmpty(item.introduction))
            helper.setText(R.id.tv_package_number, "礼包号：" + item.cdk)
            helper.setText(R.id.tv_term_validity, "有效期：" + item.validEndTime)
            // The copy button's bordered background is rebuilt in main_color on every bind.
            helper.getViewOrNull<View>(R.id.tv_gift_copy)?.background =
                ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 14)
            helper.setText(R.id.tv_gift_type, item.bagFormStr)
            // The header section appears only on the first drawback record in the list.
            if (item.drawback && data.firstOrNull { it.drawback } === item) {
                drawbackShown = true
                helper.setVisible(R.id.rl_seven_days_ago_gift, true)
            } else {
                helper.setGone(R.id.rl_seven_days_ago_gift, true)
            }
        }

        // The divider is hidden only on non-drawback rows while collapsed and before any header
        // row has been bound; in every other case it is visible.
        if (!item.drawback && !expanded && !drawbackShown) {
            helper.setGone(R.id.view_line, true)
        } else {
            helper.setVisible(R.id.view_line, true)
        }
    }

    val isExpanded: Boolean
        get() = expanded

    fun isDrawbackShown(): Boolean {
        return drawbackShown
    }

    fun setDrawbackShown(drawbackShown: Boolean) {
        this.drawbackShown = drawbackShown
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExpandedAndNotify(isShowExpand: Boolean) {
        expanded = isShowExpand
        if (!isShowExpand) {
            drawbackShown = false
        }
        notifyDataSetChanged() // 刷新列表
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
    }

    /**
     * Changes the view's existing layout params and assigns them back, which makes the view lay
     * itself out again. Zero height and width hide the row while keeping its place in the adapter.
     */
    fun setItemViewVisible(view: View, isVisible: Boolean) {
        val param = view.layoutParams
        if (isVisible) {
            param.run {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            param.run {
                this.height = 0
                this.width = 0
            }
        }
        view.layoutParams = param
    }
}
