/*
 * Binds medal entities to list rows that show the name, an optional date, a circular icon and an
 * up-marker driven by each entity's edit flag. Callers change edit flags through setEditById or
 * setEditByIds. These write into the adapter's data list and post a partial-change payload. The
 * payload overload of convert then reapplies only the marker visibility.
 */
package com.torvenix.community.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.common.ImageLoader2
import app.common2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.MedalEntity
import com.torvenix.community.R

class AllMedalAdapter(data: MutableList<MedalEntity>? = null) :
    BaseQuickAdapter<MedalEntity, BaseViewHolder>(R.layout.item_all_medal, data) {

    /** 是否显示获得时间 */
    var timeVisible: Boolean = true

    /**
     * timeVisible is read only here, so changing it affects rows only when they are bound again.
     */
    override fun convert(holder: BaseViewHolder, item: MedalEntity) {
        holder.setText(R.id.tv_medal_name, item.name)

        if (timeVisible) {
            // createTime goes through the safe parser and is reformatted with the pattern
            // yyyy.MM.dd. The view is made visible explicitly because a recycled holder may have
            // been hidden by the else branch.
            val date = DateUtils.parseDateTimeSafe(item.createTime)
            val formatted = DateUtils.formatDate(date, "yyyy.MM.dd")
            holder.setText(R.id.tv_medal_time, formatted)
            holder.setVisible(R.id.tv_medal_time, true)
        } else {
            holder.setGone(R.id.tv_medal_time, true)
        }

        // getViewOrNull skips image loading when the layout has no iv_medal view.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_medal)?.let { iv ->
            ImageLoader2.loadCircleImage(context, item.icon, iv)
        }

        if (item.edit) {
            holder.setVisible(R.id.iv_up, true)
        } else {
            holder.setGone(R.id.iv_up, true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MedalEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // ifEmpty { null } != null holds only for a non-empty payload list, as posted by
        // setEditById and setEditByIds. The branch reads item.edit, not the payload value.
        if (payloads.ifEmpty { null } != null) {
            if (item.edit) {
                holder.setVisible(R.id.iv_up, true)
            } else {
                holder.setGone(R.id.iv_up, true)
            }
        }
    }

    fun setEditById(id: Long, edit: Boolean) {
        // indexOfFirst yields -1 when no medal has this id. takeIf turns that into null, and the
        // method returns without notifying. If ids repeat, only the first match changes.
        val index = data.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        data[index].edit = edit
        notifyItemChanged(index, edit)
    }

    fun setEditByIds(ids: MutableList<Long>, edit: Boolean) {
        // Every item is rewritten. For example, with ids=[3] and edit=true, id 3 becomes false and
        // all others become true. With edit=false, every flag is cleared.
        data.forEach { it.edit = (edit && ids.contains(it.id).not()) }
        notifyItemRangeChanged(0, data.size, edit)
    }

}
