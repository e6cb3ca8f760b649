/*
 * Creates a new LinePagerIndicator on indicatorContext on each call, leaving all styling to the
 * caller.
 */
package app.util

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

fun Context.createHolder(indicatorContext: Context): LinePagerIndicator {
    return LinePagerIndicator(indicatorContext)
}
