/*
 * Wraps the Pangle/GroMore mediation SDK behind AdController, covering SDK start-up, ad unit ids,
 * rewarded video, full-screen interstitials and splash ads. The reward flow runs in order:
 * setupRewardAd builds adNative and adSlot and stores the callbacks, then loadRewardVideo keeps a
 * ready ad and attaches RewardAdListener, then showRewardVideo plays it once. Without
 * setupRewardAd, adNative is null and a load does nothing. RewardAdListener writes the shared
 * valid and rewarded flags back into this object and fires the stored callbacks. Interstitial and
 * splash loads read the activity stored by attachContext, and loadInterstitial returns early when
 * there is none.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.common.ActivityStack
import app.common.TTAdManagerHolder
import app.constants.AppConstants
import app.util3.AppConfigHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.lang.ref.WeakReference

class GroMoreAd : BaseAdManager(), AdController { override val name: String = "GroMore广告" // 广告名称
    /**
     * initialized is set by init and setInitialized. valid is set true by any reward load callback
     * and cleared by RewardAdListener on close, error or skip, and showRewardVideo checks it to
     * decide whether to reload. logTag is shared with RewardAdListener.
     */
    private var initialized = false; private var enabled = false; private var valid = false; private val logTag = "GroMoreAdImp" // 运行: 初始化/启用/有效/日志
    /**
     * rewardVideoAd lives only from a ready cached callback until the next showRewardVideo.
     * fullScreenAd is kept only so destroy can release it. rewarded is reset when an ad shows and
     * is reported to onReward on close.
     */
    private var adNative: TTAdNative? = null; private var adSlot: AdSlot? = null; private var rewardVideoAd: TTRewardVideoAd? = null; private var fullScreenAd: TTFullScreenVideoAd? = null; private var onLoaded: (() -> Unit)? = null; private var onReward: ((Boolean) -> Unit)? = null; private var onError: (() -> Unit)? = null; private var rewarded = false // TT 依赖: adNative/adSlot/rewardVideoAd/onLoaded/onReward/onError/rewarded
    /**
     * Each id takes the AppConstants value when it is non-empty and the string resource otherwise.
     * They are computed once, at construction, so BaseApplication must already exist. splashAdId,
     * splashAdIdAlt and openAdId all start from the same source, so they are equal until a setter
     * changes the first two; openAdId has no setter.
     */
    private var splashAdId: String = if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_splash_adId) else AppConstants.OPEN_SYVIMEX_ADID; private var splashAdIdAlt: String = if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_splash_adId) else AppConstants.OPEN_SYVIMEX_ADID; private var insertModAdId: String = if (TextUtils.isEmpty(AppConstants.INSERT_SCREEN_MOD_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_mod_insert_adId) else AppConstants.INSERT_SCREEN_MOD_ADID; private var insertMainAdId: String = if (TextUtils.isEmpty(AppConstants.INSERT_SCREEN_MAIN_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_main_insert_adId) else AppConstants.INSERT_SCREEN_MAIN_ADID; private val openAdId: String = if (TextUtils.isEmpty(AppConstants.OPEN_SYVIMEX_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_splash_adId) else AppConstants.OPEN_SYVIMEX_ADID // 广告位: splash/open/insert
    /**
     * activityRef serves the interstitial and splash loads, and hostActivityRef serves rewarded
     * playback. Being weak, either get() can return null once its Activity is collected.
     */
    private var activityRef: WeakReference<Activity>? = null; private var hostActivityRef: WeakReference<Activity>? = null // Activity 引用(上下文/host)

    /**
     * The context argument is not used; the SDK is started with the application instance.
     * initialized turns true as soon as start returns.
     */
    override fun init(context: Context) { TTAdManagerHolder.start(BaseApplication.getBaseApplication()); initialized = true } // 初始化 TT SDK
    /**
     * Each held ad has its mediation manager destroyed and its field nulled, so a second destroy
     * finds nothing to release. ActivityStack's second activity is finished only when a
     * full-screen ad was held.
     */
    override fun destroy() { val ac = ActivityStack.getSecondActivity(); fullScreenAd?.let { it.mediationManager?.destroy(); ac?.finish(); fullScreenAd = null }; rewardVideoAd?.let { it.mediationManager?.destroy(); rewardVideoAd = null } } // 销毁插屏与激励广告
    /**
     * type is ignored. A non-Activity context leaves any earlier reference in place.
     */
    override fun attachContext(type: Int, context: Context) { if (context is Activity) activityRef = WeakReference(context) } // 绑定 Activity 上下文
    /**
     * Plain flag accessors; within this class only valid is read elsewhere, by showRewardVideo.
     */
    override fun setEnabled(enabled: Boolean) { this.enabled = enabled }; override fun isEnabled(): Boolean = enabled; override fun isInit(): Boolean = initialized; override fun setValid(valid: Boolean) { this.valid = valid }; override fun isValid(): Boolean = valid
    /**
     * Lets a caller force the flag without going through init.
     */
    override fun setInitialized(initialized: Boolean) { this.initialized = initialized }
    /**
     * The setters only store the new id and trigger no load. The load methods in this class take
     * their ad id as a parameter instead of reading these fields.
     */
    override fun getOpenAdId(): String = openAdId; override fun getSplashAdId(): String = splashAdId; override fun setSplashAdId(adId: String) { splashAdId = adId }; override fun getModSplashAdId(): String = splashAdIdAlt; override fun setModSplashAdId(adId: String) { splashAdIdAlt = adId }; override fun getMainInsertAdId(): String = insertMainAdId; override fun setMainInsertAdId(adId: String) { insertMainAdId = adId }; override fun getModInsertAdId(): String = insertModAdId; override fun setModInsertAdId(adId: String) { insertModAdId = adId }
    /**
     * Each call creates a new adNative and adSlot and overwrites all three callbacks, so callbacks
     * stored by an earlier caller stop firing. The reward id prefers REWARD_ADID and falls back to
     * the gro_reward_adId resource, and one ad is requested.
     */
    override fun setupRewardAd(activity: Activity, onLoaded: () -> Unit, onReward: (Boolean) -> Unit, onError: () -> Unit) { hostActivityRef = WeakReference(activity); this.onLoaded = onLoaded; this.onReward = onReward; this.onError = onError; adNative = TTAdSdk.getAdManager().createAdNative(activity); adSlot = AdSlot.Builder().setCodeId(if (TextUtils.isEmpty(AppConstants.REWARD_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_reward_adId) else AppConstants.REWARD_ADID).setAdCount(1).setOrientation(1).build() } // 配置激励广告
    /**
     * Only the cached callback that carries an ad stores it and attaches the listener, and only
     * once the mediation manager reports it ready; onLoaded fires then too. The other load
     * callbacks just set valid without keeping an ad.
     */
    override fun loadRewardVideo() { adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener { override fun onError(code: Int, message: String?) { onError?.invoke(); Log.d(logTag, "onError: $code, $message") }; override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) { valid = true; Log.d(logTag, "Callback --> onRewardVideoAdLoad") }; override fun onRewardVideoCached() { Log.d(logTag, "Callback --> onRewardVideoCached  deprecated"); valid = true }; override fun onRewardVideoCached(ad: TTRewardVideoAd?) { Log.d(logTag, "Callback --> onRewardVideoCached new"); ad?.let { if (!it.mediationManager.isReady) return; rewardVideoAd = it; it.setRewardAdInteractionListener(RewardAdListener(this@GroMoreAd)); valid = true; onLoaded?.invoke() } }
    }) } // 加载激励广告
    /**
     * The load started here is asynchronous, so it cannot fill rewardVideoAd within this call;
     * only an ad cached earlier is shown. Clearing the field afterwards means each ad plays at
     * most once. For example, after a close sets valid false, the next call starts a load,
     * onLoaded fires once the ad is ready, and a further call then shows it.
     */
    override fun showRewardVideo() { if (!valid) loadRewardVideo(); rewardVideoAd?.let { it.showRewardVideoAd(hostActivityRef?.get(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null) }; rewardVideoAd = null } // 展示激励广告
    /**
     * A missing, finishing or destroyed activity makes this return with no callback invoked. The
     * slot is preloaded through the mediation manager before the real load. The ad is shown as
     * soon as its cached callback reports it ready and the activity is still alive, and onShow
     * fires then. Only a load error calls onError; an ad that is not ready, or an activity that
     * has gone, is just logged.
     */
    override fun loadInterstitial(adId: String, allowModInsert: Boolean, onError: () -> Unit, onShow: () -> Unit, onClick: () -> Unit) { val ac = activityRef?.get() ?: return; if (ac.isDestroyed || ac.isFinishing) return; val adNativeLocal = TTAdSdk.getAdManager().createAdNative(ac); val activity = ac; val adSlotLocal = AdSlot.Builder().setCodeId(adId).setAdCount(1).setOrientation(1).build(); val mm = TTAdSdk.getMediationManager(); mm?.preload(activity, listOf(MediationPreloadRequestInfo(2, adSlotLocal, listOf(adId))), AppConstants.minVersion, AppConstants.minVersion); adNativeLocal.loadFullScreenVideoAd(adSlotLocal, object : TTAdNative.FullScreenVideoAdListener { override fun onError(code: Int, message: String?) { onError.invoke(); Log.d(logTag, "插屏 onError:$code,$message") }; override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) { Log.d(logTag, "插屏 onFullScreenVideoAdLoad") }; override fun onFullScreenVideoCached() { Log.d(logTag, "插屏 onFullScreenVideoCached") }; override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) { Log.d(logTag, "插屏 onFullScreenVideoCached"); ad?.let { if (it.mediationManager.isReady && !activity.isDestroyed && !activity.isFinishing) { fullScreenAd = it; it.showFullScreenVideoAd(activity); onShow.invoke() } else Log.i(logTag, "RewardVideo is not ready") } }
    }) } // 加载插屏
    /**
     * The image size falls back to 1080x1920 when there is no container or it has not been laid
     * out. For example, a container of height 0 and width 720 requests 720x1920. The app id comes
     * from the "csj_ad_appid" config first, then the string resource. A load or a render failure
     * calls onError. The rendered view replaces everything in the
     * container. The last argument is the load timeout, 4000 ms.
     */
    override fun loadSplash(adId: String, container: ViewGroup?, onError: () -> Unit, onShow: () -> Unit, onClick: () -> Unit, onSkip: () -> Unit) { val spAppId = AppConfigHolder.forContext(BaseApplication.getBaseApplication()).getStringValue("csj_ad_appid"); val posId = if (TextUtils.isEmpty(AppConstants.POCKET_ADID)) BaseApplication.getBaseApplication().getString(R.string.gro_pocket_adId) else AppConstants.POCKET_ADID; val finalAppId = if (TextUtils.isEmpty(spAppId)) BaseApplication.getBaseApplication().getString(R.string.csj_appId) else spAppId; val mediationRequestInfo = SplashRequestInfo(posId, finalAppId); val hadPading = if (container != null) container.getHeight() else AppConstants.pendingIndex; val widthPadding = if (container != null) container.getWidth() else AppConstants.pendingIndex; val height = if (hadPading <= 0) 1920 else hadPading; val width = if (widthPadding <= 0) 1080 else widthPadding; val adNetLoaded = TTAdSdk.getAdManager().createAdNative(activityRef?.get()); val splashSlot = AdSlot.Builder().setCodeId(adId).setImageAcceptedSize(width, height).setMediationAdSlot(MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationRequestInfo).build()).setAdCount(1).build(); TTAdSdk.getMediationManager()?.preload(activityRef?.get(), listOf(MediationPreloadRequestInfo(3, splashSlot, listOf(adId))), AppConstants.minVersion, AppConstants.minVersion); adNetLoaded.loadSplashAd(splashSlot, object : TTAdNative.CSJSplashAdListener { override fun onSplashRenderSuccess(ad: CSJSplashAd?) { ad?.setSplashAdListener(object : CSJSplashAd.SplashAdListener { override fun onSplashAdShow(ad: CSJSplashAd?) { onShow.invoke(); Log.d(logTag, "onSplashAdShow") }; override fun onSplashAdClick(ad: CSJSplashAd?) { onClick.invoke(); Log.d(logTag, "onSplashAdClick") }; override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) { onSkip.invoke() } }); ad?.let { it.splashView?.let { v -> container?.removeAllViews(); container?.addView(v) } } }; override fun onSplashRenderFail(ad: CSJSplashAd?, err: CSJAdError?) { onError.invoke(); Log.d(logTag, "splash render fail, errCode: ${err?.code}, errMsg: ${err?.msg}") }; override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}; override fun onSplashLoadFail(err: CSJAdError?) { onError.invoke(); Log.d(logTag, "splash load fail, errCode: ${err?.code}, errMsg: ${err?.msg}") }
    }, 4000) } // 加载开屏/Splash

    /**
     * rewarded is reset to false in onAdShow and set true by onRewardArrived or onRewardVerify,
     * whatever their validity arguments say. onAdClose then passes it to onReward, so show, then
     * verify(false), then close yields onReward(true). A video error clears valid and calls
     * onError, and a skip only clears valid.
     */
    class RewardAdListener(private val groMoreAd: GroMoreAd) : TTRewardVideoAd.RewardAdInteractionListener { override fun onAdShow() { groMoreAd.rewarded = false; Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd show") }; override fun onAdVideoBarClick() { Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd bar click") }; override fun onAdClose() { groMoreAd.valid = false; groMoreAd.onReward?.invoke(groMoreAd.rewarded); Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd close") }; override fun onVideoComplete() { Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd complete") }; override fun onVideoError() { groMoreAd.valid = false; groMoreAd.onError?.invoke(); Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd error") }; override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) { groMoreAd.rewarded = true; Log.d(groMoreAd.logTag, "Callback --> $isRewardValid") }; override fun onSkippedVideo() { groMoreAd.valid = false; Log.d(groMoreAd.logTag, "Callback --> rewardVideoAd has onSkippedVideo") }; override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) { groMoreAd.rewarded = true; val logRewardData = "verify:$rewardVerify amount:$rewardAmount name:$rewardName errorCode:$errorCode errorMsg:$errorMsg"; Log.d(groMoreAd.logTag, "Callback --> $logRewardData") } }

    /**
     * Builds the mediation splash fallback request under the "pangle" network name, passing posId
     * and appId through as given, including null.
     */
    class SplashRequestInfo(posId: String?, appId: String?) : MediationSplashRequestInfo("pangle", posId, appId, "")
}
