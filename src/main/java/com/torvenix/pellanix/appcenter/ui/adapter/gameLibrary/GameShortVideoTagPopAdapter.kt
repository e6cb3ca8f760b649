package com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity

/**
 * Both the tag text and the item root mirror item.selected, so the layout's selector drawables
 * follow the selection state.
 */
class GameShortVideoTagPopAdapter :
    BaseQuickAdapter<GameShortTagEntity, BaseViewHolder>(R.layout.item_game_short_video_tag_pop) {

    override fun convert(helper: BaseViewHolder, item: GameShortTagEntity) {
        val nameText = helper.getViewOrNull<AppCompatTextView>(R.id.tag_name)
        nameText?.text = item.targetName
        nameText?.isSelected = item.selected
        // rootView is the top of the view hierarchy the item is attached to, which is not
        // necessarily itemView itself, so the selection is set on itemView.
        helper.itemView.isSelected = item.selected
    }
}
