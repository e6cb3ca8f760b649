/*
 * Carries one page of list data with a type code from the companion constants and an optional
 * message.
 */
package data.repo

data class PagingResult<T>(
    var type: Int,
    val data: List<T>? = null,
    var msg: String? = null
) {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_FIRST = 1
        const val TYPE_NEXT = 2
        const val TYPE_REFRESH = 3
        const val TYPE_LOAD_MORE = 4
        const val TYPE_ERROR = 5
    }
}
