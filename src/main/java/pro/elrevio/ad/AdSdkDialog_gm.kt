/*
 * Picks and drives one of two ad presenters, AdSdkDF2 (given a native slot) and AdSdkDI_gm (given
 * an interstitial slot), through AdSdkTypeUtil, and forwards their click, close, show, error and
 * load events to a single OnAdSdkDialogListener. The config flag gmIsChapingYuansheng decides
 * which platform is tried first. When the active presenter reports an error, it is dropped and
 * typeUtil is told that platform failed, so a fallback presenter can be built through the
 * onPlatform callbacks. If show() had already been called, the fallback shows itself as soon as it
 * is created. load(), show(), dismiss() and the getters act on whichever presenter currently
 * exists.
 */
package pro.elrevio.ad

import android.app.Activity

import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative

import pro.elrevio.ad.bean.AdSdkConfigBean
import pro.elrevio.ad.listener.OnAdSdkDialogListener
import pro.elrevio.ad.util.AdSdkLogger
import pro.elrevio.ad.util.AdSdkTypeUtil

class AdSdkDialog_gm(val context: Activity, val widthDp: Int, val onLis: OnAdSdkDialogListener?) {

    /**
     * The secondary constructor passes a widthDp of 0 to both presenters.
     */
    constructor(context: Activity, onLis: OnAdSdkDialogListener?) : this(context, 0, onLis)

    /**
     * Set when show() was already called before the current presenter failed, so the next
     * presenter built in onPlatform1 or onPlatform2 shows itself at once.
     */
    private var isNeedShowWhenLoad = false
    private var isShowed = false

    var adsdkDF: AdSdkDF2? = null
    var adsdkDI: AdSdkDI_gm? = null

    init {
        try {
            // The !! throws if AdSdk.sConfig is null, and the catch below turns that into onError.
            val sConfig: AdSdkConfigBean.Data = AdSdk.sConfig!!
            // With gmIsChapingYuansheng equal to 1 the order passed is "1" then "2" (native
            // first); any other value gives "2" then "1".
            typeUtil = AdSdkTypeUtil("AdType_chapingOrFeed_gm",
                if (sConfig.gmIsChapingYuansheng == 1) "1" else "2",
                if (sConfig.gmIsChapingYuansheng == 1) "2" else "1",
                "", sConfig.gmChapingYuansheng, sConfig.gmChapingChaping, 0, object : AdSdkTypeUtil.OnShowWhichPlatformLis {
                    override fun onFailed(s: String) {
                        onLis?.onError(AdSdkLogger.e("pro.elrevio.ad.AdSdkDialog_gm.init:$s"))
                    }

                    override fun onPlatform1() {
                        adsdkDF = AdSdkDF2(context, widthDp, object : OnAdSdkDialogListener {
                            override fun onAdClick() {
                                onLis?.onAdClick()
                            }

                            override fun onAdClose() {
                                onLis?.onAdClose()
                            }

                            override fun onAdShow() {
                                onLis?.onAdShow()
                                // Platform "1" is reported as successful only once its ad has
                                // actually been shown.
                                typeUtil.success("1")
                            }

                            override fun onError(msg: String?) {
                                // The failed presenter is cleared so that load(), show() and the
                                // getters skip it.
                                adsdkDF = null
                                if (isShowed) {
                                    isNeedShowWhenLoad = true//待加载广告对象loaded回调后，重新将待加载的广告对象show
                                }
                                typeUtil.failedPlatform("1")//展示失败后请求下一级(平台级)
                            }

                            override fun onLoaded() {
                                onLis?.onLoaded()
                            }
                        })
                        // The slot is copied only if setGmAdSlotNative ran before this callback;
                        // otherwise it is not passed on.
                        if (gmAdSlotNative != null) {
                            adsdkDF!!.gmAdSlotNative = gmAdSlotNative!!
                        }
                        // Replays a show() that was requested before the previous platform failed.
                        if (isNeedShowWhenLoad) {
                            adsdkDF!!.show()
                        }
                    }

                    override fun onPlatform2() {
                        adsdkDI = AdSdkDI_gm(context, widthDp, object : OnAdSdkDialogListener {
                            override fun onAdClick() {
                                onLis?.onAdClick()
                            }

                            override fun onAdClose() {
                                onLis?.onAdClose()
                            }

                            override fun onAdShow() {
                                onLis?.onAdShow()
                                typeUtil.success("2")
                            }

                            override fun onError(msg: String?) {
                                adsdkDI = null
                                if (isShowed) {
                                    isNeedShowWhenLoad = true//待加载广告对象loaded回调后，重新将待加载的广告对象show
                                }
                                typeUtil.failedPlatform("2")//展示失败后请求下一级(平台级)
                            }

                            override fun onLoaded() {
                                onLis?.onLoaded()
                            }
                        })
                        if (gmAdSlotInterstitialFull != null) {
                            adsdkDI!!.gmAdSlotInterstitialFull = gmAdSlotInterstitialFull!!
                        }
                        if (isNeedShowWhenLoad) {
                            adsdkDI!!.show()
                        }
                    }

                    override fun onPlatform3() {
                    }
                })
            // Starts platform selection; the callbacks above fill in adsdkDF or adsdkDI.
            typeUtil.start()
        } catch (e: Exception) {
            val s = AdSdkLogger.e("pro.elrevio.ad.AdSdkDialog_gm.init:异常")
            onLis?.onError(s)
            e.printStackTrace()
        }
    }

