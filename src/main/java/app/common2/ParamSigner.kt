package app.common2

import app.common.SignUtils

/**
 * 请求参数签名：参数按键名排序拼成 key=value&...，加上密钥取 MD5
 */
object ParamSigner {

    @JvmStatic
    fun createSign(params: Map<String, *>?, secret: String?, charset: String?): String {
        val sb = StringBuilder()
        params?.keys?.filter { it != "sign" }?.sorted()?.forEach { key ->
            val value = params[key] ?: return@forEach
            sb.append(key).append('=').append(value.toString()).append('&')
        }
        sb.append(secret ?: "")
        return SignUtils.md5(sb.toString())
    }
}
