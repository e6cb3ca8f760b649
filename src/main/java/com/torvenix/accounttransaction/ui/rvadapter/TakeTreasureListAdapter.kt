/*
 * Renders a mixed list of TakeTreasureBean rows through data binding: a header, closed or opened
 * entries, and waiting entries. BaseMultiItemQuickAdapter picks each row's layout from its item
 * type. onItemViewHolderCreated attaches a binding to each new view, and convert fetches and fills
 * it. setNewInstance resets selectedIds, binding a type 101 row adds its id, binding a type 102
 * row removes it, and getSelectedIds exposes the set. Clicks on non-header rows open
 * TakeTreasureDetailActivity.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity
import com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureCloseOrOpenBinding
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureHeaderBinding
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureWaitingBinding
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.adapter.AdapterModule

class TakeTreasureListAdapter :
    BaseMultiItemQuickAdapter<TakeTreasureBean, BaseViewHolder>(null), AdapterModule {
    
    init {
        // view types: 100 header, 102 closed or opened, 101 and 0 waiting
        addItemType(100, R.layout.recycle_item_take_treasure_header)
        addItemType(102, R.layout.recycle_item_take_treasure_close_or_open)
        addItemType(101, R.layout.recycle_item_take_treasure_waiting)
        addItemType(0, R.layout.recycle_item_take_treasure_waiting)
    }
    
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            // Binding once per created view lets convert fetch it with DataBindingUtil.getBinding.
            // A view type outside this list would get no binding, and convert would then find
            // null.
            100, 101, 102, 0 -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }
    
    /**
     * Holds ids of type 101 rows that have been bound so far, not of every 101 row in data. Being
     * a set, rebinding the same row adds no duplicate.
     */
    private val selectedIds = mutableSetOf<Long>()

    override fun setNewInstance(list: MutableList<TakeTreasureBean>?) {
        super.setNewInstance(list)
        // Clearing after the new list is set drops ids from the old list. Only rows of the new
        // list that are bound later get counted.
        selectedIds.clear()
    }

    override fun convert(holder: BaseViewHolder, item: TakeTreasureBean) {
        when (holder.itemViewType) {
            100 -> {
                val binding = DataBindingUtil.getBinding<RecycleItemTakeTreasureHeaderBinding>(holder.itemView)
                binding?.treasureHeaderModel = TreasureHeaderModel(item)
            }
            102 -> {
                // An id added while its row was type 101 is dropped once the row is bound as type
                // 102.
                selectedIds.remove(item.id)
                val binding = DataBindingUtil.getBinding<RecycleItemTakeTreasureCloseOrOpenBinding>(holder.itemView)
                binding?.treasureBean = item
            }
            101, 0 -> {
                if (holder.itemViewType == 101) {
                    selectedIds.add(item.id)
                }
                val binding = DataBindingUtil.getBinding<RecycleItemTakeTreasureWaitingBinding>(holder.itemView)
                // Assigning flags replaces any earlier paint flags with strike-through plus
                // anti-alias, so the total recharge shows crossed out.
                binding?.totalRecharge?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding?.takeTreasure = item
                binding?.tvGoDetail?.setThrottledClickListener(1000, createClickListener(item, holder))
            }
        }
        // Header rows get no row click listener. Waiting rows get the same listener on both the
        // detail button and the whole row.
        if (holder.itemViewType != 100) {
            holder.itemView.setThrottledClickListener(1000, createClickListener(item, holder))
        }
    }

    override fun convert(holder: BaseViewHolder, item: TakeTreasureBean, payloads: List<Any>) {
        // 局部刷新
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as? TakeTreasureBean
            payload?.let {
                convert(holder, it)
            }
        }
    }
    
    /**
     * Returns the live set, not a copy, so later binds and resets change what a caller holds.
     */
    fun getSelectedIds(): Set<Long> = selectedIds

    /**
     * Rows with an empty goodsNo do nothing. Otherwise the detail screen receives goodsNo as id
     * and the holder's adapter position as read at click time. It also gets is_refresh true for
     * every row type except 0.
     */
    fun createClickListener(item: TakeTreasureBean, holder: BaseViewHolder): (View) -> Unit = {
        if (item.goodsNo.isNotEmpty()) {
            val intent = Intent(context, TakeTreasureDetailActivity::class.java)
            intent.putExtra("id", item.goodsNo)
            intent.putExtra("position", holder.bindingAdapterPosition)
            if (holder.itemViewType != 0) {
                intent.putExtra("is_refresh", true)
            }
            context.startActivity(intent)
        }
    }
}
