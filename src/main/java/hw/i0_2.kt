package hw

/** Small list helper: the first element of a list, or null when it is empty. */
object i0_2 {
    @JvmStatic
    fun <T> G2(list: List<T>?): T? = list?.firstOrNull()
}
