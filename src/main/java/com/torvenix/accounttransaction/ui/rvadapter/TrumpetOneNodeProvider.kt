/*
 * Draws the parent row of the trumpet tree: a rounded game icon, the game name, an off-shelf
 * marker and a child count with an arrow. A click reports the current expanded state and position
 * to the optional listener. It then asks the adapter to toggle the node with PAYLOAD_EXPAND, which
 * arrives in the payload convert and rebinds the row so the arrow follows the new state.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.pellanix.accounttransaction.R
import app.common.ImageLoader2

/**
 * 我的小号 主条目
 */
class TrumpetOneNodeProvider(private val clickListener: OnExpandClickListener?) : BaseNodeProvider() {

    /**
     * Must equal TrumpetExpandableItemAdapter.TYPE_ONE, the type getItemType returns for
     * TrumpetOneEntity nodes.
     */
    override val itemViewType get() = 0

    override val layoutId get() = R.layout.recycle_item_one_mytrumpet

    override fun convert(helper: BaseViewHolder, item: BaseNode) = bindView(helper, item, false)

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        payloads.forEach {
            // Other payloads are ignored and leave the row as it is. Each matching payload in the
            // list causes one rebind.
            if (it is Int && it == TrumpetExpandableItemAdapter.PAYLOAD_EXPAND) {
                bindView(helper, item, true)
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        if (data is TrumpetOneEntity) {
            // isExpanded is read before expandOrCollapse runs, so the listener receives the state
            // from before this click.
            clickListener?.onExpandChanged(data.isExpanded, helper.bindingAdapterPosition)
        }
        getAdapter()?.expandOrCollapse(position, true, true, TrumpetExpandableItemAdapter.PAYLOAD_EXPAND)

    }

    private fun bindView(holder: BaseViewHolder, item: BaseNode, expand: Boolean) {
        if (item is TrumpetOneEntity) {
            // In the chained calls below, item_off_shelf is hidden only when status is 2 and
            // sysFlag is 1. The arrow on moreNumber's end side points up while the node is
            // expanded.
            val mContext = context
            //图标
            ImageLoader2.loadImageRounded(
                mContext,
                item.icon,
                holder.getViewOrNull(R.id.iv_game_icon),
                8
            )
            //名字
            holder.setText(R.id.gameName, item.gameName)
                .setGone(R.id.item_off_shelf, item.status == 2 && item.sysFlag == 1)
                .setText(R.id.moreNumber, String.format(
                    mContext.getString(R.string.trumpet_num),
                    item.numberOfChildUser))
                .getViewOrNull<TextView>(R.id.moreNumber)?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (item.isExpanded) R.drawable.icon_up_tow_arrow else R.drawable.icon_xiao_two_arrow,
                    0)
        }
    }




    /**
     * Supplied through the constructor and may be null. When it is null, a click only toggles the
     * node.
     */
    interface OnExpandClickListener {
        fun onExpandChanged(isExpanded: Boolean, position: Int)
    }


}
