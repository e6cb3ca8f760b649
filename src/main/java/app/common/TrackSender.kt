package app.common

import android.content.Context

/**
 * 统计入口，交给 [EventTracker] 上报
 */
object TrackSender : StatisticsSender {

    val instance: TrackSender
        get() = this

    override fun onEvent(context: Context?, eventId: String?) = EventTracker.onEvent(context, eventId)

    override fun onEventWithValue(context: Context?, eventId: String?, label: String?) =
        EventTracker.onEventWithValue(context, eventId, label)
}
