/*
 * Groups the start-up calls for the app's third-party libraries into separate public functions,
 * most of which take the application context from BaseApplication.getBaseApplication(). The object
 * keeps no state of its own. The device-ID path writes into SystemUserCache, and the one-key-login
 * path chains a phone-info request after its init callback. Nothing here fixes an order between
 * the functions, so callers decide when each runs. Two functions catch and discard exceptions, so
 * a failed init there is invisible to the caller.
 */
package app.jump

import android.app.Activity
import android.os.Build
import android.util.Log
import app.common.ChannelUtils
import app.common.TTAdManagerHolder
import app.common.NetworkChecker
import app.util3.SystemUserCache
import app.yd.YdSdkHelper
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.oaid.MiitHelper
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.plugin.pay.JokePlugin
import com.zenlemex.gh.R
import com.tencent.mmkv.MMKV
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tauth.Tencent
import com.tendcloud.tenddata.TalkingDataSDK
import com.tendcloud.tenddata.TalkingDataSDKConfig
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import java.util.HashMap
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * SDK初始化管理器
 * 负责统一管理应用中各种第三方SDK的初始化
 */
object SdkInitializer {

    /**
     * 记录PUSH_LOG日志
     *
     * @param message 日志消息
     */
    private fun logPushMessage(message: String) {
        Log.i("PUSH_LOG", message)
    }

    /**
     * 初始化广告SDK
     */
    fun initAdSdk() {
        // 广告SDK初始化
        TTAdManagerHolder.start(BaseApplication.getBaseApplication())
    }

