package downloadmap

import com.torvenix.downframework.data.entity.AppInfo

/** Looks up an app's row in an adapter's map of positions by app id. */
object DownloadMapUtils {
    /** Whether the adapter has a row for this app (its positions are keyed by app id). */
    @JvmStatic
    fun contains(appInfo: AppInfo, positions: Map<Long, Int>): Boolean = positions.containsKey(appInfo.appid)
}
