package util

/** The text as an Int, or [default] when it is null or not a number. */
fun String?.int0(default: Int = 0): Int = this?.trim()?.toIntOrNull() ?: default

/** The text as a Long, or [default] when it is null or not a number. */
fun String?.long0(default: Long = 0L): Long = this?.trim()?.toLongOrNull() ?: default
