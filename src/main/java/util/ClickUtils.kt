package util

import app.util3.SystemUserCache

/** Click helpers. */
object ClickUtils {

    /** Whether this click comes less than a second after the last one let through. */
    @JvmStatic
    fun isFastClick(): Boolean = SystemUserCache.isFastClick()
}
