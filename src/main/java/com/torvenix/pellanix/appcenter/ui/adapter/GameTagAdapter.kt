/*
 * Draws a column of game classification tags. The selected tag is marked by its own flag and gets
 * the main color, bold text and a white background. Unselected tags get gray text on a light fill.
 * The tags directly above and below selectedPosition get one 8dp rounded corner on the right, so
 * the fill curves around the selected tag. Text style follows item.flag, but the corners follow
 * selectedPosition, so the caller must keep the two in step.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity

class GameTagAdapter (data :MutableList<GameClassifyEntity>?) : BaseQuickAdapter<GameClassifyEntity, BaseViewHolder>(
    R.layout.item_game_tag, data) {

    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: GameClassifyEntity) {
        holder.setText(R.id.tv_tag_name, item.name)

        // The selected color depends only on item.flag, not on position.
        if (item.flag) {
            holder.setTextColor(
                R.id.tv_tag_name,
                ContextCompat.getColor(context, R.color.main_color)
            )
        } else {
            holder.setTextColor(
                R.id.tv_tag_name,
                ContextCompat.getColor(context, R.color.color_909090)
            )
        }

        val appCompatTextView  = holder.getViewOrNull<AppCompatTextView>(R.id.tv_tag_name)
        appCompatTextView?.typeface = if (item.flag) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val llItem  = holder.getViewOrNull<AppCompatTextView>(R.id.tv_tag_name)
        if (item.flag) {
            llItem?.background = createBackground(R.color.color_FFFFFF)
        } else {
            // Example: with selectedPosition 2, item 1 gets a rounded bottom-right corner, item 3
            // a rounded top-right corner, and every other unflagged item square corners.
            val position = getItemPosition(item)
            if (position == selectedPosition - 1) {
                llItem?.background = createBackground(R.color.color_f8f9fb,
                    rightBottomRadius = DimenUtils.dpToPxFloat(context, 8f))
            } else if (position == selectedPosition + 1) {
                llItem?.background = createBackground(R.color.color_f8f9fb,
                    rightTopRadius = DimenUtils.dpToPxFloat(context, 8f))
            } else {
                llItem?.background = createBackground(R.color.color_f8f9fb)
            }
        }
    }

    /**
     * Resolves the color through the adapter's context. Any corner left at its default of 0 stays
     * square.
     */
    fun createBackground(
            @ColorRes colorRes: Int,
            leftTopRadius: Float = 0f,
            rightTopRadius: Float = 0f,
            rightBottomRadius: Float = 0f,
            leftBottomRadius: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, colorRes))
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads eight values as x/y radius pairs in the order top-left,
            // top-right, bottom-right and bottom-left.
            cornerRadii = floatArrayOf(
                    leftTopRadius, leftTopRadius,
                    rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius,
                    leftBottomRadius, leftBottomRadius
            )
        }
    }

    /**
     * This only stores the position; the neighbor corners change only after the affected rows are
     * rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
