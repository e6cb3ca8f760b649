package app.common

import app.env.AppEnv
import java.security.MessageDigest

/**
 * 请求签名与摘要：参数按键名排序拼成 key=value&... ，加上密钥后取 MD5
 */
object SignUtils {

    /** 32 位小写 MD5 */
    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        val sb = StringBuilder()
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    @JvmStatic
    fun MD5(text: String?): String = md5(text)

    @JvmStatic
    fun hash(text: String?): String = md5(text)

    @JvmStatic
    fun encrypt(text: String?): String = md5(text)

    /** 对参数签名：排序拼接后加 ACCESS_SECRET 取 MD5；已有的 sign 不参与 */
    @JvmStatic
    fun getSign(params: Map<String, Any?>?): String {
        val sb = StringBuilder()
        params?.keys?.filter { it != "sign" }?.sorted()?.forEach { key ->
            val value = params[key] ?: return@forEach
            sb.append(key).append('=').append(value.toString()).append('&')
        }
        sb.append(AppEnv.get("ACCESS_SECRET") ?: "")
        return md5(sb.toString())
    }

    @JvmStatic
    fun getSrcSign(params: Map<String, String>?): String = getSign(params)

    @JvmStatic
    fun signParams(params: Map<String, Any?>?): String = getSign(params)
}
