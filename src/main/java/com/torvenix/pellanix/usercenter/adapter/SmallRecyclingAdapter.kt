/*
 * Shows a table of rebate values with two text columns per row, using a data binding attached to
 * each item view when its holder is created. Row 0 is drawn as a header: bold text, its own
 * backgrounds and no weekend column. Other rows restore the backgrounds captured from the inflated
 * layout. The captured states are shared fields, so convert relies on onItemViewHolderCreated
 * having run for at least one holder before any non-header row is drawn.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TableView
import com.torvenix.pellanix.usercenter.databinding.AdapterSmallRecyclingBinding

class SmallRecyclingAdapter : BaseQuickAdapter<TableView, BaseViewHolder>(R.layout.adapter_small_recycling, null) {

    // Backgrounds the cells have as inflated from the layout, restored on non-header rows.
    private var dailyDefaultBackground: Drawable.ConstantState? = null
    private var holidayDefaultBackground: Drawable.ConstantState? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches a binding to the inflated view so that getBinding in convert can return it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        val created = DataBindingUtil.getBinding<AdapterSmallRecyclingBinding>(viewHolder.itemView)
        // Each new holder overwrites these fields with its freshly inflated backgrounds, before
        // any header styling has touched that view.
        dailyDefaultBackground = created?.dailyRebateNumber?.background?.constantState
        holidayDefaultBackground = created?.holidayRebateNumber?.background?.constantState
    }

    override fun convert(holder: BaseViewHolder, item: TableView) {
        val binding = DataBindingUtil.getBinding<AdapterSmallRecyclingBinding>(holder.itemView)
        binding?.dailyRebateNumber?.text = item.column1
        binding?.holidayRebateNumber?.text = item.column2
        val itemPosition = this.getItemPosition(item)
        if (itemPosition == 0) {
            binding?.dailyRebateNumber?.typeface = Typeface.DEFAULT_BOLD
            binding?.holidayRebateNumber?.typeface = Typeface.DEFAULT_BOLD
            binding?.weekendRebateNumber?.visibility = View.GONE
            binding?.dailyRebateNumber?.setBackgroundResource(R.drawable.bg_small_recycling_one_left_bm)
            binding?.holidayRebateNumber?.setBackgroundResource(R.drawable.bg_small_recycling_one_right_bm)
            binding?.line?.visibility = View.GONE
        } else {
            binding?.dailyRebateNumber?.typeface = Typeface.DEFAULT
            binding?.holidayRebateNumber?.typeface = Typeface.DEFAULT
            binding?.weekendRebateNumber?.visibility = View.VISIBLE
            // newDrawable gives each view its own drawable instance instead of sharing one object.
            // If no state was captured, the background becomes null.
            binding?.dailyRebateNumber?.background = dailyDefaultBackground?.newDrawable()
            binding?.holidayRebateNumber?.background = holidayDefaultBackground?.newDrawable()
            binding?.line?.visibility = View.VISIBLE
        }
        // Runs after the header branch, so it decides the line for every row, row 0 included: gone
        // on the last row and visible on all others.
        if (itemPosition == data.size - 1) {
            binding?.line?.visibility = View.GONE
        } else {
            binding?.line?.visibility = View.VISIBLE
        }
    }
}
