package app.download

import com.torvenix.downframework.data.entity.AppInfo

/** An adapter's row for a download, looked up in its map of positions keyed by app id. */
fun AppInfo.contains(positions: Map<Long, Int>): Boolean = positions.containsKey(appid)

fun AppInfo.getPosition(positions: Map<Long, Int>): Int? = positions[appid]
