/*
 * Reads and writes boolean user settings in the pref_setting shared preferences file, through
 * getter and setter pairs that share readBoolean and writeBoolean. Each getter supplies its own
 * default for an absent key: true for push, message display and app Wi-Fi download, and false for
 * billing and download-over-Wi-Fi-only.
 */
package app.util3

import android.content.Context
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlin.jvm.JvmStatic

object SettingsPrefs {

    const val PREF_FILE = "pref_setting"
    /**
     * This key is distinct from KEY_APP_DOWNLOAD_WIFI, so the two flags are stored and read
     * separately.
     */
    const val KEY_DOWNLOAD_WIFI_ONLY = "download_iswifi"
    const val KEY_APP_DOWNLOAD_WIFI = "bm_app_download_wifi"
    const val KEY_PUSH_SWITCH = "bm_app_push_switch"
    const val KEY_BILL_SWITCH = "bm_app_bill_switch"
    const val KEY_MESSAGE_DISPLAY_SWITCH = "bm_message_display_switch"

    fun isAppDownloadWifiOn(context: Context): Boolean {
        return readBoolean(context, PREF_FILE, KEY_APP_DOWNLOAD_WIFI, true)
    }

    fun setAppDownloadWifi(context: Context, on: Boolean) {
        writeBoolean(context, PREF_FILE, KEY_APP_DOWNLOAD_WIFI, on)
    }

    @JvmStatic
    fun isPushEnabled(context: Context): Boolean {
        return readBoolean(context, PREF_FILE, KEY_PUSH_SWITCH, true)
    }

    @JvmStatic
    fun setPushEnabled(context: Context, on: Boolean) {
        writeBoolean(context, PREF_FILE, KEY_PUSH_SWITCH, on)
    }

    @JvmStatic
    fun isBillSwitchOn(context: Context): Boolean {
        return readBoolean(context, PREF_FILE, KEY_BILL_SWITCH, false)
    }

    @JvmStatic
    fun setBillSwitchOn(context: Context, on: Boolean) {
        writeBoolean(context, PREF_FILE, KEY_BILL_SWITCH, on)
    }

    @JvmStatic
    fun isMessageDisplayOn(context: Context): Boolean {
        return readBoolean(context, PREF_FILE, KEY_MESSAGE_DISPLAY_SWITCH, true)
    }

    @JvmStatic
    fun setMessageDisplayOn(context: Context, on: Boolean) {
        writeBoolean(context, PREF_FILE, KEY_MESSAGE_DISPLAY_SWITCH, on)
    }

    /**
     * Reads the download-over-Wi-Fi-only flag using the application context.
     */
    @JvmStatic
    fun isDownloadWifiOnlyDefault(): Boolean {
        // Uses the same key and default as isDownloadWifiOnly, but the context comes from
        // BaseApplication.appInstance instead of from a caller.
        return readBoolean(BaseApplication.appInstance, PREF_FILE, KEY_DOWNLOAD_WIFI_ONLY, false)
    }

    @JvmStatic
    fun preload() {
        // no-op
    }

    @JvmStatic
    fun isDownloadWifiOnly(context: Context): Boolean {
        return readBoolean(context, PREF_FILE, KEY_DOWNLOAD_WIFI_ONLY, false)
    }

    @JvmStatic
    fun setDownloadWifiOnly(context: Context, onlyWifi: Boolean) {
        writeBoolean(context, PREF_FILE, KEY_DOWNLOAD_WIFI_ONLY, onlyWifi)
    }

    fun readBoolean(context: Context, name: String?, key: String?, default: Boolean): Boolean {
        // Looks up the preferences file on every call, and a missing key returns default.
        val boolean = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            .getBoolean(key, default)
        return boolean
    }

    fun writeBoolean(context: Context, name: String?, key: String?, value: Boolean) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        // commit writes synchronously on the calling thread, unlike apply, and its success flag is
        // not used here.
        editor.commit()
    }
}
