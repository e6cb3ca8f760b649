/*
 * Lists classify entries in item_game_label_more, resetting each row to unselected gray text and
 * then highlighting the row whose id equals that of selectedClassify. The selection is fixed at
 * construction, since selectedClassify is a val with no setter.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity

class GameLabelMoreAdapter(val selectedClassify: GameClassifyEntity?,data: MutableList<GameClassifyEntity>?) : BaseQuickAdapter<GameClassifyEntity, BaseViewHolder>(R.layout.item_game_label_more,data){

    override fun convert(helper: BaseViewHolder, item: GameClassifyEntity) {
        val root = helper.getView<ConstraintLayout>(R.id.label_root)
        val name = helper.getView<TextView>(R.id.label_name)
        //重置
        root.isSelected=false
        name.setTextColor(ContextCompat.getColor(context,R.color.color_505050))
        name.text=item.name
        if(item.id == selectedClassify?.id){
            root.isSelected=true
            name.setTextColor(ContextCompat.getColor(context,R.color.color_0089FF))
        }
    }



}
