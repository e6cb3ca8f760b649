package utils

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * 签到日历的日期标签：服务器给的 yyyy-MM-dd 显示为 MM.dd；空或不合格式时原样显示。
 */
object DateFormatUtils {
    private val labelFormat = DateTimeFormatter.ofPattern("MM.dd")

    @JvmStatic
    fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            LocalDate.parse(date.take(10)).format(labelFormat)
        } catch (e: Exception) {
            date
        }
    }
}
