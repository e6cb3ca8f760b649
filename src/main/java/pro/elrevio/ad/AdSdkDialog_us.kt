/*
 * Shows a single-use ad dialog that picks one of two dialog implementations once SDK
 * initialization hands over its config. The init block waits on AdSdk.checkIsInitFinish, then
 * builds an AdSdkTypeUtil from config fields and starts it. The util's onPlatform1 or onPlatform2
 * callback creates AdSdkDF2 or AdSdkDI3 and relays that dialog's events to onLis. A dialog's
 * successful show reports success with its platform string, and an error clears the dialog and
 * reports failedPlatform. show() and the dialog callbacks share isShowed and isNeedShowWhenLoad,
 * so a show request made before any dialog exists, or lost to a failure, is served by the next
 * dialog created.
 */
package pro.elrevio.ad

import android.app.Activity

import pro.elrevio.ad.bean.AdSdkConfigBean
import pro.elrevio.ad.listener.OnAdSdkDialogListener
import pro.elrevio.ad.util.AdSdkLogger
import pro.elrevio.ad.util.AdSdkTypeUtil

/**
 * widthDp is passed only to AdSdkDF2, and the secondary constructor sets it to 0.
 */
class AdSdkDialog_us(val context: Activity, val widthDp: Int, val onLis: OnAdSdkDialogListener?) {

    lateinit var adSdkDialogUtil: AdSdkTypeUtil
    var dialog2: AdSdkDF2? = null
    var dialog3: AdSdkDI3? = null

    /**
     * Set once in init, it picks both the type string and the pair of config fields that are
     * handed to AdSdkTypeUtil.
     */
    private var isJhg = false//是否是极狐广告

    constructor(context: Activity, onLis: OnAdSdkDialogListener?) : this(context, 0, onLis)

    init {
        AdSdk.checkIsInitFinish(object : AdSdk.OnAdSdkCheckInitListener {
            override fun onSuccess(sConfig: AdSdkConfigBean.Data) {
                // Any exception while building or starting the util is reported through
                // onLis.onError and also printed.
                try {
                    //根据传入的sConfig判断是否调用极狐
                    if (sConfig.jhgAppId != "") {
                        isJhg = true
                    }

                    // platforms becomes "1" when the selected flag equals 1 and "2" otherwise; the
                    // third util argument is the other value, so platforms "1" gives "2".
                    var platforms = ""
                    if (isJhg) {
                        platforms = if (sConfig.jhgIsChapingYuansheng == 1) {
                            "1"
                        } else {
                            "2"
                        }
                    } else {
                        platforms = if (sConfig.isChapingYuansheng == 1) {
                            "1"
                        } else {
                            "2"
                        }
                    }

                    //创建工具
                    adSdkDialogUtil = AdSdkTypeUtil(
                        if (isJhg) "AdType_chapingOrFeed_jhg" else "AdType_chapingOrFeed",
                        platforms,
                        if ("1" in platforms) "2" else "1", "",
                        if (isJhg) sConfig.jhgChapingYuansheng else sConfig.chapingYuansheng2,
                        if (isJhg) sConfig.jhgChapingChaping else sConfig.chapingYuansheng3,
                        0,
                        object : AdSdkTypeUtil.OnShowWhichPlatformLis {
                            // Creates AdSdkDF2 and relays its callbacks to onLis; onAdShow also
                            // reports success for platform "1".
                            override fun onPlatform1() {
                                dialog2 = AdSdkDF2(context, widthDp, object : OnAdSdkDialogListener {
                                    override fun onLoaded() {
                                        onLis?.onLoaded()
                                    }

                                    override fun onAdShow() {
                                        onLis?.onAdShow()
                                        adSdkDialogUtil.success("1")
                                    }

                                    override fun onAdClick() {
                                        onLis?.onAdClick()
                                    }

                                    override fun onAdClose() {
                                        onLis?.onAdClose()
                                    }

                                    override fun onError(errorMsg: String?) {
                                        // Clearing the reference makes the getters fall through to
                                        // dialog3 and stops show() from reaching the failed
                                        // dialog; if show() was already called, the request stays
                                        // pending for the next dialog.
                                        dialog2 = null

                                        if (isShowed) {
                                            isNeedShowWhenLoad = true
                                        }

                                        adSdkDialogUtil.failedPlatform("1")
                                    }
                                })

                                // The dialog is shown right after creation only when a show
                                // request is still waiting, as set by show() or an earlier
                                // platform's failure.
                                if (isNeedShowWhenLoad) {
                                    dialog2?.show()
                                }
                            }

                            // Does the same as onPlatform1 but with AdSdkDI3 and platform "2";
                            // this dialog is built without a width.
                            override fun onPlatform2() {
                                dialog3 = AdSdkDI3(context, object : OnAdSdkDialogListener {
                                    override fun onLoaded() {
                                        onLis?.onLoaded()
                                    }

                                    override fun onAdShow() {
                                        onLis?.onAdShow()
                                        adSdkDialogUtil.success("2")
                                    }

                                    override fun onAdClick() {
                                        onLis?.onAdClick()
                                    }

                                    override fun onAdClose() {
                                        onLis?.onAdClose()
                                    }

                                    override fun onError(errorMsg: String?) {
                                        dialog3 = null

                                        if (isShowed) {
                                            isNeedShowWhenLoad = true
                                        }

                                        adSdkDialogUtil.failedPlatform("2")
                                    }
                                })

                                if (isNeedShowWhenLoad) {
                                    dialog3?.show()
                                }
                            }

                            override fun onPlatform3() {}

                            // The message goes through AdSdkLogger.e, and its return value becomes
                            // the error text passed to onLis.
                            override fun onFailed(errorMsg: String) {
                                onLis?.onError(AdSdkLogger.e("pro.elrevio.ad.AdSdkDialog_us.init:$errorMsg"))
                            }
                        })
                    adSdkDialogUtil.start()
                } catch (e: Exception) {
                    onLis?.onError(AdSdkLogger.e("pro.elrevio.ad.AdSdkDialog_us.init:异常"))
                    e.printStackTrace()
                }
            }

            // On init failure no dialog is ever created, so the getters here return null and load
            // does nothing.
            override fun onFailed() {
                onLis?.onError(AdSdkLogger.e("pro.elrevio.ad.AdSdkDialog_us.init:初始化失败"))
            }
        })
    }

