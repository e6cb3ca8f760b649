package com.torvenix.pellanix.sandbox.utils

import java.security.SecureRandom

/**
 * 随机字符串（请求标识等）
 */
object RandomCode {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun getRandomString(length: Int): String {
        if (length <= 0) return ""
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
