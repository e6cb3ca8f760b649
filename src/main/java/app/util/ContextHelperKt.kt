package app.util

import android.content.Context
import ty.LinePagerIndicator

/**
 * The receiver context is unused; only indicatorContext builds the indicator.
 */
fun Context.createHolder(indicatorContext: Context): LinePagerIndicator {
    return LinePagerIndicator(indicatorContext)
}
