/*
 * Chooses dividers for fixed positions 0 to 8 by drawing only left and top edges. Position 0 and
 * any position above 8 get none.
 */
package com.torvenix.pellanix.appcenter.ui.view.divider

import android.content.Context
import androidx.annotation.ColorInt

class GridLayoutDivider(context: Context,lineWidthDp:Int, @ColorInt colorRGB: Int) : CommonDividerItemDecoration(context,lineWidthDp, colorRGB) {

    override fun getDrawSides(position: Int): BooleanArray {
        val fourSides = booleanArrayOf(false, false, false, false)
        // Position 1 gets only a left strip, 3 only a top one, and 4 gets both.
        when (position) {
            1, 2 -> {
                fourSides[0] = true
            }
            3, 6 -> {
                fourSides[1] = true
            }
            4, 5, 7, 8 -> {
                fourSides[0] = true
                fourSides[1] = true
            }
            else -> {}
        }
        return fourSides

    }

}
