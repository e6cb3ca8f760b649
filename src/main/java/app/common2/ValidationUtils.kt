package app.common2

import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * 文本校验与处理：手机号打码、用户名/密码规则、表情与中文检测
 */
object ValidationUtils {

    private val USERNAME = Pattern.compile("^[A-Za-z0-9_]{4,16}$")
    private val PASSWORD = Pattern.compile("^\\S{6,20}$")
    private val CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]")

    /** 手机号中间四位打码：138****8000；不足 7 位原样返回 */
    @JvmStatic
    fun maskMiddle(text: String?): String {
        val s = text ?: return ""
        if (s.length < 7) return s
        return s.substring(0, 3) + "****" + s.substring(s.length - 4)
    }

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun parseIntOrDefault(text: String?, defaultValue: Int): Int = text?.trim()?.toIntOrNull() ?: defaultValue

    @JvmStatic
    fun toInt(text: CharSequence?): Int = text?.toString()?.trim()?.toIntOrNull() ?: 0

    /** 去掉换行、回车与制表符 */
    @JvmStatic
    fun replaceLineBlanks(text: String?): String = (text ?: "").replace(Regex("[\\t\\r\\n]"), "")

    /** 去掉所有空白（按空白切分后拼接） */
    @JvmStatic
    fun stringTokenizer(text: String?): String {
        val tokenizer = StringTokenizer(text ?: "")
        val sb = StringBuilder()
        while (tokenizer.hasMoreTokens()) sb.append(tokenizer.nextToken())
        return sb.toString()
    }

    /** 用户名：4-16 位字母、数字或下划线 */
    @JvmStatic
    fun isValidUsername(text: String?): Boolean = text != null && USERNAME.matcher(text).matches()

    /** 密码：6-20 位非空白字符 */
    @JvmStatic
    fun isValidPassword(text: String?): Boolean = text != null && PASSWORD.matcher(text).matches()

    @JvmStatic
    fun containsChinese(text: String?): Boolean = text != null && CHINESE.matcher(text).find()

    /** 含表情等补充平面字符或符号时为 true */
    @JvmStatic
    fun containsEmoji(text: String?): Boolean {
        val s = text ?: return false
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            if (Character.isSupplementaryCodePoint(cp) || cp in 0x2600..0x27BF || cp in 0xFE00..0xFE0F) return true
            i += Character.charCount(cp)
        }
        return false
    }
}
