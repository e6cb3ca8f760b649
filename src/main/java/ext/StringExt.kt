package ext

/** The text as an Int, or [default] when it is null or not a number. */
fun String?.toIntOrDefault(default: Int): Int = this?.trim()?.toIntOrNull() ?: default
