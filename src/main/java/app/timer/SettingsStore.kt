package app.timer

import app.common.SharedPrefsHelper

/**
 * 悬浮工具的简单文字设置（如不再提示），存于公共设置
 */
object SettingsStore {

    @JvmStatic
    fun getString(key: String?): String = SharedPrefsHelper.getStringOrEmpty(key)

    @JvmStatic
    fun putString(key: String?, value: String?) = SharedPrefsHelper.putCommonString(key, value)
}
