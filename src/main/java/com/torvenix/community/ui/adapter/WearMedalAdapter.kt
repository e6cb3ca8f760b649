/*
 * Shows a row of medal slots where each MedalEntity state picks the look: -1 is a blank
 * placeholder, 0 is an empty slot with an add view, and 1 is a real medal with name, round icon
 * and an optional edit marker. Slots are swapped in place and never inserted or removed, so the
 * list length stays fixed. Partial updates pass a payload through notifyItem* calls so the payload
 * version of convert can restyle a row without a full rebind: a Boolean for edit mode, a
 * MedalEntity when a slot's content changed. A drag helper is attached to the RecyclerView and
 * gets every new holder.
 */
package com.torvenix.community.ui.adapter

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.MedalEntity
import com.torvenix.community.R

import app.common.ImageLoader

import app.adapter2.AdapterHelperProvider

class WearMedalAdapter(data: MutableList<MedalEntity>? = null) :
    BaseQuickAdapter<MedalEntity, BaseViewHolder>(R.layout.item_wear_medal, data), AdapterHelperProvider {

    /**
     * Built from this adapter; it is attached to the RecyclerView in onAttachedToRecyclerView and
     * receives every holder in onCreateViewHolder, so both overrides must keep those calls.
     */
    val dragHelper = createAdapterHelper(this)

    override fun getDefItemViewType(position: Int): Int {
        val itemData = data[position]
        // Only state 0 gets its own view type; states -1 and 1 share the layout's default type and
        // are told apart in convert.
        if (itemData.state == 0) {
            // 空位使用单独的 viewType
            return 4112
        }
        return super.getDefItemViewType(position)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        dragHelper.attach(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Puts the item into the first state-0 slot at the same index, so the list size and the other
     * positions stay as they are. It returns false and changes nothing when there is no empty
     * slot.
     */
    fun replaceEmptySlot(item: MedalEntity): Boolean {
        val itemData = data
        val removedItem = itemData.firstOrNull { it.state == 0 }
        if (removedItem != null) {
            val removedIndex = itemData.indexOf(removedItem)
            itemData.remove(removedItem)
            itemData.add(removedIndex, item)
            // The old slot is passed as a MedalEntity payload, so the payload convert rebinds this
            // row from the new item's own fields.
            notifyItemChanged(removedIndex, removedItem)
            return true
        }
        return false
    }


    override fun convert(holder: BaseViewHolder, item: MedalEntity) {
        // Views are chosen by visibility: state -1 hides both the medal and the add view, keeping
        // the add view's space. Any state other than -1, 0 or 1 leaves the recycled views
        // untouched.
        when(item.state) {
            // 空数据，空占位图
            -1 -> {
                holder.setGone(R.id.linear_medal,true)
                holder.setVisible(R.id.linear_add_medal,false)
            }
            // 空状态，依然是空数据
            0 -> {
                holder.setGone(R.id.linear_medal,true)
                holder.setVisible(R.id.linear_add_medal,true)
            }
            // 设置真实的勋章数据
            1 -> {
                holder.setVisible(R.id.linear_medal,true)
                holder.setGone(R.id.linear_add_medal,true)
                holder.setText(R.id.tv_medal_name,item.name)
                val ivMedal = holder.getViewOrNull<AppCompatImageView>(R.id.iv_medal)
                // The down marker follows the item's edit flag, which setEditMode sets on every
                // item.
                if (item.edit) {
                    holder.setVisible(R.id.iv_down,true)
                }else{
                    holder.setGone(R.id.iv_down,true)
                }
                ivMedal?.run {
                    ImageLoader.loadCircleImage(this@WearMedalAdapter.context, item.icon, this)
                }
            }
        }
    }


    /**
     * Only the first payload is read. A Boolean comes from setEditMode and a MedalEntity from
     * replaceEmptySlot or replaceWithPlaceholder; any other payload changes nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: MedalEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            payloads.first().let {
                when (it) {
                    is Boolean -> {
                        // 设置修改时的编辑样式
                        if (it) {
                            holder.setVisible(R.id.iv_down,true)
                        }else{
                            holder.setGone(R.id.iv_down,true)
                        }
                    }
                    is MedalEntity -> {
                        // The branch is chosen by the bound item's state, not by the payload,
                        // because after a shift each row in the range holds a different entity.
                        if (item.state == 1) {
                            holder.setVisible(R.id.linear_medal,true)
                            holder.setGone(R.id.linear_add_medal,true)
                            holder.setText(R.id.tv_medal_name,item.name)
                            val ivMedal = holder.getViewOrNull<AppCompatImageView>(R.id.iv_medal)
                            holder.setGone(R.id.iv_down,!item.edit)
                            ivMedal?.run {
                                ImageLoader.loadCircleImage(this@WearMedalAdapter.context, item.icon, this)
                            }
                        }else{
                            holder.setGone(R.id.linear_medal,true)
                            holder.setVisible(R.id.linear_add_medal,true)
                        }
                    }

                }
            }
        }


    }

    /**
     * 移除position处的数据，在末尾补一个空位，并刷新该位置之后的item
     */
    fun replaceWithPlaceholder(position: Int): Boolean {
        if (position < 0) {
            return false
        }
        val dataSize = data.size
        if (position >= dataSize) {
            return false
        }

        // Example: with 5 items and position 1, index 1 is removed, items 2 to 4 move up one
        // place, and a new empty slot goes to index 4. Index 4 is the end because the size is back
        // to 5.
        data.removeAt(position)
        // Adding the position to the clock gives removals at different positions within the same
        // millisecond different codes.
        val time = System.currentTimeMillis() + position
        val emptySlot = MedalEntity(state = 0,code = time.toString())
        data.add(emptySlot)
        // The count dataSize - position covers every shifted row and the appended slot; for the
        // example above that is indexes 1 to 4.
        notifyItemRangeChanged(position,dataSize - position,emptySlot)
        return true
    }

    /**
     * Sets the flag on every item first, so later full binds match, then sends isEdit as a Boolean
     * payload across the whole list.
     */
    fun setEditMode(isEdit: Boolean) {
        data.onEach {
            it.edit = isEdit
        }
        notifyItemRangeChanged(0,data.size,isEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The holder created by super is registered with the drag helper and then returned.
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        dragHelper.onHolderCreated(baseViewHolder)
        return baseViewHolder
    }

}
