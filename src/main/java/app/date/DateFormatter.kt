package app.date

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * 日期格式
 */
object DateFormatter {

    @JvmStatic
    fun ofPattern(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())

    /** 时间戳（毫秒）格式化为 yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun getDateFormatter(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}
