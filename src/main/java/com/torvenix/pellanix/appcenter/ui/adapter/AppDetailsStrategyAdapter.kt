/*
 * Shows a list of strategy entries through data binding. Each row view is bound once when its
 * holder is created. convert then sets the StrategyListInfo on that binding, applies it, and gives
 * the preview grid a new StrategyImageAdapter over an empty list.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.torvenix.pellanix.appcenter.databinding.ItemAppDetailsStrategyBinding
import app.bean.ImageInfo
import app.adapter.AdapterExtension

class AppDetailsStrategyAdapter(data: MutableList<StrategyListInfo>?) :
    BaseQuickAdapter<StrategyListInfo, BaseViewHolder>(R.layout.item_app_details_strategy, data),
    AdapterExtension {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here lets convert fetch it with getBinding. Without it, getBinding
        // returns null and the safe calls in convert leave the row unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: StrategyListInfo) {
        val binding = DataBindingUtil.getBinding<ItemAppDetailsStrategyBinding>(holder.itemView)
        binding?.strategyListInfo = item

        binding?.executePendingBindings()


        val list: MutableList<ImageInfo> = java.util.ArrayList()
        binding?.previewImage?.adapter = StrategyImageAdapter(list, context)
    }
}
