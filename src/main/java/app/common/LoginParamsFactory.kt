package app.common

import android.content.Context
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * 请求的公共参数（同 [PublicParamsUtils]）；每次返回新的可修改 Map
 */
class LoginParamsFactory {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun buildParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)

        @JvmStatic
        @JvmOverloads
        fun createParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)

        @JvmStatic
        @JvmOverloads
        fun getCommonParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)

        @JvmStatic
        @JvmOverloads
        fun getPublicParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)

        @JvmStatic
        @JvmOverloads
        fun getParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)

        @JvmStatic
        @JvmOverloads
        fun buildCommonParams(context: Context? = BaseApplication.baseApplication): MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(context)
    }
}
