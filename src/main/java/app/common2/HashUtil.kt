package app.common2

import app.common.SignUtils

/**
 * 签名用的摘要（MD5）
 */
object HashUtil {
    @JvmStatic
    fun hash(text: String?): String = SignUtils.md5(text)
}
