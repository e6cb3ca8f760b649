package extensions

import android.widget.TextView

/** The text as an Int, or [default] when it is null or not a number. */
fun String?.safeToInt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

/** Sets the start, top, end and bottom drawables (resource ids, 0 for none) at their own size. */
fun TextView.setRelativeDrawables(start: Int, top: Int, end: Int, bottom: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
