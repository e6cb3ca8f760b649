/*
 * Implements the ad manager on the GDT SDK for splash, unified interstitial and reward video ads.
 * initSdk should run first: it reads the app id from AppConfigHolder, falls back to a string
 * resource, starts the SDK and marks the manager initialised. An interstitial load rebuilds both
 * listeners, stores the id, recreates the ad object through getUnifiedInterstitialAD and loads it,
 * and the ad is shown once its template renders. Reward video readiness lives in isToPlay, which
 * the reward listener toggles and isValid reports. Interstitials are built against the context
 * last passed to setContext.
 */
package ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.constants.AppConstants
import app.util3.AppConfigHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.GDTAdSdk.OnStartListener
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError

class GdtAdManager : BaseAdManager(), AdPlatform {

    /**
     * Backs isModEnabled; it starts false, so showSplash takes the plain splash path until
     * setModEnabled(true) is called.
     */
    private var modEnable: Boolean = false
    // Set once the splash ad was clicked; decides between click and close on dismiss.
    private var isSplashClicked = false
    /**
     * True while a reward video is cached or showing. It is cleared when ad data arrives and on
     * close, and setRewardValid can also force it.
     */
    private var isToPlay = false
    /**
     * Reported by isInit; initSdk sets it true right after requesting the SDK start, without
     * waiting for the start callbacks.
     */
    private var initialized = false


    private val tag = "GDTAdImp"

