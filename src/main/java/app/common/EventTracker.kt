/*
 * Sends analytics events to the TalkingData SDK. The companion object is the shared entry point,
 * and its event methods, like those of TrackSender and StatisticsReporter, all funnel into onEvent
 * or onEventWithValue. Those two return silently on any null argument and replace special
 * characters in the event id with underscores before reporting. Page begin and end calls pass
 * names through unchanged. Each instance also keeps its own parameter map, which putParam fills by
 * chaining and recordEvent or sendCollected report as event data.
 */
package app.common

import android.content.Context
import com.tendcloud.tenddata.TalkingDataSDK
import java.util.HashMap

class EventTracker(private val context: Context) {

    /**
     * Belongs to one instance and is never cleared, so each recordEvent also reports every key put
     * earlier on that instance.
     */
    private val params: HashMap<String, Any> = hashMapOf()

    /**
     * Implementing StatisticsSender on the companion lets callers pass EventTracker itself, or
     * helper and instance, where a sender is expected.
     */
    companion object : StatisticsSender {

        /** 统计入口：EventTracker.helper.onEventWithValue(...) */
        val helper: StatisticsSender
            get() = this

        val instance: StatisticsSender
            get() = this

        // 事件名中的特殊字符统一替换为下划线
        private fun sanitizeKey(source: String): String {
            // Each listed character becomes one underscore, so "a.b&c" turns into "a_b_c".
            val pattern = Regex("[.·&~！|]")
            val matcher = pattern.replace(source, "_")
            return matcher
        }

        @JvmStatic
        override fun onEvent(context: Context?, eventId: String?) {
            context ?: return
            eventId ?: return
            TalkingDataSDK.onEvent(context, sanitizeKey(eventId), null)
        }

        @JvmStatic
        override fun onEventWithValue(context: Context?, eventId: String?, label: String?) {
            context ?: return
            eventId ?: return
            label ?: return

            val extra = HashMap<String, Any>()
            // The label is sanitized and stored under the raw eventId, while the reported event
            // name is sanitized: eventId "x.y" with label "a|b" reports event "x_y" with data
            // {"x.y": "a_b"}.
            extra[eventId] = sanitizeKey(label)
            TalkingDataSDK.onEvent(context, sanitizeKey(eventId), extra)
        }

        fun pageBegin(context: Context?, pageName: String?) {
            context ?: return
            pageName ?: return

            // Unlike event ids, page names are passed to the SDK without character replacement.
            TalkingDataSDK.onPageBegin(context, pageName)
        }

        fun pageEnd(context: Context?, pageName: String?) {
            context ?: return
            pageName ?: return

            TalkingDataSDK.onPageEnd(context, pageName)
        }

        @JvmStatic
        override fun track(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

        @JvmStatic
        override fun trackEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

        /** An event with a label (the forum and video screens call it onEvent). */
        @JvmStatic
        override fun onEvent(context: Context?, eventId: String?, label: String?) = onEventWithValue(context, eventId, label)

        /** An event without a label. */
        @JvmStatic
        fun trackEvent(context: Context?, eventId: String?) = onEvent(context, eventId)

        /** 启动页打开时记一次页面事件 */
        fun initUmeng(context: Context?, pageName: String?) = onEvent(context, pageName)
    }

    /** EventTracker.TrackSender.send(...) */
    object TrackSender : StatisticsSender {
        /**
         * Delegates to the companion so this sender gets the same null checks and character
         * replacement.
         */
        override fun onEvent(context: Context?, eventId: String?) = EventTracker.onEvent(context, eventId)

        override fun onEventWithValue(context: Context?, eventId: String?, label: String?) =
            EventTracker.onEventWithValue(context, eventId, label)
    }

    /** EventTracker.StatisticsReporter.onEvent(...) */
    object StatisticsReporter : StatisticsSender {
        override fun onEvent(context: Context?, eventId: String?) = EventTracker.onEvent(context, eventId)

        override fun onEventWithValue(context: Context?, eventId: String?, label: String?) =
            EventTracker.onEventWithValue(context, eventId, label)
    }

    fun sendCollected() {
        TalkingDataSDK.onEvent(context, "", params)
    }

    fun recordEvent(id: String, label: String) {
        params[id] = label
        // The id is reported unsanitized, together with the whole accumulated map.
        TalkingDataSDK.onEvent(context, id, params)
    }

    /**
     * Returns the same instance so several parameters can be chained before a send.
     */
    fun putParam(key: String, value: Any): EventTracker {
        params[key] = value
        return this
    }
}
