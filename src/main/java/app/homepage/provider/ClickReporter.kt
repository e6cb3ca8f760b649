package app.homepage.provider

import android.content.Context
import app.common.StatisticsSender

/**
 * Sends the click event of a home-feed block: event id = the block's statistics key + the action
 * suffix ("_点击下载", "_进入应用详情"...), label = what was clicked (usually the game's name). Nothing
 * is sent without a label.
 */
object ClickReporter {

    @JvmStatic
    fun report(statisticsType: String?, suffix: String?, sender: StatisticsSender?, context: Context?, label: String?) {
        if (label.isNullOrEmpty()) return
        sender?.onEventWithValue(context, (statisticsType ?: "") + (suffix ?: ""), label)
    }

    @JvmStatic
    fun reportClick(statisticsType: String?, suffix: String?, sender: StatisticsSender?, context: Context?, label: String?) =
        report(statisticsType, suffix, sender, context, label)

    @JvmStatic
    fun logClick(pageKey: String?, suffix: String?, sender: StatisticsSender?, context: Context?, label: String?) =
        report(pageKey, suffix, sender, context, label)
}
