/*
 * Binds category tab names and highlights the selected entry through its isFlag field.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity

class GameClassifyListAdapter(list: MutableList<BmIndicatorChildEntity>?) :
    BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder>(R.layout.item_game_type, list) {

    override fun convert(baseViewHolder: BaseViewHolder, childEntity: BmIndicatorChildEntity) {
        // When isFlag is true, the tab gets main-color text, a white background and a visible
        // indicator. When it is false, it gets grey text, an off-white background and no
        // indicator. Every field is set on each bind, so recycled tabs never keep a stale
        // selection look.
        baseViewHolder.setText(R.id.tv_type_name, childEntity.name)
            .setTextColor(R.id.tv_type_name, if (childEntity.isFlag) ContextCompat.getColor(context, R.color.main_color) else ContextCompat.getColor(context, R.color.color_909090))
            .setBackgroundColor(R.id.tv_type_name, if (childEntity.isFlag) ContextCompat.getColor(context, R.color.color_FFFFFF) else ContextCompat.getColor(context, R.color.white_fafafa))
            .setGone(R.id.view_type_selected, !childEntity.isFlag)
    }
}
