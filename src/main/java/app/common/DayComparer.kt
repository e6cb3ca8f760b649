package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期比较与时长、时间的文字
 */
class DayComparer {

    companion object {
        @JvmField
        val instance: DayComparer = DayComparer()

        /** 两个时间戳（毫秒）是否在同一天 */
        @JvmStatic
        fun isSameDay(time1: Long, time2: Long): Boolean {
            val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
            val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
            return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
        }

        /** 时间戳（毫秒）格式化为 yyyy-MM-dd HH:mm:ss */
        @JvmStatic
        fun formatTime(time: Long): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
    }

    /** 时长（毫秒）写成“x小时y分钟”，不足一分钟按秒 */
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return when {
            hours > 0 && minutes > 0 -> "${hours}小时${minutes}分钟"
            hours > 0 -> "${hours}小时"
            minutes > 0 -> "${minutes}分钟"
            else -> "${seconds}秒"
        }
    }
}
