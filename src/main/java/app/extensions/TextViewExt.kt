/*
 * Adjusts how TextViews look and measures how much horizontal space their text would need. The
 * typeface and paint-flag helpers change one style bit or setting and leave the rest alone.
 * sumTextViewWidths adds up measureTextWidth across a parent's direct TextView children.
 * setFormattedNumber inserts spaces into long digit strings.
 */
package app.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.MarginLayoutParamsCompat

fun TextView.setBoldTypeface() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

fun TextView.setFakeBold() {
    paint.isFakeBoldText = true
}

fun TextView.removeStrikeThrough() {
    // Clears only the strike-through bit and keeps the other paint flags, such as underline.
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.addStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * A value of 0 means no drawable on that side. Start and end swap in right-to-left layouts.
 * Returns the TextView for chaining.
 */
fun TextView.setRelativeDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) = apply { setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom) }

fun TextView.setRelativeDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) = apply { setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom) }

/**
 * Only direct children are counted, and non-TextView children are skipped. A parent with no
 * TextViews gives 0.
 */
fun sumTextViewWidths(view: ViewGroup) = (0 until view.childCount).asSequence()
    .map { view.getChildAt(it) }
    .filterIsInstance<TextView>()
    .map { it.measureTextWidth() }
    .sum()

/**
 * Measures the whole text as one unwrapped line with the current paint, then adds start and end
 * padding and margins. Layout params without margins contribute 0.
 */
fun TextView.measureTextWidth(): Float {
    val textWidth = paint.measureText(text.toString())
    val padding = paddingStart + paddingEnd
    val leftMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    }
    val rightMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginEnd(layoutParams as ViewGroup.MarginLayoutParams)
    } else {
        0
    }
    return textWidth + padding + leftMargin + rightMargin
}

// Numbers longer than 8 characters are shown as groups of 3, 6 and the rest
fun TextView.setFormattedNumber(mobile: String?) {
    val formattedMobile: String = mobile?.run {
        val strbuffer = StringBuffer("")
        // For example, "123456789012" becomes "123 456789 012". A string of exactly 9 characters
        // ends with an empty group, giving "123 456789 ". A null input shows as empty text.
        if (length > 8) {
            strbuffer.append(this.substring(0, 3))
                .append(" ")
                .append(this.substring(3, 9))
                .append(" ")
                .append(this.substring(9, mobile.length))
        } else {
            strbuffer.append(this)
        }
        strbuffer.toString()
    } ?: ""
    text = formattedMobile
}
