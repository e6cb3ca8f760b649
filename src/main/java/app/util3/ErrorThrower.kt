/*
 * fail throws IllegalArgumentException whose message is format filled in with args by
 * String.format, or an empty message when format is null.
 */
package app.util3

object ErrorThrower {
    
    @JvmStatic
    fun fail(format: String?, vararg args: Any?) {
        val message: String
        message = format?.let { String.format(it, *args) } ?: ""
        throw IllegalArgumentException(message)
    }
}