    /**
     * Same expression as splashAdId, kept as a val so it survives any reassignment of the var.
     */
    override val defaultSplashAdIdValue = if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID))  BaseApplication.baseApplication.getString(R.string.gdt_splash_adId) else AppConstants.OPEN_SYVIMEX_ADID

    /**
     * Each id prefers its AppConstants value and falls back to a string resource when that
     * constant is empty; splash and mod splash share one constant but fall back to different
     * resources.
     */
    override var splashAdId =   if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID))  BaseApplication.baseApplication.getString(R.string.gdt_splash_adId) else AppConstants.OPEN_SYVIMEX_ADID
    override var modSplashAdId = if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID))  BaseApplication.baseApplication.getString(R.string.gdt_splash_mod_adId) else AppConstants.OPEN_SYVIMEX_ADID
    override var modInsertAdId = if (TextUtils.isEmpty(AppConstants.INSERT_SCREEN_MOD_ADID))  BaseApplication.baseApplication.getString(R.string.gdt_mod_insert_adId) else AppConstants.INSERT_SCREEN_MOD_ADID
    override var mainInsertAdId = if (TextUtils.isEmpty(AppConstants.INSERT_SCREEN_MAIN_ADID))  BaseApplication.baseApplication.getString(R.string.gdt_main_insert_adId) else AppConstants.INSERT_SCREEN_MAIN_ADID

    override val platformName: String
        get() = "广点通广告"

    /**
     * Reassigned on every loadSplash before fetchAndShowIn runs.
     */
    private lateinit var splashAD: SplashAD
    private var rvc: RewardVideoAD? = null
    /**
     * Holds at most one interstitial, which is closed and destroyed whenever a new one is built
     * and in destroy.
     */
    private var mUnifiedInterstitialAD: UnifiedInterstitialAD? = null
    /**
     * Cast to Activity when an interstitial is created, so a non-Activity context passes null to
     * the SDK.
     */
    private var context: Context? = null
    /**
     * Last id given to loadInterstitial; getUnifiedInterstitialAD uses modInsertAdId while this is
     * still null.
     */
    private var interstitialAdId: String? = null


    /**
     * Both listeners are assigned at the start of each loadInterstitial, so
     * getUnifiedInterstitialAD must not run before that.
     */
    private lateinit var unifiedInterstitialADListener: UnifiedInterstitialADListener
    private lateinit var unifiedInterstitialMediaListener: UnifiedInterstitialMediaListener

    /**
     * Tears down any previous ad, then builds a new one with the current context, id and
     * listeners, attaches the media listener and load params, and stores it in the field it
     * returns.
     */
    private fun getUnifiedInterstitialAD():UnifiedInterstitialAD? {
        mUnifiedInterstitialAD?.close()
        mUnifiedInterstitialAD?.destroy()
        mUnifiedInterstitialAD = null
        val ad = UnifiedInterstitialAD(context as? Activity, interstitialAdId ?: modInsertAdId, unifiedInterstitialADListener)
        mUnifiedInterstitialAD = ad
        ad.setMediaListener(unifiedInterstitialMediaListener)
        mUnifiedInterstitialAD?.setLoadAdParams(getLoadAdParams())
        return mUnifiedInterstitialAD
    }

    /**
     * The dev extra map carries a single fixed key/value pair.
     */
    private fun getLoadAdParams(): LoadAdParams {
        val map: MutableMap<String, String> = HashMap()
        map["custom_key"] = "interstitial"
        val loadAdParams = LoadAdParams()
        loadAdParams.setDevExtra(map)
        return loadAdParams
    }


    /**
     * Applies a default-built VideoOption to whatever ad is currently held, so it must follow the
     * ad's creation.
     */
    private fun setUnifiedInterstitialADVPOption() {
        val builder = VideoOption.Builder()
        val option = builder.build()
        mUnifiedInterstitialAD?.setVideoOption(option)
    }

    /**
     * The context argument is not read; the SDK is initialised with the application instance.
     */
    override fun initSdk(context: Context) {
        val configAppId = AppConfigHolder.getInstance(BaseApplication.baseApplication).getString("gdt_ad_appid")
        val appId = if (TextUtils.isEmpty(configAppId)) BaseApplication.baseApplication.getString(R.string.gdt_appId) else configAppId
        GDTAdSdk.initWithoutStart(BaseApplication.baseApplication, appId)
        GDTAdSdk.start(object : OnStartListener {
            override fun onStartSuccess() {
                Log.i("Sample.Dev", "广点通初始化成功")
            }

            override fun onStartFailed(e: java.lang.Exception?) {
                Log.i("Sample.Dev", "广点通初始化失败：${e?.message}")
            }
        })
        GlobalSetting.setPersonalizedState(0)
        initialized = true
    }

    override fun isInit(): Boolean = initialized

    override fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    override fun isModEnabled(): Boolean = modEnable

    override fun setModEnabled(enabled: Boolean) {
        modEnable = enabled
    }

    /**
     * Only builds the RewardVideoAD and replaces any earlier one; loadReward fetches it and
     * showReward displays it.
     */
    override fun loadRewardVideo(
        activity: Activity,
        onLoaded: () -> Unit,
        onRewardEarned: (Boolean) -> Unit,
        onFailed: () -> Unit
    ) {
        rvc = RewardVideoAD(activity, if (TextUtils.isEmpty(AppConstants.EMPTY_TEXT_5))  BaseApplication.baseApplication.getString(R.string.gdt_reward_adId) else AppConstants.EMPTY_TEXT_5, object : RewardVideoADListener {

            override fun onVideoCached() {
                isToPlay = true
                onLoaded()
            }

            override fun onADExpose() {}
            override fun onReward(p0: Map<String, Any>?) {}
            override fun onADShow() {
                isToPlay = true
            }
            // Ready becomes true again only once the video is cached or shown.
            override fun onADLoad() {
                isToPlay = false
            }

            override fun onVideoComplete() {}

            override fun onADClick() {}

            // Closing is what reports the reward: onRewardEarned gets true on every close, while
            // onReward does nothing.
            override fun onADClose() {
                isToPlay = false
                onRewardEarned(true)
            }

            // Logs the SDK message when one exists, then reports failure.
            override fun onError(error: AdError?) {
                error?.errorMsg?.let { Log.d(tag, it) }
                onFailed()
            }
        })
    }

    /**
     * Does nothing until loadRewardVideo has created the ad.
     */
    override fun loadReward() {
        rvc?.loadAD()
    }

    override fun showReward() {
        rvc?.showAD()
    }

    override fun isValid(): Boolean = isToPlay


    /**
     * Only the context is kept; the lifecycle value is ignored.
     */
    override fun setContext(lifecycle: Int, context: Context) {
        this.context = context
    }

    override fun setRewardValid(ad: Boolean) {
        isToPlay = ad
    }

    /**
     * Releases only the interstitial; splash and reward objects are left as they are.
     */
    override fun destroy() {
        mUnifiedInterstitialAD?.close()
        mUnifiedInterstitialAD?.destroy()
        mUnifiedInterstitialAD = null
    }

    /**
     * fail fires on no ad or on a render failure, and success fires on exposure, meaning once the
     * ad is actually displayed rather than merely received.
     */
    override fun loadInterstitial(
        adId: String,
        isMod: Boolean,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit
    ) {
        unifiedInterstitialADListener = object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                Log.d(tag, "onADReceive")
            }

            override fun onVideoCached() {
                Log.d(tag, "onVideoCached")
            }

            override fun onNoAD(error: AdError?) {
                fail()
                Log.d(tag, "onNoAD,${error?.errorMsg}")
            }

            override fun onADOpened() {
                Log.d(tag, "onADOpened")
            }

            override fun onADExposure() {
                Log.d(tag, "onADExposure")
                success()
            }

            override fun onADClicked() {
                Log.d(tag, "onADClicked")
            }

            override fun onADLeftApplication() {
                Log.d(tag, "onADLeftApplication")
            }

            override fun onADClosed() {
                Log.d(tag, "onADClosed")
            }

            // 当广告模板渲染成功时，该回调被触发。
            override fun onRenderSuccess() {
                Log.d(tag, "onRenderSuccess")
                // Showing waits for a successful render, and showInterstitialAD still checks
                // validity before showing.
                showInterstitialAD()
            }

            // 当广告模板渲染失败时，该回调被触发。
            override fun onRenderFail() {
                fail()
                Log.d(tag, "onRenderFail")
            }
        }

        unifiedInterstitialMediaListener = object : UnifiedInterstitialMediaListener {

            override fun onVideoInit() {
                Log.d(tag, "onVideoInit")
            }

            override fun onVideoLoading() {
                Log.d(tag, "onVideoLoading")
            }

            override fun onVideoReady(l: Long) {
                Log.d(tag, "onVideoReady")
            }

            override fun onVideoStart() {
                Log.d(tag, "onVideoStart")
            }

            override fun onVideoPause() {
                Log.d(tag, "onVideoPause")
            }

            override fun onVideoComplete() {
                Log.d(tag, "onVideoComplete")
            }

            override fun onVideoError(adError: AdError?) {
                Log.d(tag, "onVideoError")
            }

            override fun onVideoPageOpen() {
                Log.d(tag, "onVideoPageOpen")
            }

            override fun onVideoPageClose() {
                Log.d(tag, "onVideoPageClose")
            }
        }
        // The id must be stored before getUnifiedInterstitialAD reads it, and the video option
        // must be applied to the new ad before loadAD.
        interstitialAdId = adId
        mUnifiedInterstitialAD = getUnifiedInterstitialAD()
        setUnifiedInterstitialADVPOption()
        mUnifiedInterstitialAD?.loadAD()
    }

    /**
     * If the ad is null or no longer valid, nothing is shown and no callback fires.
     */
    private fun showInterstitialAD() {
        if (mUnifiedInterstitialAD?.isValid == true) {
            mUnifiedInterstitialAD?.show()
        }
    }


    override fun loadSplash(
        adId: String,
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit
    ) {
        // Resets the click flag so that a click on an earlier splash cannot turn this splash's
        // dismissal into a click.
        isSplashClicked = false
        // With a null group, or a group not inside an Activity, the SDK receives a null Activity.
        splashAD = SplashAD(group?.context as? Activity, adId, object : SplashADListener {
            override fun onADClicked() {
                isSplashClicked = true
            }

            override fun onADExposure() {}

            override fun onADPresent() {}

            override fun onADLoaded(p0: Long) {
                // success fires when the ad loads, before it is dismissed.
                success()
            }

            override fun onADDismissed() {
                // A dismissal after a click on this splash is reported as click; otherwise it is reported as
                // close.
                if (isSplashClicked) click() else close()
            }

            override fun onNoAD(p0: AdError?) {
                p0?.errorMsg?.let {
                    Log.d(tag, it)
                }
                fail()
            }

            override fun onADTick(p0: Long) {}

        })
        // Fetches the ad and displays it into the group in one call.
        splashAD.fetchAndShowIn(group)
    }
}
