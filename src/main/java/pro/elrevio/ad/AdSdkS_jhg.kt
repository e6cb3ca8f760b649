/*
 * Runs one splash ad slot on the com.qq.e SDK, either as a full SplashAD (platform code "1") or as
 * a native express ad shown in the splash container (code "2"). load() registers activity
 * lifecycle callbacks and builds an AdSdkTypeUtil from AdSdk.sConfig, which drives the platform
 * choice, while load failures are handed back to it through failPlatform. load() and show() can
 * meet in either order: if show() runs first it sets isNeedShowWhenLoad, and the splash loaded
 * callback then calls showAd itself. Results reach the listener through onComplete, which is
 * guarded by isCompleted and defers while the splash activity is paused.
 */
package pro.elrevio.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import java.util.Timer

import pro.elrevio.ad.bean.AdSdkConfigBean
import pro.elrevio.ad.listener.OnAdSdkSplashListener
import pro.elrevio.ad.util.AdSdkBigDecimalUtil
import pro.elrevio.ad.util.AdSdkHttpUtil
import pro.elrevio.ad.util.AdSdkLogger
import pro.elrevio.ad.util.AdSdkScreenUtil
import pro.elrevio.ad.util.AdSdkTypeUtil
import pro.elrevio.ad.util.AdSdkUnitUtil

/**
 * 描述：开屏广告的处理类
 */
class AdSdkS_jhg(val context: Context, var adContainer: ViewGroup?, val onLis: OnAdSdkSplashListener) {
    /**
     * Full splash ad, created only when loadJhgSplash gets a non-empty slot id; the adNetWorkName,
     * ecpm and ecpmLevel getters prefer it over the native ad.
     */
    private var gdtSplash: SplashAD? = null
    /**
     * Set by the splash onADLoaded callback and reset by load(); show() displays at once only when
     * it is true.
     */
    internal var isLoaded: Boolean = false
    /**
     * Set by show() before loading finishes, so the splash onADLoaded callback calls showAd
     * itself.
     */
    internal var isNeedShowWhenLoad: Boolean = false
    /**
     * Makes the listener call and teardown in onComplete run once per object.
     */
    private var isCompleted: Boolean = false
    /**
     * True once load() has run; show() calls load() itself when it is false.
     */
    private var isCalleLoad: Boolean = false
    /**
     * show() may run once per object; a second call reports failure straight to the listener.
     */
    private var isShowed: Boolean = false
    /**
     * Tracks whether the activity equal to context is paused; onComplete defers while this is
     * true.
     */
    private var mIsSplashPaused: Boolean = false
    /**
     * Created on the main looper in init, so work posted through it runs on the UI thread.
     */
    internal val handler: Handler
    internal var nativeExpressAD: NativeExpressAD? = null
    internal var feedView: NativeExpressADView? = null
    internal var gdtInflateView_feed: ViewGroup? = null
    /**
     * Set by onComplete when called while paused, then cleared and replayed by onActivityResumed.
     */
    private var sIsNeedJumpWhenResume: Boolean = false
    /**
     * This flag and mDeferredMsg hold the latest deferred result; a later call while still paused
     * overwrites both.
     */
    private var mDeferredSuccess: Boolean = true
    private var mDeferredMsg: String = "成功"
    /**
     * Passed to the type util's success() on completion; show() uses the full splash only for "1",
     * so the empty default takes the native feed path.
     */
    internal var showPlatform: String = ""
    internal var tv_jump_feed: TextView? = null
    /**
     * Started by feedStartTime, then cancelled and cleared in onComplete.
     */
    private var timer_feed: Timer? = null
    /**
     * Starting countdown value in seconds, read by the timer task.
     */
    internal var timeRemain_feed: Int = 5
    internal var feedAdHeightDp: Double = 0.toDouble()
    internal var rl_clickAd_feed: ViewGroup? = null
    internal var rl_jumpParent_gdt_feed: RelativeLayout? = null
    internal var iv_logo_csjFeed: ImageView? = null
    internal var iv_logo_gdtFeed: ImageView? = null
    /**
     * Assigned only in load() when config exists; onComplete checks isInitialized, while
     * failPlatform falls back on its catch when it is unset.
     */
    private lateinit var mAdSdkPlatformUtil: AdSdkTypeUtil

    /**
     * Network of the splash ad if one was created, otherwise of the native ad, otherwise null.
     */
    val adNetWorkName: String?
        get() = if (gdtSplash != null) {
            gdtSplash!!.adNetWorkName
        } else if (nativeExpressAD != null) {
            nativeExpressAD!!.adNetWorkName
        } else {
            null
        }

    /**
     * Read from the splash first, then from the loaded native view; null before either exists.
     */
    val ecpm: String?
        get() {
            if (gdtSplash != null) {
                return gdtSplash!!.ecpm.toString()
            } else if (feedView != null) {
                return feedView!!.ecpm.toString()
            }
            return null
        }

