package mz

import oz.c_2
import org.threeten.bp.LocalDateTime

/**
 * 日期时间：交给 threetenbp 的 LocalDateTime
 */
class i(val dateTime: LocalDateTime) {

    companion object {
        /** 按格式解析文本 */
        @JvmStatic
        fun Z1(text: CharSequence?, formatter: c_2): i = i(LocalDateTime.parse(text, formatter.formatter))

        /** 当前时间 */
        @JvmStatic
        fun M1(): i = i(LocalDateTime.now())
    }

    /** 按格式输出 */
    fun C(formatter: c_2): String = dateTime.format(formatter.formatter)

    /** 早于 */
    fun b0(other: i?): Boolean = dateTime.isBefore(other!!.dateTime)

    /** 晚于 */
    fun O(other: i?): Boolean = dateTime.isAfter(other!!.dateTime)

    /** 减去天数 */
    fun w1(days: Long): i = i(dateTime.minusDays(days))

    /** 同一时刻 */
    fun e0(other: i): Boolean = dateTime.isEqual(other.dateTime)

    override fun toString(): String = dateTime.toString()
}