    fun load() {
        // Calls load on whichever presenters exist; if neither has been created yet, nothing
        // happens.
        adsdkDF?.load()
        adsdkDI?.load()
    }

    fun show() {
        // A second call reports an error instead of showing again.
        if (isShowed) {
            onLis?.onError("一个广告对象只能展示一次")
            return
        }
        // Set before showing, so an error raised during show() sees isShowed as true and queues a
        // show on the fallback presenter.
        isShowed = true
        adsdkDF?.show()
        adsdkDI?.show()
    }

    fun dismiss() {
        // Only the native-slot presenter is dismissed here.
        adsdkDF?.dismiss()
    }

    private var gmAdSlotInterstitialFull: GMAdSlotInterstitialFull? = null
    private var gmAdSlotNative: GMAdSlotNative? = null

    /**
     * The slot is only stored for presenters created later, and a presenter that already exists is
     * not updated.
     */
    fun setGmAdSlotInterstitialFull(gmAdSlotNative: GMAdSlotInterstitialFull) {
        gmAdSlotInterstitialFull = gmAdSlotNative
    }

    fun setGmAdSlotNative(gmAdSlotNative: GMAdSlotNative) {
        this.gmAdSlotNative = gmAdSlotNative
    }

    /**
     * Assigned in init; if init throws before the assignment, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeUtil: AdSdkTypeUtil

    /**
     * 获取展示广告的ecpm
     */
    fun getGmShowEcpm(): GMAdEcpmInfo? {
        // The return inside apply leaves getGmShowEcpm itself, so the native presenter's value
        // wins when both exist, and null comes back when neither exists.
        adsdkDF?.apply {
            return gmShowEcpm
        }
        adsdkDI?.apply {
            return gmShowEcpm
        }
        return null
    }

    /**
     * 获取广告平台
     */
    fun getAdNetWorkName(): String? {
        // Same lookup order as getGmShowEcpm: native presenter first, then interstitial, then
        // null.
        adsdkDF?.apply {
            return adNetWorkName
        }
        adsdkDI?.apply {
            return adNetWorkName
        }
        return null
    }

    /**
     * 获取广告ecpm
     */
    fun getEcpm(): String? {
        // Same lookup order: native presenter, then interstitial, then null.
        adsdkDF?.apply {
            return ecpm
        }
        adsdkDI?.apply {
            return ecpm
        }
        return null
    }

    /**
     * 获取广告ecpm级别
     */
    fun getEcpmLevel(): String? {
        // Same lookup order: native presenter, then interstitial, then null.
        adsdkDF?.apply {
            return ecpmLevel
        }
        adsdkDI?.apply {
            return ecpmLevel
        }
        return null
    }
    fun setHasVoice(hasVoice: Boolean) {
        // Only the interstitial presenter receives the sound setting, and nothing happens if it
        // has not been created yet.
        adsdkDI?.setHasVoice(hasVoice)
    }
}
