package rx

/** The app's string helper: the first [length] characters of a text (all of it if shorter). */
object j0_2 {

    @JvmStatic
    fun X8(text: String, length: Int): String = text.take(length)
}
