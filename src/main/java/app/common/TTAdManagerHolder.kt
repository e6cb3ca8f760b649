/*
 * Initialises the ad SDK at most once per process through the initialized flag. buildConfig takes
 * the app id from the stored csj_ad_appid preference, falling back to a string resource. It also
 * loads a mediation config JSON from assets, with the file chosen by package name. initSdk passes
 * that config to TTAdSdk.init, then calls start with a logging callback. start is only an alias
 * for initSdk.
 */
package app.common

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.util3.AppConfigHolder
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object TTAdManagerHolder {
    const val TAG = "TTAdManagerHolder"

    var initialized = false

    // 按包名选择本地聚合配置文件
    fun getConfigFile(context: Context): String {
        // Any package not listed below keeps this default file.
        var config = "site_config_5396788.json"
        when (context.packageName) {
            "com.torvenix.pellanix.help" -> config = "site_config_5396786.json"
            "com.torvenix.pellanix.forum" -> config = "site_config_5395937.json"
            "com.garlador.xdgame" -> config = "site_config_5396781.json"
        }
        return config
    }

    private fun readAsset(fileName: String, context: Context): String {
        val sb = StringBuilder()
        try {
            context.assets.open(fileName).use { input ->
                BufferedReader(InputStreamReader(input)).use { br ->

                    var hasRead = br.readLine()
                    // Lines are appended without their line breaks, so the result is the file's
                    // text with newlines removed.
                    while (hasRead != null) {
                        sb.append(hasRead)
                        hasRead = br.readLine()
                    }
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "readAsset failed: $fileName", e)
            // The empty string makes the JSONObject constructor in buildConfig throw
            // JSONException.
            return ""
        }

        return sb.toString()
    }

    fun buildConfig(context: Context): TTAdConfig {
        val csjAppId = AppConfigHolder
            .PreferenceEditor
            .get(BaseApplication.getBaseApplication())
            .getString("csj_ad_appid")
        // A null or empty preference falls back to R.string.csj_appId; otherwise the stored value
        // is used as is.
        val appId = if (TextUtils.isEmpty(csjAppId)) context.getString(R.string.csj_appId) else csjAppId.toString()
        val json = JSONObject(readAsset(getConfigFile(context), context))
        Log.i("AdvShowInit", "csjAppId = $csjAppId")
        return TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(AppInfoProvider.getAppName(context))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .directDownloadNetworkType()
                .supportMultiProcess(true) //是否支持多进程，true支持
                .useMediation(true) //启用穿山甲mediation
                .setMediationConfig(MediationConfig.Builder()
                        .setCustomLocalConfig(json)
                        .build())
                .build()
    }

    fun initSdk(context: Context) {
        // initialized is set only after init and start return without throwing, so a throw leaves
        // it false and a later call retries.
        if (initialized == false) {
            TTAdSdk.init(context, buildConfig(context))
            TTAdSdk.start(InitCallback())
            initialized = true
        }
    }

    private class InitCallback : TTAdSdk.Callback {
        override fun success() {
            Log.i(TAG, "success")
        }

        override fun fail(code: Int, msg: String?) {
            Log.i(TAG, "fail:  code = $code msg = $msg")
        }
    }

    fun start(context: Context) {
        initSdk(context)
    }
}
