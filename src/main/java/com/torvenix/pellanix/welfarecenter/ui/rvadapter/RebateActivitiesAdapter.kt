/*
 * Binds GameActivityBean rows through data binding: each holder's view gets a binding when
 * created, and convert pushes applyEnabled as the selected flag plus the item into it.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ItemActivityRebateBinding
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean

class RebateActivitiesAdapter(val applyEnabled:Boolean) : BaseQuickAdapter<GameActivityBean, BaseViewHolder>(R.layout.item_activity_rebate) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here is what lets getBinding in convert find it; without it
        // convert gets null and leaves the row unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GameActivityBean) {
        val binding = DataBindingUtil.getBinding<ItemActivityRebateBinding>(holder.itemView)
        binding?.run {
            setSelected(applyEnabled)
            activity = item
            // Applies the values now rather than on the next frame, so a recycled row does not
            // briefly show its old item.
            executePendingBindings()
        }
    }
}
