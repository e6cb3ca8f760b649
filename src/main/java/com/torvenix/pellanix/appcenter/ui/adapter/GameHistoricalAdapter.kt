/*
 * Lists past game activities by pushing each item into a data-binding layout, then drawing a red
 * dot and a state label from the item's gainWay and applicationState. onItemViewHolderCreated
 * attaches the binding once per holder, and convert fetches it again on each bind.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ItemGameHistoricalBinding
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity

class GameHistoricalAdapter(data: MutableList<GameActivityEntity>?) :
    BaseQuickAdapter<GameActivityEntity, BaseViewHolder>(
        R.layout.item_game_historical,
        data
    ) {
    /**
     * Attaching the binding here lets convert fetch it with getBinding; without it, convert skips
     * the data-binding step.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GameActivityEntity) {
        val binding: ItemGameHistoricalBinding? =
            DataBindingUtil.getBinding<ItemGameHistoricalBinding>(holder.itemView)
        binding?.let {
            binding.activityEntity = item
            // Executed immediately so the bound values appear in this frame before the row is
            // measured.
            binding.executePendingBindings()
        }
        // Resets the dot and the label first because holders are recycled; only the branches below
        // turn them back on for the current item.
        holder.setGone(R.id.view_red_dot,true)
        val tvActiveState = holder.getViewOrNull<TextView>(R.id.tv_active_state)
        tvActiveState?.text = ""
        tvActiveState?.background = null
        // Example: gainWay 1 with applicationState 1 shows the dot, the customer-service gift text
        // and the "can apply" background. State 0 shows the same text with the "cannot apply"
        // background.
        when (item.gainWay) {
            1 -> {
                // For gainWay 1, applicationState values other than 0 or 1 leave the label text
                // and background cleared.
                if (item.applicationState == 1) {//显示红点
                    holder.setGone(R.id.view_red_dot,false)
                    tvActiveState?.text = context.getString(R.string.receive_gift_kefu)
                    tvActiveState?.background =
                        ContextCompat.getDrawable(context, R.drawable.can_apply_bg)
                } else if (item.applicationState == 0) {
                    tvActiveState?.text =
                        context.getString(R.string.receive_gift_kefu)
                    tvActiveState?.background =
                        ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                }
            }

            // Automatic distribution always uses the "cannot apply" background and never shows the
            // dot.
            2 -> {
                tvActiveState?.text =
                    context.getString(R.string.automatic_distribution)
                tvActiveState?.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.no_can_apply_bg
                    )
            }

            3 -> {
                tvActiveState?.text =
                    context.getString(R.string.contact_customer_service)
                tvActiveState?.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.contact_customer_service_bg
                    )
            }

            else -> {}
        }
    }
}
