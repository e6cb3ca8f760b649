package app.header

/**
 * 只含一个请求头的 Map（如视频地址的 Referer）
 */
object HeaderMaps {

    @JvmStatic
    fun of(name: String?, value: String?): MutableMap<String?, String?> = hashMapOf(name to value)

    @JvmStatic
    fun create(name: String?, value: String?): MutableMap<String?, String?> = of(name, value)

    @JvmStatic
    fun headerOf(name: String?, value: String?): MutableMap<String?, String?> = of(name, value)

    @JvmStatic
    fun singleHeader(name: String?, value: String?): MutableMap<String?, String?> = of(name, value)
}
