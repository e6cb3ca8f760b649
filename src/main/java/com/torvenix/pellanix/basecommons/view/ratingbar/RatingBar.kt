package com.torvenix.pellanix.basecommons.view.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.torvenix.pellanix.basecommons.R

/**
 * A row of five stars showing a score; [setStar] fills as many stars as the score (rounded to
 * whole stars, 0 to 5).
 */
open class RatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stars = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
        val size = (14 * resources.displayMetrics.density).toInt()
        val gap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until STAR_COUNT) {
            val star = ImageView(context)
            val params = LayoutParams(size, size)
            if (i > 0) params.leftMargin = gap
            addView(star, params)
            stars.add(star)
        }
        setStar(0f)
    }

    fun setStar(star: Float) {
        val full = Math.round(star).coerceIn(0, STAR_COUNT)
        stars.forEachIndexed { i, view ->
            view.setImageResource(if (i < full) R.drawable.bm_rating_star_full else R.drawable.bm_rating_star_empty)
        }
    }

    fun setStar(star: Int) = setStar(star.toFloat())

    companion object {
        private const val STAR_COUNT = 5
    }
}
