package app.util3

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.env.AppEnv

/**
 * 配置项读取与数字解析的小工具
 */
object ConfigUtils {

    /** 当前环境的配置值（如 ACCESS_ID） */
    @JvmStatic
    fun get(key: String): String? = AppEnv.get(key)

    @JvmStatic
    fun toInt(text: String?, defaultValue: Int): Int = TextFormatter.parseIntOrDefault(text, defaultValue)

    @JvmStatic
    fun parseInt(text: String?, defaultValue: Int): Int = toInt(text, defaultValue)

    @JvmStatic
    fun parseNumber(text: String?, defaultValue: Int): Int = toInt(text, defaultValue)

    @JvmStatic
    fun toViewId(text: String?, defaultValue: Int): Int = toInt(text, defaultValue)

    @JvmStatic
    fun toLong(text: String?, defaultValue: Long): Long = TextFormatter.parseLongOrDefault(text, defaultValue)

    @JvmStatic
    fun parseLong(text: String?, defaultValue: Long): Long = toLong(text, defaultValue)

    @JvmStatic
    fun parseGameId(text: String?, defaultValue: Long): Long = toLong(text, defaultValue)

    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** 消息数是否显示为数字（否则只显示红点） */
    @JvmStatic
    fun isShowMsgCount(context: Context): Boolean = SettingsPrefs.isMessageDisplayOn(context)

    /** 是否隐藏“我的账单” */
    @JvmStatic
    fun isHideBill(context: Context): Boolean = SettingsPrefs.isBillSwitchOn(context)
}
