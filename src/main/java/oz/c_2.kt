package oz

import org.threeten.bp.format.DateTimeFormatter

/**
 * 日期格式：交给 threetenbp 的 DateTimeFormatter
 */
class c_2(val formatter: DateTimeFormatter) {

    companion object {
        /** 按模式创建格式 */
        @JvmStatic
        fun p(pattern: String): c_2 = c_2(DateTimeFormatter.ofPattern(pattern))
    }
}
