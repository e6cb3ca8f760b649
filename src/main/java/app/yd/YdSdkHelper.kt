package app.yd

import android.content.Context

/**
 * 有道翻译SDK初始化：保存应用的 key 和 secret，供翻译请求签名使用
 */
object YdSdkHelper {

    var appKey: String = ""
        private set

    var appSecret: String = ""
        private set

    @JvmStatic
    fun init(context: Context, appKey: String, appSecret: String) {
        this.appKey = appKey
        this.appSecret = appSecret
    }
}
