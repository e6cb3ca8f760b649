package hw

/** Small list helper: a copy of the list. */
object d0_2 {
    @JvmStatic
    fun <T> m0(list: Iterable<T>): List<T> = list.toList()
}
