/*
 * Shows GiftCdkSection items as a sectioned RecyclerView list: header rows use the
 * sectionHeadResId layout and normal rows use layoutResId. Each view holder gets a data binding
 * attached when it is created, and convertHeader and convert later fetch that binding to fill the
 * row. Header rows take their text from item.header. Content rows bind the whole section and
 * restyle the copy button from item.flag.
 */
package com.torvenix.pellanix.mvp.ui.activity.rvadapter

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ItemGiftCdkContentBinding
import com.torvenix.pellanix.usercenter.databinding.ItemGiftCdkHeadBinding
import app.adapter.AdapterModule

class GiftCdkAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<GiftCdkSection>?) :
    BaseSectionQuickAdapter<GiftCdkSection, BaseViewHolder>(sectionHeadResId, data), AdapterModule {
    init {
        // The base constructor only takes the header layout, so the normal row layout must be set
        // here before any row is created.
        setNormalLayout(layoutResId)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here is what lets getBinding in convertHeader and convert find it;
        // without it they get null and the rows stay unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convertHeader(helper: BaseViewHolder, item: GiftCdkSection) {
        DataBindingUtil.getBinding<ItemGiftCdkHeadBinding>(helper.itemView)?.let {
            it.text = item.header
            // Applies the new values now rather than on the next frame, so a recycled row never
            // briefly shows the previous item.
            it.executePendingBindings()
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftCdkSection) {
        val binding: ItemGiftCdkContentBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.run {
            section = item
            executePendingBindings()
        }
        // Both branches set colour, text and background, because holders are recycled and any
        // property left unset would keep the previous row's state. A true flag gives main-colour
        // text on a light background; false gives white text on a main-colour background.
        if (item.flag) {
            binding?.tvCopy?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            binding?.tvCopy?.text = context.getString(R.string.copied)
            binding?.tvCopy?.background =
                ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context,R.color.color_E5F3FF),14)
        } else {
            binding?.tvCopy?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            binding?.tvCopy?.text = context.getString(R.string.copy)
            binding?.tvCopy?.background =
                ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context,R.color.main_color),14)
        }
    }
}
