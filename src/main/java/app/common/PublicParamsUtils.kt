/*
 * Builds the request parameter maps the app sends with its calls. Every builder adds the same
 * fixed platform, product, terminal and channel fields. Some builders also add a time, token and
 * userId, compute a sign from those fields, and record the time in lastTimestamp. Another builder
 * gathers device identifiers without signing them. Most public names are aliases that route to
 * publicStringMap and from there to buildUserParams, so each call gives a fresh map with a new
 * timestamp and sign. The Any-typed variants copy that map, and the overloads that take an
 * explicit user go through buildSignedParams.
 */
package app.common

import android.content.Context
import app.common2.DeviceIdUtil
import app.common2.DeviceTypeChecker
import app.loadmore.TextSplitter
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.EnvironmentToJson

/**
 * All members live in the companion object, so nothing here depends on an instance.
 */
class PublicParamsUtils {
    companion object{
        /**
         * Holds the time, in seconds, of the most recent build by buildSignedParams or
         * buildUserParams. Read right after a build, it equals the "time" value that was signed.
         * Any later build overwrites it.
         */
        var lastTimestamp = 0L
        // ====================================================================================
        // 通用参数构建
        // ====================================================================================

        /**
         * 构建带签名的参数
         *
         * @param params 格式 "key=value" 的参数数组
         */
        fun buildSignedParams(context: Context?, userCache: SystemUserCache, vararg params: String): MutableMap<String, String> {
            // A HashMap keeps no insertion order, unlike the LinkedHashMap in buildUserParams.
            val map = HashMap<String, String>()
            // Each item is split on "=". When the split gives at least two pieces, the first is
            // used as the key and the second as the value. Items that give fewer pieces are
            // dropped.
            params.forEach { item ->
                val kv = TextSplitter.split("=", item, 0).toTypedArray()
                // A caller pair named time, token or userId is overwritten below, because those
                // keys are written after the parsing.
                if (kv.size > 1) map[kv[0]] = kv[1]
            }
            // The time is truncated to whole seconds. For example, 1234567890123 ms becomes
            // 1234567890.
            lastTimestamp = System.currentTimeMillis() / 1000
            map["time"] = lastTimestamp.toString()
            map["token"] = userCache.token ?: ""
            map["userId"] = userCache.userId.toString()
            // The sign covers the caller's pairs plus time, token and userId. platformId,
            // productId, terminal and statisticsNo are added afterwards, so they are not part of
            // the signed input.
            val sign = SignUtils.getSrcSign(map as Map<String, String>)
            map["sign"] = sign
            // These four fixed fields appear in every builder except buildImParams, which uses its
            // own key names.
            map["platformId"] = "1"
            map["productId"] = "4"
            map["terminal"] = "android"
            map["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            return map
        }

        /**
         * 构建当前用户的公共参数
         */
        fun buildUserParams(context: Context?): MutableMap<String, String> {
            // Insertion order here is time, token, userId, sign, then the fixed fields.
            val map = LinkedHashMap<String, String>()
            lastTimestamp = System.currentTimeMillis() / 1000
            map["time"] = lastTimestamp.toString()
            // With no cached user, the token is sent as an empty string.
            map["token"] = SystemUserCache.current()?.token ?: ""
            map["userId"] = SystemUserCache.current()?.userId.toString()
            // Here only time, token and userId feed the sign.
            val sign = SignUtils.getSrcSign(map as Map<String, String>)
            map["sign"] = sign
            map["platformId"] = "1"
            map["productId"] = "4"
            map["terminal"] = "android"
            map["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            return map
        }

        /**
         * 构建设备信息参数
         */
        fun buildDeviceParams(context: Context?): MutableMap<String, String> {
            // These are device fields only. There is no time, token or sign, and lastTimestamp is
            // left unchanged.
            val map: MutableMap<String, String> = HashMap()
            map["platformId"] = "1"
            map["productId"] = "4"
            map["terminal"] = "android"
            map["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            map["deviceCode"] = DeviceIdUtil.getAndroidId(context)
            // deviceType is "0" when the checker reports true and "1" otherwise.
            map["deviceType"] = if (DeviceTypeChecker.Holder.getInstance().check(context, null)) "0" else "1"
            map["macAddress"] = SystemUtil.getMacAddress(context)
            map["imei"] = SystemUtil.getImei(context)
            map["oaid"] = SystemUtil.getOaid()
            map["vaid"] = SystemUtil.getVaid()
            map["aaid"] = SystemUtil.getAaid()
            // If readBootId throws, neither key is set. If only readDeviceUniqueId throws, bootId
            // is kept and drmIdWide is missing.
            runCatching {
                map["bootId"] = EnvironmentToJson.readBootId()
                map["drmIdWide"] = EnvironmentToJson.readDeviceUniqueId()
            }
            map["userAgent"] = SystemUtil.getUserAgent()
            // Falls back to an empty string when context is null. versionNo below does the same.
            map["innerDeviceCod"] = context?.let { SystemUtil.getDeviceId(it) } ?: ""
            map["deviceModel"] = SystemUtil.getModel()
            map["systemVersion"] = SystemUtil.getOsVersion()
            map["versionNo"] = context?.let { ChannelUtils.getVersionCode(it).toString() } ?: ""
            return map
        }

        /**
         * 构建通用基础参数 Map（返回 MutableMap<String, Any>）
         */
        fun buildBaseParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> {
            // Contains only the four fixed fields, with no user or sign. The Any value type lets
            // callers add non-string entries.
            val hashMap = HashMap<String, Any>()
            hashMap["platformId"] = "1"
            hashMap["productId"] = "4"
            hashMap["terminal"] = "android"
            hashMap["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            return hashMap
        }

        /**
         * 构建通用基础参数 Map（返回 MutableMap<String, String>）
         */
        fun buildCommonParams(context: Context?): MutableMap<String, String> {
            // Holds the same four fields as buildBaseParams, but typed for String values.
            val param = HashMap<String, String>()
            param["platformId"] = "1"
            param["productId"] = "4"
            param["terminal"] = "android"
            param["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            return param
        }

        /**
         * 构建含 imei、token 的参数
         */
        fun buildImParams(context: Context?): HashMap<String, String> {
            // Uses snake_case keys (platform_id, statistics_no), unlike the camelCase keys
            // elsewhere, and adds no time or sign.
            val param = HashMap<String, String>()
            param["imei"] = SystemUtil.getImei(context)
            param["token"] = SystemUserCache.current()?.token ?: ""
            param["platform_id"] = "1"
            param["statistics_no"] = ChannelUtils.getChannelCodeFinal(context)
            return param
        }
    
        // ====================================================================================
        // 调用方使用的各个名字：都是公共参数（基础参数 + 当前用户 time/token/userId 及签名）
        // ====================================================================================

        /** 公共参数，值均为字符串 */
        private fun publicStringMap(context: Context?): MutableMap<String, String> =
            buildUserParams(context ?: BaseApplication.baseApplication)

        /** 公共参数，值可放任意类型 */
        private fun publicAnyMap(context: Context?): MutableMap<String, Any> =
            HashMap<String, Any>(publicStringMap(context))

        /**
         * JvmStatic and JvmOverloads let Java call this as a static method with or without a
         * Context. A missing or null context falls back to the application. Each call signs a
         * fresh map.
         */
        @JvmStatic
        @JvmOverloads
        fun getPublicParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * Same result as getPublicParams. Only the name differs.
         */
        @JvmStatic
        @JvmOverloads
        fun buildParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getRequestParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun createParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getCommonParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getBaseParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * This form takes a context only. The two-argument overload below picks buildSignedParams
         * when a user is supplied.
         */
        @JvmStatic
        @JvmOverloads
        fun requestParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /** The same parameters for a given user: token/userId come from that user, or from the current user when null. */
        @JvmStatic
        fun requestParams(context: Context?, user: SystemUserCache?): MutableMap<String, String> =
            if (user != null) buildSignedParams(context ?: BaseApplication.baseApplication, user) else publicStringMap(context)

        /**
         * Routes to publicStringMap like the names above, so it carries the current user's time,
         * token, userId and sign.
         */
        @JvmStatic
        @JvmOverloads
        fun buildRequestParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun signedParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun baseParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getNewPublicParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun buildLoginParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun buildTokenParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * Produces exactly what getPublicParams produces. Its sign comes from buildUserParams, as
         * with every alias here.
         */
        @JvmStatic
        @JvmOverloads
        fun getSignedParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getBasicParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getCommonStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getParamsWithExtra(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicParamsString(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun buildStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getRequestParamsString(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicParamsMap(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun publicStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun publicParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun getStringRequestParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * Adds nothing beyond the other aliases: it gives the same signed public map.
         */
        @JvmStatic
        @JvmOverloads
        fun getSecureParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun commonParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun userParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun commonStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * Despite the name, it returns the same signed public map as the other aliases.
         */
        @JvmStatic
        @JvmOverloads
        fun webDiskParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        @JvmStatic
        @JvmOverloads
        fun buildBaseStringParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> = publicStringMap(context)

        /**
         * From here on, the aliases return publicAnyMap. That is a new HashMap copied from a
         * freshly signed string map, so values of any type can be added without touching another
         * caller's map.
         */
        @JvmStatic
        @JvmOverloads
        fun buildParamsAny(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicParamsObject(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicObjectParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        @JvmStatic
        @JvmOverloads
        fun getObjectParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        @JvmStatic
        @JvmOverloads
        fun getRequestParamsAny(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        @JvmStatic
        @JvmOverloads
        fun publicObjectParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        /**
         * Last Any-typed alias. Like the others, it rebuilds and re-signs on every call, and it
         * updates lastTimestamp each time.
         */
        @JvmStatic
        @JvmOverloads
        fun getParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, Any> = publicAnyMap(context)

        /** 以给定用户签名的公共参数 */
        @JvmStatic
        fun getUserParams(context: Context?, userCache: SystemUserCache): MutableMap<String, String> =
            buildSignedParams(context, userCache)
    }
}
