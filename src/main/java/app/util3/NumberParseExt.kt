package app.util3

/**
 * 字符串转数字，转不了时取默认值
 */
fun CharSequence?.parseIntOrDefault(defaultValue: Int): Int = TextFormatter.parseIntOrDefault(this?.toString(), defaultValue)

fun CharSequence?.parseLongOrDefault(defaultValue: Long): Long = TextFormatter.parseLongOrDefault(this?.toString(), defaultValue)

fun CharSequence?.toLongOrDefault(defaultValue: Long): Long = TextFormatter.parseLongOrDefault(this?.toString(), defaultValue)
