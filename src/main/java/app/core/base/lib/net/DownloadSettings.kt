package app.core.base.lib.net

import android.content.Context
import app.util3.NetworkUtils
import app.util3.SettingsPrefs

/**
 * 下载与播放前的网络判断
 */
object DownloadSettings {

    /** 调用方写作 DownloadSettings.instance / wifiState / Companion */
    @JvmField
    val instance: DownloadSettings = this

    @JvmField
    val wifiState: DownloadSettings = this

    @JvmField
    val Companion: DownloadSettings = this

    @JvmStatic
    fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isAvailable(): Boolean = NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isOffline(): Boolean = !NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isNetworkError(): Boolean = !NetworkUtils.isNetworkAvailable()

    @JvmStatic
    fun isWifi(): Boolean = NetworkUtils.isWifi()

    /** 是否设置了只在 wifi 下下载 */
    @JvmStatic
    fun isWifiOnly(context: Context): Boolean = SettingsPrefs.isDownloadWifiOnly(context)

    /** 可以自动播放视频：wifi 下 */
    @JvmStatic
    fun isMobilePlayAllowed(): Boolean = NetworkUtils.isWifi()
}
