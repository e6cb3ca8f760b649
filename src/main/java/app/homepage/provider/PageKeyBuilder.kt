package app.homepage.provider

import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

/**
 * The statistics key of a home-feed block: the block's statisticsType followed by the action
 * suffix ("_更多", "_进入应用详情"...). The key is appended to the given builder, which lets callers
 * build it inside buildString { }, and returned as a string. A block without a statisticsType
 * gives the suffix alone.
 */
object PageKeyBuilder {

    @JvmStatic
    fun build(item: HomeMultipleTypeModel?, builder: StringBuilder, suffix: String?): String {
        builder.append(item?.statisticsType ?: "").append(suffix ?: "")
        return builder.toString()
    }

    @JvmStatic
    fun buildKey(item: HomeMultipleTypeModel?, builder: StringBuilder, suffix: String?): String =
        build(item, builder, suffix)

    @JvmStatic
    fun buildPageKey(item: HomeMultipleTypeModel?, builder: StringBuilder, suffix: String?): String =
        build(item, builder, suffix)
}
