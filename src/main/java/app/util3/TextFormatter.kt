/*
 * Provides static helpers for lenient number and boolean parsing, HTML-to-Spanned conversion,
 * bitmap and PNG byte conversion, random codes and strings, and reading a posting threshold level
 * from stored JSON. The parsing helpers do not throw on text they cannot parse: null, blank or
 * unparsable input returns the caller's default. The lower half holds alias methods that only
 * forward to these helpers, and stringUtils returns the object itself for callers that reach the
 * helpers through it.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html
import android.text.Spanned
import app.common2.GsonUtils
import com.torvenix.pellanix.download.bean.PostingThresholdEntity
import app.common.MmkvStore
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.Random

/**
 * Text parsing, formatting and random value helpers.
 */
object TextFormatter {

    @JvmStatic
    val randomBmCode: String
        get() {
            // Produces "bm" followed by six SecureRandom digits, such as bm048213; the range 0..5
            // is inclusive, so exactly six digits are added. randomPassword1 uses the same format.
            val result = StringBuffer("bm")
            val random: Random = SecureRandom()
            for (i in 0..5) {
                result.append(random.nextInt(10))
            }
            return result.toString()
        }

    @JvmStatic
    fun parseIntOrDefault(strNumber: String?, defaultValue: Int): Int {
        if (strNumber != null) {
            // The trimmed copy is used only to detect blank input; parsing uses the original
            // string. If integer parsing fails, the text is parsed as a decimal and truncated
            // toward zero ("12.9" gives 12, "-3.7" gives -3), and values outside the Int range
            // clamp, so "1e12" gives Int.MAX_VALUE.
            val i = strNumber.trim { it <= ' ' }
            if ("" == i) {
                return defaultValue
            }
            try {
                return strNumber.toInt()
            } catch (e: NumberFormatException) {
                try {
                    val dou = strNumber.toDouble()
                    return dou.toInt()
                } catch (e1: NumberFormatException) {
                }
            }
        }
        return defaultValue
    }

    @JvmStatic
    fun parseLongOrDefault(strNumber: String?, defaultValue: Long): Long {
        if (strNumber != null) {
            // Uses the same two steps as parseIntOrDefault at Long width, so "9.99" gives 9 and
            // text that is not a number gives defaultValue.
            val i = strNumber.trim { it <= ' ' }
            if ("" == i) {
                return defaultValue
            }
            try {
                return strNumber.toLong()
            } catch (e: NumberFormatException) {
                try {
                    val dou = strNumber.toDouble()
                    return dou.toLong()
                } catch (e1: NumberFormatException) {
                }
            }
        }
        return defaultValue
    }

    fun bitmapToPngBytes(bm: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the encoder ignores the quality value 100.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun bytesToBitmap(b: ByteArray): Bitmap? {
        // An empty array returns null without decoding, and BitmapFactory also returns null for
        // bytes it cannot decode.
        return if (b.isNotEmpty()) {
            BitmapFactory.decodeByteArray(b, 0, b.size)
        } else null
    }

    fun getPostingThresholdLevel(): Int {
        // Missing stored JSON gives a null entity from Gson, which leaves the level at 1.
        val postingThresholdData = MmkvStore.getString("release_post_threshold")
        val postingThresholdEntity = GsonUtils.getGson().fromJson(postingThresholdData, PostingThresholdEntity::class.java)
        var postingThresholdLevel = 1
        if (postingThresholdEntity != null) {
            val thresholdCodes = postingThresholdEntity.thresholdCodes
            if (thresholdCodes.isNullOrEmpty()) {
                postingThresholdLevel = 1
            } else {
                // Null or empty codes, or phone alone, give level 1; realname alone gives 2; phone
                // and realname together give 3.
                val isHasPhone = postingThresholdEntity.thresholdCodes?.contains("phone") ?: false
                postingThresholdLevel = 1
                val isHasRealName = postingThresholdEntity.thresholdCodes?.contains("realname") ?: false
                if (isHasRealName) {
                    postingThresholdLevel = 2
                }
                val isHasPhone1 = postingThresholdEntity.thresholdCodes?.contains("phone") ?: false
                if (isHasPhone1) {
                    val isHasRealName1 = postingThresholdEntity.thresholdCodes?.contains("realname") ?: false
                    if (isHasRealName1) {
                        postingThresholdLevel = 3
                    }
                }
            }
        }
        return postingThresholdLevel
    }

    fun fromHtml(text: String?): Spanned? {
        if (!text.isNullOrEmpty()) {
            // API 24 and later use the legacy flag explicitly; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                return Html.fromHtml(text)
            }
        }
        return null
    }

    fun randomAlphanumeric(length: Int): String {
        // The alphabet has 62 characters and each position is drawn independently, so length 8
        // gives one of 62^8 strings; length 0 gives an empty string, and a negative length throws
        // when the StringBuilder is created.
        val alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
        val sb = StringBuilder(length)
        val random = SecureRandom()
        for (i in 0 until length) {
            sb.append(alphabet[random.nextInt(alphabet.size)])
        }
        return sb.toString()
    }

