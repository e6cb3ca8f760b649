package app.common

import android.content.Context

/**
 * 统计事件的发送方：事件名 + 可选的标签。各个统计入口（EventTracker、Statistics...）都实现它，
 * 最终都交给 [EventTracker] 上报。
 */
interface StatisticsSender {

    fun onEvent(context: Context?, eventId: String?)

    fun onEventWithValue(context: Context?, eventId: String?, label: String?)

    fun onEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun sendEvent(context: Context?, eventId: String?) = onEvent(context, eventId)

    fun sendEventWithValue(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun send(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun report(context: Context?, eventId: String?) = onEvent(context, eventId)

    fun report(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun reportEvent(context: Context?, eventId: String?) = onEvent(context, eventId)

    fun reportEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun bi(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun trackEventName(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun trackClick(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun track(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun trackEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun trackPageEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun onEventWithLabel(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

    fun onPageStart(context: Context?, pageName: String?) = EventTracker.pageBegin(context, pageName)

    fun onPageEnd(context: Context?, pageName: String?) = EventTracker.pageEnd(context, pageName)
}
