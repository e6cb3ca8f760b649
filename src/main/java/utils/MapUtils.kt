package utils

/**
 * 请求参数表的比较：参数值可能以数字或字符串放入，按字符串形式比较。
 */
object MapUtils {

    /** map 中 key 的值（按字符串形式）是否等于 value；没有该 key 时为 false */
    @JvmStatic
    fun valueEquals(map: Map<String, *>?, key: String, value: String?): Boolean =
        map != null && map.containsKey(key) && map[key]?.toString() == value

    @JvmStatic
    fun matchesEntry(map: Map<String, *>?, key: String, value: String?): Boolean = valueEquals(map, key, value)
}