    /**
     * 初始化视频播放器
     */
    fun initVideoPlayer() {
        // Uses the Ijk player factory with logging on, and installs the built config in
        // VideoViewManager for later video views.
        val config = VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create())
            .setLogEnabled(true)
            .build()
        VideoViewManager.setConfig(config)
    }

    /**
     * 初始化抖音SDK
     */
    fun initDouyinSdk() {
        // The client key comes from the client_key string resource, and the builder is given the
        // application context, not an Activity.
        DouYinOpenApiFactory.init(DouYinOpenSDKConfig.Builder().context(BaseApplication.getBaseApplication()).clientKey(BaseApplication.getBaseApplication().getString(R.string.client_key)).build())
    }

    /**
     * 初始化推送SDK
     */
    fun initPushSdk() {
        // 推送SDK初始化
        PushManager.getInstance().initialize(BaseApplication.getBaseApplication())
    }

    /**
     * 初始化JokePlugin
     */
    fun initJokePlugin(activity: Activity) {
        // The only initializer that needs an Activity. It reads BaseApplication.firstPageIndex at
        // the moment of the call.
        JokePlugin.init(activity, BaseApplication.firstPageIndex)
    }

    /**
     * 初始化MMKV
     */
    fun initMmkv() {
        MMKV.initialize(BaseApplication.getBaseApplication())
    }

    /**
     * 获取oaid、vaid、aaid
     */
    fun fetchDeviceIds() {
        // Runs only on API 29 and above. On 28 or lower nothing is requested, and SystemUserCache
        // keeps whatever values it already had.
        if (Build.VERSION.SDK_INT > 28) {
            // The callback forwards the three IDs to saveDeviceIds, which stores each one in
            // SystemUserCache.
            val miitHelper = MiitHelper { isSupported, oaid, vaid, aaid ->
                saveDeviceIds(isSupported, oaid, vaid, aaid)
            }
            miitHelper.getDeviceIds(BaseApplication.getBaseApplication())
        }
    }

    /**
     * 保存设备标识信息
     */
    private fun saveDeviceIds(isSupported: Boolean, oaid: String, vaid: String, aaid: String) {
        SystemUserCache.setSyvimexOaid(oaid)
        SystemUserCache.setSyvimexVaid(vaid)
        SystemUserCache.setSyvimexAaid(aaid)
    }

    /**
     * 初始化秒登SDK
     */
    fun initOneKeyLogin() {
        OneKeyLoginManager.getInstance().setDebug(true)

        val loginManager = OneKeyLoginManager.getInstance()
        // The init callback goes to onOneKeyResult whatever code it carries. That method logs the
        // code and then always requests the phone-info prefetch, whose result is only logged too.
        loginManager.init(
            BaseApplication.getBaseApplication(),
            BaseApplication.getBaseApplication().getString(R.string.one_key_login_appid)
        ) { code, result ->
            onOneKeyResult(code, result)
        }
    }

    /**
     * 执行秒登结果回调
     */
    private fun onOneKeyResult(code: Int, result: String) {
        Log.i("openOneKey", "code=$code result=$result")
        // 执行运营商授权预取号回调
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result -> logOneKeyPhoneInfo(code, result) }
    }

    /**
     * 记录一键登录手机信息日志
     */
    private fun logOneKeyPhoneInfo(code: Int, result: String) {
        Log.i("openOneKey", "code1=$code result1=$result")
    }

    /**
     * 初始化迷你SDK
     */
    fun initMiniSdk() {
        try {
            // Any Exception thrown here is caught and dropped, leaving this SDK uninitialized with
            // no signal to the caller.
            MiniSDK.init(BaseApplication.getBaseApplication())
        } catch (ignored: Exception) {
        }
    }

    /**
     * 初始化TalkingData
     */
    fun initTalkingData() {
        // The config is built and passed to setConfig before initSDK, with IMEI/MEID, MAC,
        // installed-app list and location collection switched off.
        val builder = TalkingDataSDKConfig()
        builder.setIMEIAndMEIDEnabled(false)
            .setMACEnabled(false)
            .setAppListEnabled(false)
            .setLocationEnabled(false)

        TalkingDataSDK.setConfig(builder)

        // App ID and channel are read through ChannelUtils from the application context. startA
        // follows initSDK, and uncaught-exception reporting is turned off last.
        TalkingDataSDK.initSDK(
            BaseApplication.getBaseApplication(), ChannelUtils.getAppId(BaseApplication.getBaseApplication()),
            ChannelUtils.getChannel(BaseApplication.getBaseApplication()),
            ""
        )

        TalkingDataSDK.startA(BaseApplication.getBaseApplication())

        TalkingDataSDK.setReportUncaughtExceptions(false)
    }

    /**
     * 初始化X5内核
     */
    fun initX5Web() {
        // X5内核初始化
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            // arg0 is true when the X5 core loaded; the flag and the TBS version are only logged.
            override fun onViewInitFinished(arg0: Boolean) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                BmLog.d("ljx", "加载X5是否成功：$arg0")
                BmLog.d("ljx", "getTbsVersion：" + QbSdk.getTbsVersion(BaseApplication.getBaseApplication()))
            }

            override fun onCoreInitFinished() {}
        }

        //x5内核初始化接口
        try {
            // X5 setup happens only when this check returns false. When it returns true, the
            // callback is never passed on and nothing is logged. Settings and the no-Wi-Fi
            // download flag are applied before initX5Environment, and any Exception is swallowed.
            if (!NetworkChecker.getInstance().check(BaseApplication.getBaseApplication(), null)) {
                BmLog.d("ljx", "加载X5")
                val map: MutableMap<String, Any> = HashMap()
                map["use_speedy_classloader"] = true
                map["use_dexloader_service"] = true
                QbSdk.setDownloadWithoutWifi(true)
                QbSdk.initTbsSettings(map)
                QbSdk.initX5Environment(BaseApplication.getBaseApplication(), cb)
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * 初始化友盟分享
     */
    fun initUmengShare() {
        // UMConfigure.init runs first, with the app key from resources, the channel from
        // ChannelUtils and the phone device type. The platform keys and file providers are set
        // afterwards, and UMShareAPI.get is called last.
        UMConfigure.init(BaseApplication.getBaseApplication(), BaseApplication.getBaseApplication().getString(R.string.umeng_appkey), ChannelUtils.getChannel(BaseApplication.getBaseApplication()), UMConfigure.DEVICE_TYPE_PHONE, "")

        PlatformConfig.setWeixin(BaseApplication.getBaseApplication().getString(R.string.wx_share_appid), BaseApplication.getBaseApplication().getString(R.string.wx_share_appsecret))

        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider")

        PlatformConfig.setQQZone(BaseApplication.getBaseApplication().getString(R.string.qq_share_appid), BaseApplication.getBaseApplication().getString(R.string.qq_share_appsecret))

        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider")

        Tencent.setIsPermissionGranted(true)
        PlatformConfig.setSinaWeibo(BaseApplication.getBaseApplication().getString(R.string.wb_share_appid), BaseApplication.getBaseApplication().getString(R.string.wb_share_appsecret), BaseApplication.getBaseApplication().getString(R.string.sina_redirect_url))
        PlatformConfig.setSinaFileProvider("com.tencent.sample2.fileprovider")

        UMShareAPI.get(BaseApplication.getBaseApplication())
    }

    /**
     * 初始化YD SDK
     */
    fun initYdSdk() {
        // App ID and secret come from the yd_appid and yd_appsecret string resources and are
        // handed to YdSdkHelper with the application context.
        YdSdkHelper.init(
            BaseApplication.getBaseApplication(), BaseApplication.getBaseApplication().getString(R.string.yd_appid),
            BaseApplication.getBaseApplication().getString(R.string.yd_appsecret)
        )
    }
}
