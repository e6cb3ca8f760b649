package lookup

import com.torvenix.downframework.data.entity.AppInfo

/** The adapter position of this app's row, or null when it has none. */
fun getPositionByAppInfo(appInfo: AppInfo, positions: Map<Long, Int>): Int? = positions[appInfo.appid]