    //是否已经展示了广告
    private var isShowed = false

    //已调用展示但当前平台加载失败时，切换到下一个平台后立即展示
    private var isNeedShowWhenLoad = false

    //关闭广告
    fun dismiss() {
        dialog2?.dismiss()
    }


    /**
     * Uses dialog2 whenever it exists and dialog3 otherwise, and returns null when neither has
     * been created.
     */
    fun getAdNetWorkName(): String? {
        return if (dialog2 != null) {
            dialog2?.getAdNetWorkName()
        } else {
            dialog3?.getAdNetWorkName()
        }
    }

    /**
     * Calls load on whichever dialogs exist; before a platform is chosen it does nothing.
     */
    fun load() {
        dialog2?.load()
        dialog3?.load()
    }

    /**
     * Only dialog3 receives this setting, so it has no effect while dialog2 is the active one.
     */
    fun setHasVoice(hasVoice: Boolean) {
        dialog3?.setHasVoice(hasVoice)
    }

    /**
     * Uses the same dialog2-first choice as getAdNetWorkName.
     */
    fun getEcpm(): String? {
        return if (dialog2 != null) {
            dialog2?.getEcpm()
        } else {
            dialog3?.getEcpm()
        }
    }

    fun getEcpmLevel(): String? {
        return if (dialog2 != null) {
            dialog2?.getEcpmLevel()
        } else {
            dialog3?.getEcpmLevel()
        }
    }

    /**
     * The object is single-use: a second call reports an error and returns without touching either
     * dialog.
     */
    fun show() {
        if (isShowed) {
            onLis?.onError("一个广告对象只能展示一次")
            return
        }

        isShowed = true
        // Usually only the dialog of the active platform exists. If neither has been created yet,
        // the request is kept in isNeedShowWhenLoad and served when a dialog is created.
        if (dialog2 == null && dialog3 == null) {
            isNeedShowWhenLoad = true
        }
        dialog2?.show()
        dialog3?.show()
    }

}