    val ecpmLevel: String?
        get() = if (gdtSplash != null) {
            gdtSplash!!.ecpmLevel
        } else if (feedView != null) {
            feedView!!.ecpmLevel
        } else {
            null
        }

    /**
     * Registered in load() and unregistered in onComplete; only reacts to the activity equal to
     * context.
     */
    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        // Completion requested while paused (for example, after a click opened another screen) is
        // finished here with the result that was requested.
        override fun onActivityResumed(activity: Activity) {
            if (activity == context) {
                mIsSplashPaused = false
                // mIsSplashPaused is already false here, so the replayed onComplete does the real
                // completion instead of deferring again.
                if (sIsNeedJumpWhenResume) {
                    sIsNeedJumpWhenResume = false
                    onComplete(mDeferredSuccess, mDeferredMsg)
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === context) {
                // From now until resume, any onComplete call only records its result.
                mIsSplashPaused = true
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Releases the native view if the activity is destroyed before onComplete did so.
            if (activity == context) {
                (if (feedView != null) feedView else null)?.destroy()
            }
        }
    }

    init {
        this.handler = Handler(Looper.getMainLooper())
    }

    /**
     * Reveals the skip and click overlays, shows at most one network logo, then starts the
     * countdown, whose first tick fires one second after this call and then every second.
     */
    internal fun feedStartTime() {
        try {
            if (rl_jumpParent_gdt_feed != null) {
                rl_jumpParent_gdt_feed!!.visibility = View.VISIBLE
            }
            if (rl_clickAd_feed != null) {
                rl_clickAd_feed!!.visibility = View.VISIBLE
            }
            if (tv_jump_feed != null) {
                tv_jump_feed!!.visibility = View.VISIBLE
            }
            val adNetWorkName = if (nativeExpressAD != null) nativeExpressAD!!.adNetWorkName else null
            AdSdkLogger.e("feedStartTime.adNetWorkName:" + adNetWorkName)
            AdSdkLogger.e("feedView.ecpmLevel：" + (if (feedView != null) feedView!!.ecpmLevel else null))
            AdSdkLogger.e("feedView.ecpm:" + (if (feedView != null) feedView!!.ecpm else null))
            // The logo is chosen by substring of the network name: the first marker shows the csj
            // logo, the second the gdt logo, and a null or other name shows neither.
            if (adNetWorkName != null && adNetWorkName.contains("穿山甲")) {
                //展示穿山甲广告
                if (iv_logo_csjFeed != null) {
                    iv_logo_csjFeed!!.visibility = View.VISIBLE
                }
            } else if (adNetWorkName != null && adNetWorkName.contains("优量汇")) {
                //展示广点通广告
                if (iv_logo_gdtFeed != null) {
                    iv_logo_gdtFeed!!.visibility = View.VISIBLE
                }
            }
            // 每秒刷新一次跳过倒计时
            timer_feed = Timer()
            timer_feed!!.schedule(FeedStartTimerTask(this), 1000, 1000)
        } catch (e: Exception) {
            failPlatform("pro.elrevio.ad.AdSdkS_jhg.gdtStartTime:异常", "1")
            e.printStackTrace()
        }

    }

    /**
     * 广告加载失败，切换到下一个平台
     */
    internal fun failPlatform(errorMsg: String, platform: String) {
        try {
            AdSdkLogger.e(errorMsg)
            // If load() never assigned the type util, this access throws
            // UninitializedPropertyAccessException, which the catch turns into a failed
            // completion.
            mAdSdkPlatformUtil.failedPlatform(platform)
        } catch (e: Throwable) {
            onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.failPlatform:异常")
            e.printStackTrace()
        }

    }

    /**
     * 加载广点通开屏
     */
    internal fun loadJhgSplash(sConfig: AdSdkConfigBean.Data) {
        try {
            // Only an exactly empty id is rejected here, failing over with code "1".
            if ("" == sConfig.jhgKaipingId) {
                failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadJhgSplash:gdt广告位id为空", "1")
            } else {
                gdtSplash = SplashAD(context, sConfig.jhgKaipingId, object : SplashADListener {
                    override fun onADClicked() {
                        try {
                            //用户点击时上传
                            AdSdkHttpUtil.upload(1, 2)
                            onLis.onAdClick()
                        } catch (e: Throwable) {
                            if (adContainer != null) {
                                adContainer!!.removeAllViews()
                            }
                            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt异常", "1")
                            e.printStackTrace()
                        }

                    }

                    override fun onADPresent() {}

                    override fun onADDismissed() {
                        // Dismissal is the normal end of a full splash and completes with success.
                        onComplete(true, "成功")
                    }

                    override fun onNoAD(error: AdError?) {
                        try {
                            // Clearing the container before failing over leaves it empty for
                            // whatever is shown next.
                            if (this@AdSdkS_jhg.adContainer != null) {
                                this@AdSdkS_jhg.adContainer!!.removeAllViews()
                            }
                            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt开屏广告失败:code:" + error?.errorCode + "  msg:" + error?.errorMsg, "1")
                        } catch (e: Throwable) {
                            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt异常", "1")
                            e.printStackTrace()
                        }

                    }

                    override fun onADExposure() {
                        try {
                            AdSdkHttpUtil.upload(1, 1)
                            onLis.onAdShow()
                        } catch (e: Throwable) {
                            if (adContainer != null) {
                                adContainer!!.removeAllViews()
                            }
                            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt异常", "1")
                            e.printStackTrace()
                        }

                    }

                    override fun onADTick(time: Long) {}

                    override fun onADLoaded(expireTime: Long) {
                        try {
                            // Attaching the download confirm listener before showAd puts it in
                            // place before the ad appears.
                            if (AdSdk.isOpenDownloadConfirm()) {
                                if (gdtSplash != null) {
                                    gdtSplash!!.setDownloadConfirmListener(SplashDownloadConfirmListener())
                                }
                            }
                            // Set before the show check so a later show() takes the loaded path
                            // instead of waiting.
                            isLoaded = true
                            if (isNeedShowWhenLoad) {
                                if (gdtSplash != null) {
                                    gdtSplash!!.showAd(adContainer)
                                } else {
                                    if (adContainer != null) {
                                        adContainer!!.removeAllViews()
                                    }
                                    failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt加载完成后展示时未初始化", "1")
                                }
                            }
                            // onAdLoaded fires whether or not the ad was shown here.
                            onLis.onAdLoaded()
                        } catch (e: Throwable) {
                            if (adContainer != null) {
                                adContainer!!.removeAllViews()
                            }
                            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt异常", "1")
                            e.printStackTrace()
                        }
                    }
                })
                // Fetches without displaying; showAd comes later from onADLoaded or show(),
                // whichever runs second.
                gdtSplash!!.fetchAdOnly()
            }
        } catch (e: Throwable) {
            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadGdt:gdt异常", "1")
            e.printStackTrace()
        }

    }

    /**
     * 加载广点通原生模板开屏
     */
    internal fun loadJhgSplashFeed(sConfig: AdSdkConfigBean.Data) {
        try {
            if ("" == sConfig.jhgKaipingYuanshengId) {
                failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadJhgSplashFeed:gdt广告位id为空", "2")
            } else {
                // Width is converted to dp because ADSize takes dp values.
                val screenWidthDp = AdSdkUnitUtil.px2dp(context, AdSdkScreenUtil.getScreenWidth(context))// 屏幕宽度（dp）
                // The height is truncated by toInt() below, for example 640.9 becomes 640.
                feedAdHeightDp = AdSdkBigDecimalUtil.div(screenWidthDp.toDouble(), 0.5625)
                // NativeExpressListener receives this object and the config to handle the load
                // results.
                nativeExpressAD = NativeExpressAD(context, ADSize(screenWidthDp, feedAdHeightDp.toInt()), sConfig.jhgKaipingYuanshengId, NativeExpressListener(this, sConfig))
                // Requests a single ad.
                nativeExpressAD?.loadAD(1)
            }
        } catch (e: Exception) {
            failPlatform("pro.elrevio.ad.AdSdkS_jhg.loadJhgSplashFeed:gdt异常", "2")
            e.printStackTrace()
        }

    }

    /**
     * Runs at most once per object: isCompleted blocks repeat calls from dismiss, timer, resume or
     * failure paths. If the splash activity is paused, completion is deferred by setting
     * sIsNeedJumpWhenResume, and the resume callback replays it with the requested result.
     */
    internal fun onComplete(success: Boolean, msg: String) {
        try {
            // While paused, only the result is stored and nothing is logged; the resume callback
            // calls this method again.
            if (mIsSplashPaused) {
                sIsNeedJumpWhenResume = true
                mDeferredSuccess = success
                mDeferredMsg = msg
                return
            }
            AdSdkLogger.e(msg)
            // A deferred result replayed after completion already ran stops here.
            if (!isCompleted) {
                isCompleted = true
                if (::mAdSdkPlatformUtil.isInitialized) {
                    mAdSdkPlatformUtil.success(showPlatform)
                }
                if (!success) {
                    AdSdkHttpUtil.upload(1, 3)
                }
                // Unregistered before the listener runs, so no later resume can replay a
                // completion.
                AdSdk.app.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
                onLis.onComplete(success, msg)
                // The countdown and native view are released only after the listener has been
                // told.
                timer_feed?.cancel()
                timer_feed = null
                feedView?.destroy()
            }
        } catch (e: Throwable) {
            // If teardown throws, the listener is told of failure directly, outside the
            // isCompleted guard.
            onLis.onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.onComplete(boolean, java.lang.String):异常")
            e.printStackTrace()
        }

    }

    internal fun showFeed() {
        try {
            // The native view must exist before posting; ShowFeedRunnable then runs on the UI
            // thread through the container's message queue.
            if (gdtInflateView_feed != null) {
                if (adContainer != null) {
                    adContainer!!.post(ShowFeedRunnable(adContainer as View, adContainer as View, this))
                } else {
                    onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.showFeed:广告容器未传入")
                }
            } else {
                // A missing native view fails over with code "2".
                failPlatform("pro.elrevio.ad.AdSdkS_jhg.showFeed:gdtAdInflateView为null", "2")
            }
        } catch (e: Exception) {
            failPlatform("pro.elrevio.ad.AdSdkS_jhg.showFeed:异常", "2")
            e.printStackTrace()
        }

    }

    /**
     * 加载开屏广告，按配置选择开屏或原生平台
     */
    fun load() {
        try {
            // Registered before anything can complete, so pausing during loading already defers
            // completion.
            AdSdk.app.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
            isCalleLoad = true
            // Reset so show() waits for this load instead of using an earlier result.
            isLoaded = false
            val sConfig = AdSdk.sConfig
            if (sConfig != null) {
                // When jhgIsKaipingYuansheng is 1 the two platform codes go in as "2", "1",
                // otherwise as "1", "2"; LoadTypeListener gets the config and this object.
                mAdSdkPlatformUtil = AdSdkTypeUtil("AdType_splashOrFeed_jhg",
                        if (sConfig.jhgIsKaipingYuansheng == 1) "2" else "1",
                        if (sConfig.jhgIsKaipingYuansheng == 1) "1" else "2",
                        "",
                        sConfig.jhgKaipingKaiping, sConfig.jhgKaipingYuansheng,
                        0, LoadTypeListener(sConfig, this))
                mAdSdkPlatformUtil.start()
            } else {
                // Without config the load cannot start and completes with failure.
                onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.load:开屏时初始化异常")
            }
        } catch (e: Throwable) {
            onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.load:异常")
            e.printStackTrace()
        }

    }

    fun show() {
        // Uses the container from the constructor or from an earlier show.
        show(null)
    }

    /**
     * 展示广告，未加载时会先加载，加载完成后展示
     *
     * @param inAdContainer 开屏时广告的容器，为null时使用已设置的容器
     */
    fun show(inAdContainer: ViewGroup?) {
        try {
            // A container passed here replaces the stored one; with neither, showing fails at
            // once.
            if (inAdContainer == null && this.adContainer == null) {
                onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.show:展示时仍未传入广告容器")
                return
            }
            if (inAdContainer != null) {
                this.adContainer = inAdContainer
            }
            if (this.adContainer != null) {
                // A container that is INVISIBLE or GONE fails the show without loading.
                if (this.adContainer!!.visibility != View.VISIBLE) {
                    onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.show:展示时广告容器不可见")
                    return
                }
            }
            if (isShowed) {
                // Reported through onLis directly, so isCompleted and any deferred result are
                // untouched; the message is what AdSdkLogger.e returns.
                onLis.onComplete(false, AdSdkLogger.e("pro.elrevio.ad.AdSdkS_jhg.show:一个广告对象只能show一次"))
                return
            }
            // Marked before any show attempt, so a failed attempt also uses up the single show.
            isShowed = true
            if (isCalleLoad) {
                if (isLoaded) {
                    var errorMsg: String
                    if (this.adContainer != null) {

                        // Any showPlatform other than "1", including the empty default, goes to
                        // the native feed.
                        if (showPlatform != "1") {
                            showFeed()
                            return
                        }
                        if (gdtSplash != null) {
                            gdtSplash!!.showAd(this.adContainer)
                            return
                        } else {
                            errorMsg = "pro.elrevio.ad.AdSdkS_jhg.show:gdt展示时未初始化"
                        }
                    } else {
                        errorMsg = "pro.elrevio.ad.AdSdkS_jhg.show:gdtContainer为null"
                    }
                    // Both missing-object cases fail over with code "1".
                    failPlatform(errorMsg, "1")
                } else {
                    // Loading is still running; the splash onADLoaded callback will show the ad.
                    isNeedShowWhenLoad = true
                }
            } else {
                isNeedShowWhenLoad = true
                // The flag is set before load() so the splash this load fetches is shown as soon
                // as it arrives.
                load()
            }
        } catch (e: Throwable) {
            onComplete(false, "pro.elrevio.ad.AdSdkS_jhg.show:异常")
            e.printStackTrace()
        }

    }
}
