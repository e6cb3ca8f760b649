package hw

import android.graphics.drawable.Drawable

/** Small array helper: the first element of an array, or null when it is empty. */
object s_2 {
    @JvmStatic
    fun nc(array: Array<Drawable?>): Drawable? = array.firstOrNull()
}
