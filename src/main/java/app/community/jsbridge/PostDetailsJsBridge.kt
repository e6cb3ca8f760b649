/*
 * Exposes native actions to the post-details H5 page: JavaScript calls these methods to open
 * pages, the system browser, an image viewer or activities named by class string, to copy text,
 * and to ask whether video may autoplay. h5Parameter builds the signed header JSON the page sends
 * with its requests; it stores the seconds timestamp in requestTime, the only state kept between
 * calls, and reuses that value in the map, the signatures and the JSON. Browsing, image viewing
 * and copying catch any Exception; h5Parameter catches only JSONException and then returns null.
 */
package app.community.jsbridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.DelayedRunner
import app.common.ImageLoadCallback
import app.common.PageJumpUtil
import app.common.SignUtils
import app.common.ToastUtils
import app.common2.GsonUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.env.AppEnv
import app.loadmore.TextSplitter
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.video.PlayerSettings
import com.google.gson.reflect.TypeToken
import com.torvenix.community.R
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * 帖子详情页面 JavaScript 桥接类
 *
 * 用于处理 H5 页面与原生的交互
 *
 * @property context android.content.Context 上下文
 */
class PostDetailsJsBridge(val context: Context) {

    /** 请求时间戳 */
    var requestTime: Long = 0

    /** JS 加载完成回调 */
    @JavascriptInterface
    fun jsFinishLoad() {
        Log.w("lxy", "JavascriptInterface = jsFinishLoad")
    }

    /** 跳转到页面 */
    @JavascriptInterface
    fun jumpToPage(json: String?) {
        PageJumpUtil.openPage(context, json, null)
    }

