/*
 * Renders filter labels of four kinds, classify, category, characteristic and size, all with the
 * same item_game_label layout and chosen by the entity's itemType. Each convert first resets the
 * label to unselected, gray text and a hidden arrow, then fills the name from the sub-object
 * matching the type and highlights the label whose key equals selectedId. The caller sets
 * selectedId and must refresh the list for the change to show.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabel
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity

class GameLabelAdapter(data: MutableList<GameLabelEntity>?) : BaseMultiItemQuickAdapter<GameLabelEntity, BaseViewHolder>(data){
    init {
        addItemType(GameLabel.CLASSIFY.code, R.layout.item_game_label)
        addItemType(GameLabel.CATEGORY.code, R.layout.item_game_label)
        addItemType(GameLabel.CHARACTERISTIC.code, R.layout.item_game_label)
        addItemType(GameLabel.SIZE.code, R.layout.item_game_label)
    }

    /**
     * Compared with the id as text for classify, category and characteristic labels, but with the
     * name for size labels; the empty default matches only a size label whose name is empty.
     */
    var selectedId:String=""

    companion object{
        /**
         * A classify entry with this id is the expand entry and gets the arrow icon.
         */
        const val MORE_ID = -2
    }

    override fun convert(helper: BaseViewHolder, item: GameLabelEntity) {
        val root = helper.getView<ConstraintLayout>(R.id.label_root)
        val name = helper.getView<TextView>(R.id.label_name)
        val more = helper.getView<ImageView>(R.id.label_more)

        //重置
        root.isSelected=false
        name.setTextColor(ContextCompat.getColor(context,R.color.color_505050))
        more.visibility=View.GONE

        when (item.itemType) {
            GameLabel.CLASSIFY.code -> {
                name.text=item.classify?.name
                if(item.classify?.id.toString() == selectedId){
                    root.isSelected=true
                    name.setTextColor(ContextCompat.getColor(context,R.color.color_0089FF))
                }
                if(item.classify!=null && item.classify?.id == MORE_ID.toLong()){//展开更多
                    more.visibility=View.VISIBLE
                }
            }
            GameLabel.CATEGORY.code -> {
                name.text=item.category?.name
                if(item.category?.id.toString() == selectedId){
                    root.isSelected=true
                    name.setTextColor(ContextCompat.getColor(context,R.color.color_0089FF))
                }
            }
            GameLabel.CHARACTERISTIC.code -> {
                name.text=item.characteristic?.name
                if(item.characteristic?.id.toString() == selectedId){
                    root.isSelected=true
                    name.setTextColor(ContextCompat.getColor(context,R.color.color_0089FF))
                }
            }
            GameLabel.SIZE.code -> {
                name.text=item.size?.name
                if(item.size?.name  == selectedId){
                    root.isSelected=true
                    name.setTextColor(ContextCompat.getColor(context,R.color.color_0089FF))
                }
            }
        }
    }



}
