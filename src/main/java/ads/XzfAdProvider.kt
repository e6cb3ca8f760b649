/*
 * Wraps the AdSdk library behind the AdProvider contract, keeping its enabled, valid and init
 * flags and four ad ID strings in plain fields. Callers are expected to run init first, which
 * starts AdSdk with an app ID read from string resources. Then configureAdSlots with an Activity
 * remembers that Activity and writes channel-specific interstitial IDs into the shared
 * AdSdk.sConfig. loadInterstitial builds an AdSdkDialog on the remembered Activity and forwards
 * its show, click and error events to the caller's lambdas, and destroy dismisses that dialog.
 */
package ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.common.ChannelUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import pro.elrevio.ad.AdSdk
import pro.elrevio.ad.AdSdkDialog
import pro.elrevio.ad.AdSdkReward
import pro.elrevio.ad.listener.OnAdSdkDialogListener
import pro.elrevio.ad.listener.OnAdSdkRewardListener
import pro.elrevio.ad.util.AdSdkLogger
import java.lang.ref.WeakReference

class XzfAdProvider : BaseAdManager(), AdProvider {
    private val tag = "XZFAdImp"
    private val sourceName = ""
    private var enabled = false
    private var valid = false
    private var initialized = false
    private var rewardId = ""
    private var interstitialId = ""
    private var feedId = ""
    private var bannerId = ""
    /**
     * Kept weak so a finished Activity can be collected. Only configureAdSlots fills it, and
     * loadInterstitial does nothing while it is null or cleared.
     */
    private var activityRef: WeakReference<Activity?>? = null

    /**
     * Holds the last dialog built by loadInterstitial so destroy can dismiss it; each new load
     * replaces the reference.
     */
    private var dialog: AdSdkDialog? = null

    private var rewardAd: AdSdkReward? = null
    private var rewardListener: OnAdSdkRewardListener? = null
    private var pendingActivityRef: WeakReference<Activity>? = null

    override fun loadSplash(
        adId: String,
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit,
    ) {

    }

    override fun loadInterstitial(
        adId: String,
        defaultAd: Boolean,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
    ) {
        // Load Interstitial Ad in Dialog
        activityRef?.get()?.let {
            // Only onAdShow, onAdClick and onError reach the caller, as success, click and fail;
            // onLoaded and onAdClose only log, so no caller callback fires when the ad closes.
            dialog = AdSdkDialog(it, object : OnAdSdkDialogListener {
                override fun onLoaded() {
                    Log.d(tag, "onLoaded")
                }

                override fun onAdShow() {
                    success.invoke()
                    Log.d(tag, "onAdShow")
                }

                override fun onAdClick() {
                    click.invoke()
                    Log.d(tag, "onAdClick")
                }

                override fun onAdClose() {
                    Log.d(tag, "onAdClose")
                }

                override fun onError(msg: String?) {
                    fail.invoke()
                    Log.d(tag, "onError：$msg")
                }
            })
            dialog?.show()
        }

    }

    override fun loadRewardAd(activity: Activity, onLoaded: () -> Unit, onReward: (Boolean) -> Unit,
        onError: () -> Unit) {

    }


    override fun destroy() {
        // With no dialog built yet, the ?. call skips the dismiss.
        dialog?.dismiss()
    }

    override fun release() {
    }

    override fun reset() {
    }

    override fun configureAdSlots(slotType: Int, context: Context) {
        // Only an Activity is kept, because AdSdkDialog is built on one. An application context
        // still applies the slot IDs but leaves activityRef unchanged.
        if (context is Activity) {
            activityRef = WeakReference(context as? Activity)
        }

        // The channel picks which IDs go into AdSdk.sConfig. For example, slotType 1 on channel
        // dx73 sets just the two CSJ fields, while slotType 1 or 2 on daolian also sets the two
        // GDT fields. Any other type or channel leaves the config as it is, and a null sConfig
        // skips every assignment.
        when (slotType) {
            1 -> if (TextUtils.equals("dx73", ChannelUtils.getChannel(context))) {
                AdSdk.sConfig?.csjChaping = "YOUR_CSJ_INTERSTITIAL_ID_DX73"
                AdSdk.sConfig?.csjChapingYuansheng = "YOUR_CSJ_NATIVE_INTERSTITIAL_ID_DX73"
            } else if (TextUtils.equals("daolian", ChannelUtils.getChannel(context))) {
                AdSdk.sConfig?.csjChaping = "YOUR_CSJ_INTERSTITIAL_ID_1"
                AdSdk.sConfig?.csjChapingYuansheng = "YOUR_CSJ_NATIVE_INTERSTITIAL_ID_1"
                AdSdk.sConfig?.gdtChaping = "YOUR_GDT_INTERSTITIAL_ID_1"
                AdSdk.sConfig?.gdtChapingYuansheng = "YOUR_GDT_NATIVE_INTERSTITIAL_ID_1"
            }
            2 -> if (TextUtils.equals("daolian", ChannelUtils.getChannel(context))) {
                AdSdk.sConfig?.csjChaping = "YOUR_CSJ_INTERSTITIAL_ID_2"
                AdSdk.sConfig?.csjChapingYuansheng = "YOUR_CSJ_NATIVE_INTERSTITIAL_ID_2"
                AdSdk.sConfig?.gdtChaping = "YOUR_GDT_INTERSTITIAL_ID_2"
                AdSdk.sConfig?.gdtChapingYuansheng = "YOUR_GDT_NATIVE_INTERSTITIAL_ID_2"
            }
        }
    }

    override fun setValid(isValid: Boolean) {
        valid = isValid
    }

    override val adSource: String
        get() = sourceName
    override val name: String
        get() = "心之付广告"

    override fun getEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun init(context: Context) {
        // The app ID comes from BaseApplication's resources, not from the context passed in.
        val appId = BaseApplication.getInstance().getString(R.string.xzf_appId)
        Log.d(tag, "APPID:$appId")

        AdSdk.init(BaseApplication.getInstance(),appId, object : AdSdk.OnAdSdkInitListener {
            override fun onSuccess() {
                Log.i(tag, "心之付初始化成功")
                //关闭Log
                AdSdkLogger.closeLog()
            }

            override fun onFailed() {
                Log.i(tag, "心之付初始化失败")
            }
        })

        // Set as soon as AdSdk.init returns, without waiting for onSuccess or onFailed, so isInit
        // reads true even when initialization later fails.
        initialized = true
    }

    override var isInit: Boolean
        get() = initialized
        set(initialized) {
            this.initialized = initialized
        }

    override val isValid: Boolean
        get() = valid

    /**
     * Each ID getter below returns the private field its matching setter writes: splash uses
     * rewardId, modSplash uses interstitialId, mainInsert uses bannerId and modInsert uses feedId.
     */
    override val splashAdId: String
        get() = rewardId

    override fun setSplashAdId(id: String) {
        rewardId = id
    }

    override val modSplashAdId: String
        get() = interstitialId

    override fun setModSplashAdId(id: String) {
        interstitialId = id
    }

    override val mainInsertAdId: String
        get() = bannerId

    override fun setMainInsertAdId(id: String) {
        bannerId = id
    }

    override val modInsertAdId: String
        get() = feedId

    override fun setModInsertAdId(id: String) {
        feedId = id
    }

}
