/*
 * Converts amounts between cents held as Long and yuan strings. Cents are divided by 100.0 and
 * formatted with DecimalFormat, while yuanToCents parses a decimal string back into cents. A null
 * input gives a fixed zero string instead of failing.
 */
package app.common

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

object MoneyFormat {

    private const val TWO_DECIMAL_ZERO = "0.00"
    private const val ONE_DECIMAL_ZERO = "0.0"

    fun centsToYuanTwoDecimals(cents: Long?): String {
        // For example, 12345 gives 123.45 and 5 gives 0.05; the separator follows the default
        // locale's DecimalFormat symbols.
        return if (cents == null) TWO_DECIMAL_ZERO else formatTwoDecimals(cents / 100.0)
    }

    /** An amount in cents as yuan with two decimals (700 gives "7.00"); null gives "0.00". */
    fun format(cents: Number?): String = centsToYuanTwoDecimals(cents?.toLong())

    /** An amount in cents as yuan with two decimals; null gives "0.00". */
    fun formatAmount(cents: Number?): String = format(cents)

    /** A price in cents as whole yuan (rounded down). */
    fun formatPrice(cents: Number?): String = centsToYuanFloor(cents?.toLong() ?: 0L)

    /** An amount in cents as yuan with two decimals. */
    fun roundYuanFormatBiMul(cents: Number?): String = format(cents)

    fun centsToYuanOneDecimal(cents: Long?): String {
        return if (cents == null) ONE_DECIMAL_ZERO else formatOneDecimal(cents / 100.0)
    }

    /**
     * Null gives 0.00, but any other value gives a whole number: 799 gives 7 and -150 gives -2,
     * because floor rounds toward negative infinity. formatPrice turns null into 0 first, so it
     * returns 0.
     */
    fun centsToYuanFloor(cents: Long?): String {
        return if (cents == null) TWO_DECIMAL_ZERO else formatFloorInteger(cents / 100.0)
    }

    /** 将元字符串转换为分，小数部分只取前两位 */
    fun yuanToCents(text: String): Long {
        // For example, 12.3 gives 1230, 12.345 gives 1234 because digits past the second are
        // dropped, and both 12 and 12. give 1200. The integer part must parse as a Long, so text
        // such as .5 or 1,000 throws NumberFormatException.
        if (text.isBlank()) return 0L
        val parts = text.split(DOT_REGEX.toRegex())
        val yuan = parts[0].toLong()
        val fenText = parts.getOrElse(1) { "00" }.ifEmpty { "00" }
        val normalized = if (fenText.length == 1) {
            "${fenText}0"
        } else {
            fenText.substring(0, 2)
        }
        val fen = normalized.toLong()
        return yuan * 100 + fen
    }

    fun formatTwoDecimalsDown(value: Double): String {
        // BigDecimal(Double) keeps the exact binary value, so 0.29 becomes 0.28 once it is cut
        // down to two places.
        return BigDecimal(value).setScale(2, RoundingMode.DOWN).toString()
    }

    private fun formatTwoDecimals(value: Double): String {
        return DecimalFormat(TWO_DECIMAL_ZERO).format(value)
    }

    private fun formatOneDecimal(value: Double): String {
        return DecimalFormat(ONE_DECIMAL_ZERO).format(value)
    }

    private fun formatFloorInteger(value: Double): String {
        return DecimalFormat("0").format(floor(value))
    }

    fun formatWithPattern(value: Double, pattern: String?): String {
        return DecimalFormat(pattern).format(value)
    }

    /**
     * As a member extension, this shadows the standard isBlank inside yuanToCents. It treats empty
     * or all-whitespace text as blank.
     */
    private fun String.isBlank(): Boolean {
        if (this.isEmpty()) return true
        return all { char -> Character.isWhitespace(char) }
    }

    private const val DOT_REGEX = "\\."
}
