package app.loadmore

import java.util.regex.Pattern

/**
 * 按字面分隔符切分字符串；limit 同 String.split（0 去掉末尾的空串）
 */
object TextSplitter {

    @JvmStatic
    fun split(separator: String, text: CharSequence, limit: Int): List<String> =
        Pattern.compile(Pattern.quote(separator)).split(text, limit).toList()
}
