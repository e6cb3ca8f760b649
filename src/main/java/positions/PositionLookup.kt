package positions

import com.torvenix.downframework.data.entity.AppInfo

/** Looks up an app's row in an adapter's map of positions by app id. */
object PositionLookup {
    /** The adapter position of this app's row, or null when it has none. */
    @JvmStatic
    fun positionOf(appInfo: AppInfo, positions: Map<Long, Int>): Int? = positions[appInfo.appid]
}