    /** 通过系统浏览器打开网址 */
    @JavascriptInterface
    fun jumpToBrowser(json: String?) {
        val httpUrl = when {
            !json.isNullOrEmpty() && json?.startsWith("http") != true -> "https://$json"
            else -> json
        }
        try {
            val uri = Uri.parse(httpUrl)
            val intent = Intent().apply {
                data = uri
                action = Intent.ACTION_VIEW
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Any failure from parsing the URI or finding an app for ACTION_VIEW is caught below
            // and only printed.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 视频全屏监听 */
    @JavascriptInterface
    fun videoFullScreen(full: Boolean) {
        Log.w("lxy", "videoFullScreen = $full")
    }

    /**
     * 是否自动播放视频
     *
     * @return Boolean 是否允许自动播放视频（自动播放开关打开或 Wi‑Fi 时为 true）
     */
    @JavascriptInterface
    fun isVideoPlay(): Boolean {
        val isAutoPlay = PlayerSettings.isAutoplayEnabled(context)
        // Returns true when the autoplay setting is on; otherwise autoplay depends only on whether
        // the network is Wi-Fi.
        return if (isAutoPlay) {
            true
        } else {
            NetworkUtils.isWifi()
        }
    }

    /**
     * 点击跳转
     *
     * @param type     类型（帖子详情：2, 图片：0, 资源详情: 4）
     * @param json     json 字符数组
     * @param position 位置
     * @param appId    目标 id
     */
    @JavascriptInterface
    fun bmClickJump(
        type: Int,
        json: String?,
        position: Int = 0,
        appId: String = "0"
    ) {
        // Without @JvmOverloads, the Kotlin default values create no shorter JVM overloads, so the
        // bridge only exposes the four-argument form; type values other than 2, 0 and 4 do
        // nothing.
        when (type) {
            // 进入帖子详情
            2 -> {
                val intent = Intent(context, CommunityPostDetailsActivity::class.java)
                intent.putExtra("id", appId)
                context.startActivity(intent)
            }

            // 查看图片
            0 -> {
                try {
                    // json must be a JSON array of strings; malformed input throws and is caught
                    // below, so no dialog appears.
                    val dataList: List<String> = GsonUtils.fromJsonTyped(json, object : TypeToken<List<String>>() {}.type)
                    // A fresh ImageView that is never added to a layout; it exists only to be
                    // handed to the popup through the trans lambda.
                    val imageView = ImageView(context)
                    DialogFactory.createImageDialog(
                        ctx = context,
                        image = imageView,
                        position = position,
                        list = dataList,
                        trans = { basePopupView, integer -> basePopupView.z(imageView) },
                        loadCallback = ImageLoadCallback(true, R.drawable.icon_color_f4f4f4)
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 进入资源详情
            4 -> {
                val bundle = bundleOf("appId" to appId)
                // The target activity is named by string, so no compile-time class reference is
                // needed; the bundle key here is "appId", while type 2 uses the intent extra "id".
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity", context)
            }
        }
    }

    /**
     * 跳转应用详情
     *
     * @param appId          应用 id
     */
    @JavascriptInterface
    fun goToDetailActivity(
        appId: String,
        secondaryMark: String?,
        clickPosition: String?,
        jumpData: String?
    ) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        // The bundle carries only appId; the activity is resolved from the class-name string by
        // ActivityLauncher.
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
    }

    /**
     * 获取 H5 请求参数
     *
     * @param uri    网址
     * @param params 参数
     * @return 参数 json
     */
    @JavascriptInterface
    fun h5Parameter(uri: String, params: String): String? {
        var id: String? = null
        val map = mutableMapOf<String, String>()
        // params is a query-style string; every piece that splits into fewer than two parts is
        // skipped, and only the first two parts become key and value.
        if (!TextUtils.isEmpty(params)) {
            val str = TextSplitter.split("&", params, 0)
            for (s in str) {
                val s1 = TextSplitter.split("=", s, 0)
                if (s1.size > 1) {
                    // put replaces existing entries, so a key that appears twice keeps its last
                    // value.
                    map.put(s1[0], s1[1])
                }
            }
        }
        // Stored in seconds, for example 12345678 ms becomes 12345; the same value goes into the
        // map, the AccessSign input and the JSON "time" field, so all three agree.
        requestTime = System.currentTimeMillis() / 1000
        val systemUserCache = SystemUserCache.loadCache()
        // These are set after parsing, so they overwrite any userId or time passed in params; with
        // no cached user, the Kotlin null-safe toString stores the text "null".
        map["userId"] = systemUserCache?.userId.toString()
        map["time"] = requestTime.toString()
        try {
            // The AccessSign value is SignUtils.md5 applied twice: first to the fixed prefix,
            // ACCESS_ID, uri and requestTime joined with colons, then to that result concatenated
            // with ACCESS_SECRET.
            val aliPayAuth = SignUtils.md5(SignUtils.md5(  "syvimex" + AppEnv.get("ACCESS_ID") + ":" + uri + ":" + requestTime) + AppEnv.get("ACCESS_SECRET"))
            val json = JSONObject()
            json.put("AccessId", AppEnv.get("ACCESS_ID"))
            // A non-empty AppConstants.emptyStr takes precedence; otherwise the cached user's
            // token is used, or an empty string when there is no cache or token.
            val accessToken = if (TextUtils.isEmpty(AppConstants.emptyStr)) {
                SystemUserCache.loadCache()?.token.orEmpty()
            } else {
                AppConstants.emptyStr!!
            }
            json.put("AccessToken", accessToken)
            json.put("AccessSign", aliPayAuth)
            json.put("appId", "0")
            json.put("taurusAppId", AppEnv.get("TAURUS_APP_ID"))
            // On Android, JSONObject.put with a null value removes the key, so with no cached user
            // the JSON carries no userId field.
            json.put("userId", systemUserCache?.userId)
            // The sign covers the parsed params plus userId and time, so it must be computed after
            // those entries are added.
            json.put("sign", SignUtils.signParams(map))
            json.put("time", requestTime.toString())
            json.put("platformId", 1)
            json.put("platformSource", "2")
            json.put("productId", 4)
            json.put("terminal", "android")
            json.put("statisticsNo", ChannelUtils.getChannelCodeFinal(context))
            json.put("source", "PELLANIX_" + AppUtils.versionName(context) + "_" + AppUtils.versionCode(context))
            json.put("packageName", AppUtils.packageName(context))
            json.put("childUserId", "0")
            id = json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Null when JSONException was thrown during building; otherwise the serialized header
        // JSON.
        return id
    }

    /**
     * 复制游戏名
     *
     * @param gameName 游戏名
     */
    @JavascriptInterface
    fun copyGameName(gameName: String?) {
        // Null or empty names leave the clipboard untouched and show no toast.
        if (!TextUtils.isEmpty(gameName)) {
            try {
                //获取剪贴板管理器：
                val cm: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData: ClipData = ClipData.newPlainText("text", gameName)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)

                // Bridge methods run on a WebView background thread rather than the UI thread, so
                // the toast is handed to DelayedRunner.post instead of being shown here.
                DelayedRunner.post {
                    ToastUtils.show(context, "复制成功")
                }
            } catch (e: Exception) {
                DelayedRunner.post {
                    ToastUtils.show(context, "复制失败")
                }
            }
        }
    }
}
