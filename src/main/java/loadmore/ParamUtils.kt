package loadmore

/**
 * Helpers for the request parameter maps the list pages build (e.g. reading back which page a
 * request asked for).
 */
object ParamUtils {

    /** True when the map holds [key] and its value, as text, equals [value]. */
    @JvmStatic
    fun isParamEqual(map: Map<String, *>?, key: String, value: String?): Boolean =
        map?.get(key)?.toString() == value
}
