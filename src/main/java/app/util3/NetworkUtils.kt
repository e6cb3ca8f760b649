package app.util3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import app.common.ImageLoader
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * 网络状态工具；也收着几处按网络/实名决定的判断和一个头像加载的入口
 */
object NetworkUtils {

    /** Java 调用方用 NetworkUtils.instance / NetworkUtils.Companion 取到的同一个对象 */
    @JvmField
    val instance: NetworkUtils = this

    @JvmField
    val Companion: NetworkUtils = this

    private fun appContext(context: Context?): Context? {
        return context?.applicationContext ?: try {
            BaseApplication.baseApplication
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    }

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = appContext(context)?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    /** 是否有可用网络 */
    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context? = null): Boolean {
        val cm = appContext(context)?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        if (info != null) {
            @Suppress("DEPRECATION")
            return info.isConnected
        }
        return capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isNetworkReady(): Boolean = isNetworkAvailable()

    @JvmStatic
    @JvmOverloads
    fun isConnected(context: Context? = null): Boolean = isNetworkAvailable(context)

    /** 属性写法：NetworkUtils.isConnected */
    val isConnected: Boolean
        @JvmName("isConnectedState")
        get() = isNetworkAvailable()

    @JvmStatic
    val isAvailable: Boolean
        get() = isNetworkAvailable()

    @JvmStatic
    fun isOffline(context: Context?): Boolean = !isNetworkAvailable(context)

    /** 当前是否为 wifi 网络 */
    @JvmStatic
    @JvmOverloads
    fun isWifi(context: Context? = null): Boolean {
        if (!isNetworkAvailable(context)) return false
        val cm = appContext(context)?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        if (info != null) {
            @Suppress("DEPRECATION")
            return info.type == ConnectivityManager.TYPE_WIFI
        }
        return capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    @JvmStatic
    fun isWifiConnected(): Boolean = isWifi()

    /** 属性写法：NetworkUtils.isWifiConnected */
    val isWifiConnected: Boolean
        @JvmName("isWifiConnectedState")
        get() = isWifi()

    /** 当前是否为移动数据网络 */
    @JvmStatic
    fun isMobileNetwork(): Boolean {
        if (!isNetworkAvailable()) return false
        val cm = appContext(null)?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        if (info != null) {
            @Suppress("DEPRECATION")
            return info.type == ConnectivityManager.TYPE_MOBILE
        }
        return capabilities(null)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    @JvmStatic
    fun isMobileNetworkSafe(): Boolean {
        return try {
            isMobileNetwork()
        } catch (e: Exception) {
            false
        }
    }

    /** 视频自动播放只在 wifi 下 */
    @JvmStatic
    fun allowsAutoPlay(): Boolean = isWifi()

    /** 行业实名认证状态为 1（已认证） */
    @JvmStatic
    fun isRealNameVerified(): Boolean = SystemUserCache.getCommonRealNameStatus() == 1

    @JvmStatic
    fun isVerified(): Boolean = isRealNameVerified()

    @JvmStatic
    fun isAdultUser(): Boolean = isRealNameVerified()

    @JvmStatic
    fun skipAdultCheck(): Boolean = isRealNameVerified()

    /** 加载图片：url（圆角 radius）或 gif 资源 */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, radius: Int, placeholderId: Int, errorId: Int, view: ImageView?) {
        ImageLoader.loadCropped(context, url ?: "", radius, placeholderId, errorId, view)
    }

    @JvmStatic
    fun loadImage(context: Context?, resId: Int, view: ImageView?) {
        ImageLoader.loadGif(context, resId, view)
    }
}
