/*
 * Binds each short-video tag's name and selected flag to a tag row. The adapter starts with no
 * data, so the list must be supplied later. The flag is set on both the text view and the row
 * root, so selectors on either can react.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity

class GameShortVideoTagAdapter : BaseQuickAdapter<GameShortTagEntity, BaseViewHolder>(
    R.layout.item_game_short_video_tag){
    override fun convert(holder: BaseViewHolder, item: GameShortTagEntity) {
        var tag = holder.getViewOrNull<AppCompatTextView>(R.id.item_tag_name)
        tag?.text = item.targetName
        tag?.isSelected = item.selected
        // itemView is this item's own root view.
        holder.itemView.isSelected = item.selected
    }

}
