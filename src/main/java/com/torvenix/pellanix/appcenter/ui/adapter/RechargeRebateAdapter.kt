/*
 * Shows recharge rebate grades through data binding. Each row's view gets its binding once, when
 * its holder is created, and each bind fetches that binding and sets the grade on it.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ItemRechargeRebateBinding
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity

/**
 * @Description 充值返利
 */
class RechargeRebateAdapter(data: MutableList<RechargeRebateGradeEntity>?) : BaseQuickAdapter<RechargeRebateGradeEntity, BaseViewHolder>(R.layout.item_recharge_rebate, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches a binding to the row view so that convert can later get it back with
        // getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: RechargeRebateGradeEntity) {
        val binding = DataBindingUtil.getBinding<ItemRechargeRebateBinding>(holder.itemView)
        binding?.let {
            it.rebateGrade=item
            // Runs the pending bindings at once, so the row shows the new grade before it is drawn
            // rather than a frame later.
            it.executePendingBindings()
        }
    }
}
