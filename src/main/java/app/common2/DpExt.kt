package app.common2

import android.content.res.Resources

/** dp 转像素（四舍五入） */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int
    get() = this.toFloat().dp
