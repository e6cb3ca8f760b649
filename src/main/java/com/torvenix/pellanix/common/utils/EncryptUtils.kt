package com.torvenix.pellanix.common.utils

import java.security.MessageDigest

/** MD5 digests as lowercase hex, and the MD5 sign of a parameter map. */
object EncryptUtils {

    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The same digest as md5, under the name the video pages use. */
    @JvmStatic
    fun encrypt(text: String?): String = md5(text)

    /** MD5 of the parameters sorted by key and joined as "k1=v1&k2=v2". */
    @JvmStatic
    fun getSign(params: Map<String, Any?>?): String =
        md5(params.orEmpty().toSortedMap().entries.joinToString("&") { "${it.key}=${it.value ?: ""}" })
}
