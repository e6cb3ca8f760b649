package adapterhelper

import com.torvenix.downframework.data.entity.AppInfo

/** Whether the adapter has a row for this app (its positions are keyed by app id). */
fun updateViewHolderIfVisible(appInfo: AppInfo, positions: Map<Long, Int>): Boolean = positions.containsKey(appInfo.appid)

/** The adapter position of this app's row, or null when it has none. */
fun findItemPosition(appInfo: AppInfo, positions: Map<Long, Int>): Int? = positions[appInfo.appid]
