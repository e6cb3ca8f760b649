package app.common

import android.content.Context

/**
 * 统计入口：Statistics.onEvent(...)、Statistics.StatisticsReporter.report(...)，交给 [EventTracker] 上报
 */
class Statistics {

    companion object : StatisticsSender {
        override fun onEvent(context: Context?, eventId: String?) = EventTracker.onEvent(context, eventId)

        override fun onEventWithValue(context: Context?, eventId: String?, label: String?) =
            EventTracker.onEventWithValue(context, eventId, label)
    }

    /** Statistics.StatisticsReporter 作为值时即其伴生对象 */
    class StatisticsReporter {
        companion object : StatisticsSender {
            @JvmStatic
            override fun onEvent(context: Context?, eventId: String?) = EventTracker.onEvent(context, eventId)

            @JvmStatic
            override fun onEvent(context: Context?, eventId: String?, label: String?) =
                EventTracker.onEventWithValue(context, eventId, label)

            override fun onEventWithValue(context: Context?, eventId: String?, label: String?) =
                EventTracker.onEventWithValue(context, eventId, label)
        }
    }
}
