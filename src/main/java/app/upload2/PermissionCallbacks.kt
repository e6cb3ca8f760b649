/*
 * Holds replaceable callback slots, each with a permissive default: the three checks accept any
 * string and the two handlers return 0. Callers may assign their own lambdas to the var fields at
 * any time, and the type constants are plain integers with no logic here.
 */
package app.upload2

import android.app.Activity

object PermissionCallbacks {
    const val TYPE_NONE = 0
    const val TYPE_APK_ONLY = 1
    const val TYPE_APK_WITH_IMAGES = 2
    const val TYPE_OTHER = 3
    /**
     * These are plain vars on a singleton, so a replacement applies to every later caller until it
     * is reassigned.
     */
    var fileCheck: (String, Activity) -> Boolean = AllowAllPackageCheck
    var uploadResultHandler: (Long, String, Long, Activity) -> Int = ZeroResultLongStringHandler
    var statusHandler: (Long, Activity) -> Int = ZeroResultLongHandler
    var apkCheck: (String, Activity) -> Boolean = AllowAllCheck
    var defaultCheck: (String, Activity) -> Boolean = AllowAllStringCheck

    private object AllowAllPackageCheck : (String, Activity) -> Boolean {
        override fun invoke(p1: String, p2: Activity): Boolean = true
    }

    /**
     * Default for uploadResultHandler, returning 0 whatever ids, string or activity it is given.
     */
    private object ZeroResultLongStringHandler : (Long, String, Long, Activity) -> Int {
        private fun handle(p1: Long, p2: String, p3: Long, activity: Activity): Int = 0
        override fun invoke(p1: Long, p2: String, p3: Long, p4: Activity): Int {
            return handle(p1, p2, p3, p4)
        }
    }

    private object ZeroResultLongHandler : (Long, Activity) -> Int {
        private fun handle(p1: Long, activity: Activity): Int = 0
        override fun invoke(p1: Long, p2: Activity): Int {
            return handle(p1, p2)
        }
    }

    private object AllowAllCheck : (String, Activity) -> Boolean {
        override fun invoke(p1: String, p2: Activity): Boolean = true
    }

    private object AllowAllStringCheck : (String, Activity) -> Boolean {
        override fun invoke(p1: String, p2: Activity): Boolean = true
    }
}
