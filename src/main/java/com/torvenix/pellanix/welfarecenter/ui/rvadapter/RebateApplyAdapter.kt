/*
 * Lists ApplicableActivitiesBean groups, each row hosting a nested list of its activities drawn by
 * RebateActivitiesAdapter with applyEnabled false. A tap on a nested bt_apply reaches
 * onApplyClickListener with the activity type, the outer row position and the inner position.
 */
package com.torvenix.pellanix.welfarecenter.ui.rvadapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.RecycleItemRebateApplyBinding
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean
import app.adapter.AdapterExtension

class RebateApplyAdapter : BaseQuickAdapter<ApplicableActivitiesBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply), AdapterExtension {

    /**
     * Set by the caller; while it is null, apply taps are ignored.
     */
    var onApplyClickListener: ((Int, Int, Int) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: ApplicableActivitiesBean) {
        val binding = DataBindingUtil.getBinding<RecycleItemRebateApplyBinding>(holder.itemView)

        // A fresh inner adapter and layout manager are built on every bind, so the nested list
        // always reflects the current item's activities.
        val activitiesAdapter = RebateActivitiesAdapter(false)
            .apply {
                // Registering bt_apply is required for the child click listener below to receive
                // its taps.
                addChildClickViewIds(R.id.bt_apply)
                setNewInstance(item.activities)
            }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = activitiesAdapter
        activitiesAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.bt_apply -> {
                    // The outer position is computed when the tap happens, so it reflects the
                    // item's index at that moment.
                    onApplyClickListener?.invoke(
                        activitiesAdapter.getItem(position).type,
                        getItemPosition(item),
                        position
                    )
                }
            }
        }
        binding?.run {
            bean = item
            executePendingBindings()
        }
    }
}
