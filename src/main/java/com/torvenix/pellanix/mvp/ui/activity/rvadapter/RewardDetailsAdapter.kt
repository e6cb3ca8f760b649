/*
 * Shows RewardDetailsSection items as a sectioned RecyclerView list, with header rows from
 * sectionHeadResId and normal rows from layoutResId. A data binding is attached to each holder at
 * creation and fetched again in convertHeader, which sets the header text, and convert, which
 * binds the whole section.
 */
package com.torvenix.pellanix.mvp.ui.activity.rvadapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection
import com.torvenix.pellanix.usercenter.databinding.ItemRewardDetailsContentBinding
import com.torvenix.pellanix.usercenter.databinding.ItemRewardDetailsHeadBinding
import app.adapter.AdapterModule

class RewardDetailsAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<RewardDetailsSection>?) :
    BaseSectionQuickAdapter<RewardDetailsSection, BaseViewHolder>(sectionHeadResId, data), AdapterModule {
    init {
        // The header layout goes to the base constructor; the normal row layout can only be set
        // here.
        setNormalLayout(layoutResId)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding must exist before convertHeader and convert run, as they only read it back
        // and skip the row on null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convertHeader(helper: BaseViewHolder, item: RewardDetailsSection) {
        DataBindingUtil.getBinding<ItemRewardDetailsHeadBinding>(helper.itemView)?.let {
            it.text = item.header
            it.executePendingBindings()
        }
    }

    override fun convert(holder: BaseViewHolder, item: RewardDetailsSection) {
        val binding: ItemRewardDetailsContentBinding? = DataBindingUtil.getBinding(holder.itemView)
        // Rows with no binding are left untouched because of the safe call.
        binding?.run {
            section = item
            executePendingBindings()
        }
    }
}
