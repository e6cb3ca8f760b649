/*
 * Shows official stand-alone entries in a multi-type list that supports load more and starts with
 * no data, since null is passed to the base adapter. Two item types are mapped to their own
 * layouts. convert fills only the stand-alone type, setting its name and a circle-cropped icon.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.NewOfficialStandAloneItemBean
import app.common.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule

class NewOfficialStandAloneAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(null), LoadMoreModule {


    init {
        addItemType(TYPE_STAND_ALONE, R.layout.new_official_stand_alone_item)
        addItemType(TYPE_HOT_GAME, R.layout.official_stand_alone_new_hot_game_item)

    }


    /**
     * Branches on the holder's view type. An item of type TYPE_STAND_ALONE must be a
     * NewOfficialStandAloneItemBean, or the cast throws ClassCastException. TYPE_HOT_GAME rows get
     * their layout but no values from this method.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        when (holder.itemViewType) {
            TYPE_STAND_ALONE -> bindStandAloneItem(holder, item as NewOfficialStandAloneItemBean)

        }

    }

    private fun bindStandAloneItem(viewHolder: BaseViewHolder, bean: NewOfficialStandAloneItemBean) {
        viewHolder.setText(R.id.tv_official_item, bean.name)
        ImageLoader2.loadCircleImage(context, bean.icon, viewHolder.getView(R.id.iv_official_item))
    }


    companion object {
        const val TYPE_STAND_ALONE = 0
        const val TYPE_HOT_GAME = 1
    }
}
