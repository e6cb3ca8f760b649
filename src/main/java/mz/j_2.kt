package mz

import oz.c_2
import org.threeten.bp.LocalTime

/**
 * 时刻：交给 threetenbp 的 LocalTime
 */
class j_2(val time: LocalTime) {

    companion object {
        /** 按格式解析文本 */
        @JvmStatic
        fun d1(text: CharSequence?, formatter: c_2): j_2 = j_2(LocalTime.parse(text, formatter.formatter))

        /** 当前时刻 */
        @JvmStatic
        fun J0(): j_2 = j_2(LocalTime.now())
    }

    /** 早于 */
    fun z0(other: j_2?): Boolean = time.isBefore(other!!.time)

    override fun equals(other: Any?): Boolean = other is j_2 && time == other.time

    override fun hashCode(): Int = time.hashCode()

    override fun toString(): String = time.toString()
}
