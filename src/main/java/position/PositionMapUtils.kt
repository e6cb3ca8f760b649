package position

import com.torvenix.downframework.data.entity.AppInfo

/** Looks up an app's row in an adapter's map of positions by app id. */
object PositionMapUtils {
    /** Whether the adapter has a row for this app (its positions are keyed by app id). */
    @JvmStatic
    fun hasPosition(appInfo: AppInfo, positions: Map<Long, Int>): Boolean = positions.containsKey(appInfo.appid)

    /** Whether the adapter has a row for this app (its positions are keyed by app id). */
    @JvmStatic
    fun containsApp(appInfo: AppInfo, positions: Map<Long, Int>): Boolean = positions.containsKey(appInfo.appid)
}
