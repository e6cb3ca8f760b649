package app.json

import app.common2.GsonUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * JSON 与对象互转；解析失败时为 null
 */
object JsonUtils {

    @JvmStatic
    fun toJson(src: Any?): String = GsonUtils.gson.toJson(src)

    @JvmStatic
    fun toJsonWithNulls(src: Any?): String = GsonUtils.toJsonWithNulls(src)

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
        GsonUtils.gson.fromJson(json, cls)
    } catch (e: JsonSyntaxException) {
        null
    }

    @JvmStatic
    fun <T> fromJsonType(json: String?, type: Type): T? = try {
        GsonUtils.gson.fromJson<T>(json, type)
    } catch (e: JsonSyntaxException) {
        null
    }

    @JvmStatic
    fun <T> fromJsonType(json: String?, token: TypeToken<T>): T? = fromJsonType(json, token.type)
}
