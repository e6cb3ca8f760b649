package app.json

import java.lang.reflect.Type

/**
 * 按类型解析 JSON；解析失败时为 null
 */
object JsonHelper {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = JsonUtils.fromJsonType(json, type)
}