    fun randomPassword(): String = randomPassword1()

    fun randomIntInRange(minNum: Int, maxNum: Int): String {
        val random = Random()
        // Both bounds are inclusive: min 3 and max 5 give nextInt(3), which is 0 to 2, plus 3, so
        // 3 to 5. If maxNum is less than minNum, nextInt throws.
        val result = random.nextInt(maxNum - minNum + 1) + minNum
        return result.toString()
    }

    /**
     * Java callers see this method as getRandomPassword1.
     */
    @JvmName("getRandomPassword1")
    fun randomPassword1(): String {
        val result = StringBuffer("bm")
        val random: Random = SecureRandom()
        for (i in 0..5) {
            result.append(random.nextInt(10))
        }
        return result.toString()
    }

    fun parseBooleanOrDefault(strBool: String?, defaultValue: Boolean): Boolean {
        if (strBool != null) {
            val i = strBool.trim { it <= ' ' }
            if ("" == i) {
                return defaultValue
            }
            // Only "true" in any letter case gives true; any other non-blank text gives false, not
            // defaultValue.
            return i.toBoolean()
        }
        return defaultValue
    }

    /**
     * Widens an Int default so that callers can pass a literal such as 0.
     */
    fun parseDoubleOrDefault(strDouble: String?, defaultValue: Int): Double = parseDoubleOrDefault(strDouble, defaultValue.toDouble())

    fun parseDoubleOrDefault(strDouble: String?, defaultValue: Double): Double {
        if (strDouble != null) {
            val i = strDouble.trim { it <= ' ' }
            if ("" == i) {
                return defaultValue
            }
            try {
                return strDouble.toDouble()
            } catch (e: NumberFormatException) {
            }
        }
        return defaultValue
    }

    fun parseFloatOrDefault(strFloat: String?, defaultValue: Float): Float {
        if (strFloat != null) {
            val i = strFloat.trim { it <= ' ' }
            if ("" == i) {
                return defaultValue
            }
            try {
                // Unlike the Int and Long parsers, the Double and Float parsers have no second
                // attempt: unparsable text returns defaultValue directly.
                return strFloat.toFloat()
            } catch (e: NumberFormatException) {
            }
        }
        return defaultValue
    }

    // ---- 调用方使用的其它名字 ----

    /** TextFormatter.stringUtils.format(...) */
    @JvmStatic
    val stringUtils: TextFormatter
        get() = this

    /** HTML 文本转为可显示的 Spanned；空文本为空串 */
    private fun html(text: CharSequence?): Spanned = fromHtml(text?.toString()) ?: android.text.SpannedString("")

    /**
     * This method and the eight similar ones below all go through html, so a null or empty text
     * gives an empty SpannedString rather than null.
     */
    @JvmStatic
    fun format(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun formatText(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun toSpanned(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun formatHtml(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun toHtmlText(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun toDisplayText(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun normalizeText(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun toStyledText(text: CharSequence?): Spanned = html(text)

    @JvmStatic
    fun formatContent(text: CharSequence?): Spanned = html(text)

    /**
     * The Any? aliases parse the value's toString(), so an Int 5 gives 5 and null gives the
     * default.
     */
    @JvmStatic
    fun parseInt(text: Any?, defaultValue: Int): Int = parseIntOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun parseIntOr(text: Any?, defaultValue: Int): Int = parseIntOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun toIntOrDefault(text: Any?, defaultValue: Int): Int = parseIntOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun parseLong(text: Any?, defaultValue: Long): Long = parseLongOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun parseLongOr(text: Any?, defaultValue: Long): Long = parseLongOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun toLongOrDefault(text: Any?, defaultValue: Long): Long = parseLongOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun parseDouble(text: Any?, defaultValue: Double): Double = parseDoubleOrDefault(text?.toString(), defaultValue)

    @JvmStatic
    fun parseDoubleOr(text: Any?, defaultValue: Double): Double = parseDoubleOrDefault(text?.toString(), defaultValue)

    /** 随机字母数字串 */
    @JvmStatic
    fun randomString(length: Int): String = randomAlphanumeric(length)

    /**
     * Produces the same random alphanumeric string as randomString; the name does not change the
     * output.
     */
    @JvmStatic
    fun serialPrefix(length: Int): String = randomAlphanumeric(length)

    @JvmStatic
    fun generatePassword(): String = randomPassword1()

    /** 发帖门槛：1 需绑定手机，2 需实名，3 两者都要 */
    @JvmStatic
    fun verifyType(): Int = getPostingThresholdLevel()

    /**
     * This and the other threshold aliases return getPostingThresholdLevel unchanged.
     */
    @JvmStatic
    fun getPostCheckType(): Int = getPostingThresholdLevel()

    @JvmStatic
    fun sendType(): Int = getPostingThresholdLevel()
}
