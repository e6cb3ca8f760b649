package tracking

import com.torvenix.downframework.data.entity.AppInfo

/** Whether a list keeps a row position for this app (positions are keyed by app id). */
fun isAppTracked(appInfo: AppInfo, positions: Map<Long, Int>): Boolean = positions.containsKey(appInfo.appid)

/** The row position a list keeps for this app, or null. */
fun trackedPosition(appInfo: AppInfo, positions: Map<Long, Int>): Int? = positions[appInfo.appid]
