/*
 * Runs the launch screen: it shows the branding, picks an opening ad from a cached copy or from
 * the server, and then goes to MainActivity. initView reads the cached ad and starts the ad
 * request, and the ad LiveData feeds processAdvContent. Both routes end in showDialog, which acts
 * once only, showing the privacy dialog on first launch or else calling startNext. startNext
 * either plays a third-party splash ad or shows the image ad through showAdv, and both run
 * startCountdown. jumpToMain opens MainActivity only while the activity is resumed; otherwise
 * onResume retries it when a pending-jump flag is set.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.appcache.CacheManagerVM
import com.torvenix.pellanix.appcenter.ui.service.UpdateAppPackageService
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.sandbox.bean.BmHomePeacockData
import com.torvenix.pellanix.basecommons.utils.throttleClicks
import com.torvenix.pellanix.databinding.ActivityLoadingBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.utils.MundoFileTransferUtils
import com.torvenix.pellanix.usercenter.service.LoginService
import com.torvenix.pellanix.vm.LoadingVM
import com.torvenix.downframework.service.BMDownloadService
import com.umeng.analytics.MobclickAgent
import app.common.AppInfoProvider
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common2.GsonUtils
import app.common2.StatusBarUtils
import app.common2.UserAccountStore
import app.constants.AppConstants
import app.dialog.PrivacyPolicyDialog
import app.extensions.countDownCoroutines
import app.image.ControllerBuilderFactory
import app.install.PackageScanner
import app.rx.clicks
import app.span.PrivacyLinkSpan
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.PrefsWrapper
import app.util3.SystemUserCache
import ads.AdsHelper
import ads.TitleComponent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingActivity : BmBaseActivity<ActivityLoadingBinding>() {

    /**
     * Set when there is no network at startup; showAdv and startCountdown then skip the ad and go
     * straight to the main page.
     */
    private var isNext = false
    /**
     * Makes showDialog act only on its first call, even though it is reached from the offline
     * timer, the cached-ad path and every template emission.
     */
    private var hasShownDialog = false
    private var advData: BmHomePeacockData? = null
    private var loadingVM: LoadingVM? = null
    /**
     * Preferences named "advId" that map an ad id to its openSyvimexSource; processAdvContent uses
     * them to rotate through the ad list.
     */
    private var advCache: PrefsWrapper? = null
    private var advList:List<BmHomePeacockData>? = null
    /**
     * Taken from taurusUserTag of the first ad entry; jumpToMain reports "2" when it is 1 and "1"
     * otherwise.
     */
    private var userType:Int = 0
    private var specialAd = false //开屏预加载的广告类型为12时，不走闪屏广告流程


    private var biddingAdv :TitleComponent? = null

    /**
     * Tracks onResume/onPause so that jumpToMain never starts MainActivity from the background.
     */
    private var resumed = false

    /**
     * Set by the splash exposure callback; the 4-second fallback in startNext starts a countdown
     * only while this is still false.
     */
    var advExposured = false

    var firstStartKey = "isNotFirstStart"
    override fun getLayoutId(): Int = R.layout.activity_loading

    override fun getClassName(): String = resources.getString(R.string.bm_loading_page)

    @SuppressLint("CheckResult")
    override fun initView() {
        // The one-time file transfer runs on the IO dispatcher, but the flag is written at once
        // without waiting for it to finish.
        if (!SharedPrefsHelper.getCommonBoolean("sanboxOld_dir")) {
            lifecycleScope.launch(Dispatchers.IO) {
                MundoFileTransferUtils.transferFromFoza(this@LoadingActivity)
            }
            SharedPrefsHelper.putCommonBoolean("sanboxOld_dir", true)
        }
        EventTracker.initUmeng(this, "八门启动页")
        binding?.ivCenterLogo?.setImageResource(AppInfoProvider.getCenterLogo(this))
        binding?.ivBottomLogo?.setImageResource(AppInfoProvider.getBottomLogo(this))
        binding?.tvFilingNumber?.setText(AppInfoProvider.getFilingNumber(this))

        // When the launcher brings an existing task to the front, this extra instance closes right
        // away instead of replaying the launch flow.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        // Caches the WebView user agent only when none is stored, since creating a WebView just to
        // read its settings is costly.
        if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.userAgent"))) {
            val webSettings = WebView(this).settings
            SystemUserCache.setUserAgent(webSettings.userAgentString);
        }
        PackageScanner.appInfoCache.clear()
        advCache = PrefsWrapper(this, "advId")
        // This cached ad JSON is captured once here and reused later by the ad click handler
        // below.
        val json = AppConfigHolder.getPrefs(this).getStringValue("advObject")
        // Offline: no ad request is made, and the 2-second timer further down calls showDialog
        // instead.
        if (!NetworkUtils.isConnected){
            isNext = true
        } else {
            // A cached ad is used only when no "register_user" marker is present; otherwise the
            // rotation cache and the cached ad are both dropped.
            if (!TextUtils.isEmpty(json)
                && TextUtils.isEmpty(
                    AppConfigHolder.getPrefs(this).getStringValue("register_user")
                )
            ) {
                advData = GsonUtils.fromJsonOrNull(json, BmHomePeacockData::class.java)
                // For a type 12 ad, showDialog is left to the ad response handled in loadData;
                // other cached ads proceed at once.
                if (advData?.type == 12) {
                    specialAd = true
                } else {
                    showDialog()
                }
            } else {
                advCache?.clear()
                AppConfigHolder.getPrefs(this).remove("advObject")
            }
            // The response arrives through getAdvLiveData, which loadData observes. Like every
            // call through loadingVM, this is skipped while loadingVM is null.
            loadingVM?.loadAdvOpen(this)
        }
        // Ad taps are throttled to one per 3 seconds. The ad is re-parsed from the startup JSON
        // when that yields a non-empty object; otherwise the current advData is kept.
        binding?.ivAdvOpen?.clicks()?.throttleFirst(3, TimeUnit.SECONDS)?.subscribe {
            if (json != null && ObjectUtils.isNotEmpty(
                    GsonUtils.fromJsonOrNull(
                        json, BmHomePeacockData::class.java
                    )
                )
            ) {
                advData = GsonUtils.fromJsonOrNull(json, BmHomePeacockData::class.java)
            }
            advData ?: return@subscribe
            // isJumpHome stays true only when there is a link, so the countdown's onFinish does
            // not also open MainActivity over the opened page.
            isJumpHome = true
            val link = advData?.jumpUrl
            if (TextUtils.isEmpty(link)) isJumpHome = false
            if (!TextUtils.isEmpty(link)) {
                val bundle = Bundle()
                advData?.let {
                    bundle.putInt("jumpType",it.jumpType)
                    bundle.putString("name", it.name)
                    bundle.putString("title",it.name)
                    PageJumpUtil.openPage(this, link, bundle)
                    EventTracker.onEvent(this, "开屏广告点击", it.name?:"")
                }
            }
        }

        if (!NetworkUtils.isConnected){ // 无网络情况下2秒
            Flowable.timer(2, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                showDialog()
            }
        }

        // An IllegalStateException from starting either service is printed and the launch
        // continues.
        try {
            BMDownloadService.startService(applicationContext);
            // The installed apps' update check (the download manager's update list)
            startService(Intent(this, UpdateAppPackageService::class.java))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        loadingVM?.subscribeHomeCache(this)
        loadingVM?.checkSandboxEnvironment(this)
        loadingVM?.getHomeTabSwitch()
    }

    override fun initViewModel() {
        // loadData and initView reach the view model only through safe calls, so they depend on
        // this assignment having run first.
        loadingVM = getActivityViewModel(LoadingVM::class.java)
        cacheManagerVM.preloadCache(this)
    }

    override fun loadData() {
        // Each response clears the "register_user" marker. With no templates, the screen falls
        // back to the splash path (specialAd) and showDialog.
        loadingVM?.getAdvLiveData()?.observe(this) {
            AppConfigHolder.getPrefs(this).remove("register_user")
            if (it != null && it.templates?.size?:0 > 0) {
                processAdvContent(it)
                return@observe
            }
            specialAd = true
            binding?.layoutAdvBottom?.visibility = View.GONE
            binding?.layoutAdvCenter?.visibility = View.VISIBLE
            showDialog()
        }
    }

    override fun observe() {
        // Each filing emission prefers a non-empty stored filing text over the default set in
        // initView and attaches a throttled click that opens the public ICP filing site.
        loadingVM?.getFilingLiveData()?.observe(this) {
            val filing = SharedPrefsHelper.getStringOrEmpty("syvimex_app_filings")
            if (!TextUtils.isEmpty(filing)) {
                binding?.tvFilingNumber?.text = filing
            }
            binding?.tvFilingNumber?.throttleClicks {
                val url = "http://beian.miit.gov.cn/"
                val bundle0 = Bundle().apply {
                    putString("name", "ICP备案")
                    putString("title", "ICP备案")
                }
                PageJumpUtil.openPage(this, url, bundle0)
            }
        }
    }

    /**
     * 首次启动时先展示隐私政策，其余情况直接进入下一步
     */
    private fun showDialog() {
        // hasShownDialog is set after the check, so a second call does nothing even if the first
        // one went to startNext.
        if (!hasShownDialog) {
            if (!SharedPrefsHelper.getCommonBoolean(firstStartKey)) {
                showPrivacyDialog()
            } else {
                startNext()
            }
        }
        hasShownDialog = true
    }

    /**
     * Walks every template's ad list and keeps the chosen ad in advData, the rotation state in
     * advCache and the next launch's ad in "advObject", each stored with an expiry of 3 * 24 *
     * 3600 = 259200. showDialog runs after each template, but only its first call has an effect.
     */
    fun processAdvContent(advContent: AdvContentData) {
        val templates = advContent.templates ?: return
        Flowable.just(templates)
            .onBackpressureBuffer()
            .flatMap { Flowable.fromIterable(it) }
            .subscribe{
            advList=it.data
            advList?.let{
                if (it.size > 0) {
                    // If the first entry matches the pending user tag and has type 12, it is taken
                    // as the splash ad. return@let leaves only the let block, so showDialog still
                    // runs.
                    userType = it[0].taurusUserTag
                    if (it[0].taurusUserTag == AppConstants.pendingIndex && it[0].type == 12) {
                        advData = it[0]
                        specialAd = true
                        AppConfigHolder.getPrefs(this).putExpiring(
                            "advObject", GsonUtils.toJsonWithNulls(advData), 3 * 24 * 3600
                        )
                        return@let
                    } else {
                        // The first entry whose advCache value reads "-1" is chosen. For example,
                        // with [A, B, C] where A holds a source and B reads "-1", B is chosen and
                        // recorded.
                        for (i in it.indices) {
                            if (advCache?.getValue(it[i].id).equals("-1")) {
                                advData = it[i]
                                advCache?.putString(
                                    advData?.id.toString(), advData?.openSyvimexSource.toString()
                                )
                                // After the first launch, with no registration marker and an ad
                                // already cached, the chosen ad replaces the cached one and the
                                // scan stops.
                                if (SharedPrefsHelper.getCommonBoolean(firstStartKey)
                                    && TextUtils.isEmpty(AppConfigHolder.getPrefs(this).getStringValue("register_user"))
                                    && !TextUtils.isEmpty(AppConfigHolder.getPrefs(this).getStringValue("advObject"))
                                ) {
                                    AppConfigHolder.getPrefs(this).putExpiring(
                                        "advObject", GsonUtils.toJsonWithNulls(
                                            advData
                                        ), 3 * 24 * 3600
                                    )
                                    break
                                }
                                // Stores the following entry as the next launch's cached ad. It
                                // reads index i + 1 only when such an entry exists.
                                if (it.size > AppConstants.currentMode && i + 1 < it.size) {
                                    advCache?.putString(
                                        it[i + 1].id.toString(), it[i + 1].openSyvimexSource.toString()
                                    )
                                    AppConfigHolder.getPrefs(this).putExpiring(
                                        "advObject", GsonUtils.toJsonWithNulls(
                                            it[i + 1]
                                        ), 3 * 24 * 3600
                                    )
                                }
                                break
                            } else if (i == it.size - 1) {
                                advCache?.clear()
                                advData = it[0]
                                advCache?.putString(
                                    advData?.id.toString(), advData?.openSyvimexSource.toString()
                                )
                                AppConfigHolder.getPrefs(this).putExpiring(
                                    "advObject", GsonUtils.toJsonWithNulls(
                                        advData
                                    ), 3 * 24 * 3600
                                )
                            }
                        }
                    }
                }
            }

            showDialog()

        }
    }


    /**
     * 倒计时
     */
    fun startCountdown(countdownAdv: Boolean,advOpenEndTime:Int) {
        // A positive overTime on the ad overrides the given length, but only when countdownAdv is
        // false. For example, overTime 5 with advOpenEndTime 3 counts 5 for the image ad.
        val adTime = if (advData != null && advData!!.overTime > 0) advData!!.overTime else advOpenEndTime
        if (isNext) {
            if (!isJumpHome) jumpToMain()
        } else {
            countDownCoroutines(
                if (countdownAdv) advOpenEndTime else adTime,
                lifecycleScope,
                {
                    // Each tick shows it + 1 in the timer label.
                    binding?.advOpenTimeTv?.text = getString(R.string.splash_time, it + 1)
                },
                onFinish = {
                    if (!isJumpHome) {
                        // isCountdownEnd is set before the jump, so onResume can retry the jump if
                        // the activity was paused when the countdown ended.
                        isCountdownEnd = true
                        jumpToMain()
                    }
                }
            )
        }

        // The skip tap works only until the countdown has ended. Its isJumpHome flag stops
        // onFinish from jumping a second time.
        binding?.advOpenTimeTv?.throttleClicks { // 跳过倒计时
            if (!isCountdownEnd) {
                isJumpHome = true
                jumpToMain()
            }
        }
    }

    private var isJumpHome = false
    private var isCountdownEnd = false
    /**
     * 跳转主界面
     */
    fun jumpToMain() {

        // A jump requested while paused is dropped here; onResume calls this again when isJumpHome
        // or isCountdownEnd is set.
        if (!resumed) return

        val params: MutableMap<String, String> = PublicParamsUtils.buildParams(this)
        params["versionNo"] = ChannelUtils.getVersionCode(this)
            .toString()
        params["userType"] = if (userType == 1) "2" else "1"
        params["uuid"] = SystemUtil.getDeviceId(this)
        // Before leaving, the launch report is sent with common params plus the version code, the
        // mapped userType and the device id.
        loadingVM?.startReport(params)
        loadingVM?.getVowSwitch("app_black_white_switch")

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * 隐私政策弹窗
     */
    fun showPrivacyDialog() {
        val appName = getString(R.string.app_name)
        // The span offsets below depend on the length of appName. For a 4-character name, the
        // first link covers 43–49 and the second 50–60, so they are only right while the
        // agree_terms text keeps its current layout.
        val content = String.format(getString(R.string.agree_terms), appName, appName, appName, appName)
        val contentBuilder = SpannableStringBuilder(content)
        val userColorSpan = ForegroundColorSpan(Color.parseColor("#0089FF"))
        val privacyColorSpan = ForegroundColorSpan(Color.parseColor("#0089FF"))
        val userLinkSpan = PrivacyLinkSpan(0, this)
        val privacyLinkSpan = PrivacyLinkSpan(1, this)
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the colour span and the clickable span
        // share the same ranges.
        contentBuilder.setSpan(userColorSpan, appName.length * 2 + 35, appName.length * 2 + 41, 18)
        contentBuilder.setSpan(privacyColorSpan, appName.length * 2 + 42, appName.length * 3 + 48, 18)
        contentBuilder.setSpan(userLinkSpan, appName.length * 2 + 35, appName.length * 2 + 41, 18)
        contentBuilder.setSpan(privacyLinkSpan, appName.length * 2 + 42, appName.length * 3 + 48, 18)
        val disagreeBuilder = SpannableStringBuilder(getString(R.string.disagree_and_out))
        disagreeBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#909090")), 0, disagreeBuilder.length, 18)
        val agreeBuilder = SpannableStringBuilder(getString(R.string.agree_continue))
        val dialog = PrivacyPolicyDialog.create(this)
            .setTitleText(String.format(getString(R.string.privacy_policy_hint), appName))
            .setContentText(contentBuilder)
            .setConfirmText(agreeBuilder)
            .setCancelText(disagreeBuilder)
        dialog.listener = object : PrivacyPolicyDialog.OnButtonClickListener {
            override fun onClick(dialog: PrivacyPolicyDialog?, type: Int) {
                // Button type 1 closes the app and type 2 accepts and continues; any other type is
                // ignored, and the dialog cannot be dismissed by outside taps or by back.
                if (type != 1) {
                    if (type == 2) {
                        startNext()
                    }
                } else {
                    finish()
                }
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        resumed = true
        // Finishes a jump that was asked for while the activity was paused.
        if (isJumpHome || isCountdownEnd) {
            jumpToMain()
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        resumed = false
    }

    fun startNext() {
        // A new device id is saved when none is stored or when the stored one is longer than 20
        // characters.
        if (TextUtils.isEmpty(
                SharedPrefsHelper.getStringOrEmpty(
                    "com.huanxing.sbtools.Imei"
                )
            )
        ) {
            SystemUtil.saveDeviceId(applicationContext)
        } else {
            val imei = SharedPrefsHelper.getStringOrEmpty("com.huanxing.sbtools.Imei")
            if (imei != null && imei.length > 20) {
                SystemUtil.saveDeviceId(applicationContext)
            }
        }
        val intent = Intent(this, LoginService::class.java)
        startService(intent)
        UserAccountStore.createTable()
        // The chosen ad, or null, is serialized for later use before the ad helper is bound to it
        // with the user type.
        AppConfigHolder.getPrefs(this).put("modshortcut_use", GsonUtils.toJsonWithNulls(advData))
        AdsHelper.bindAdv(advData,userType)
        if (specialAd || advData?.type == 12) {
            binding?.layoutAdvBottom?.visibility = View.VISIBLE
            binding?.splashContainer?.visibility = View.VISIBLE
            binding?.ivBottomLogo?.visibility = View.VISIBLE
            biddingAdv = AdsHelper.defaultSplash
                // The splash is shown after a 100 ms delay. Its first callback starts a 3-unit
                // countdown, its second records the exposure, reports status "5" and drops the
                // cached ad, and its last two go to the main page.
                lifecycleScope.launch {
                    delay(100)
                    biddingAdv?.let {
                        binding?.splashContainer?.let { it1 ->
                            it.setContext(1,this@LoadingActivity)
                            it.showSplash(it1,
                                { startCountdown(true, 3) },
                                {
                                    advExposured = true
                                    advReport("5")
                                    AppConfigHolder.getPrefs(this@LoadingActivity).remove("advObject")
                                },
                                { jumpToMain() },
                                { jumpToMain() })
                        }
                    }
                }
                // Fallback: if no exposure has been reported within 4 seconds, a countdown of
                // AppConstants.currentMode runs so the screen cannot hang.
                lifecycleScope.launch {
                    delay(4000)
                    if (!advExposured) {
                        startCountdown(true, AppConstants.currentMode)
                    }
                }
        } else {
            showAdv()
        }
        // Written only here, so the privacy dialog keeps appearing on each launch until the user
        // accepts it or startNext is reached.
        SharedPrefsHelper.putCommonBoolean(firstStartKey, true)
    }

    fun showAdv() {
        // Without a network or an ad, the center logo stays visible and navigation happens at
        // once.
        if (isNext || advData == null) {
            binding?.layoutAdvBottom?.visibility = View.GONE
            binding?.layoutAdvCenter?.visibility = View.VISIBLE
            jumpToMain()
            return
        }
        val advOpenImgUrl = advData?.imgUrl ?: ""

        if (!TextUtils.isEmpty(advOpenImgUrl)) {
            val control = ControllerBuilderFactory.newBuilder().setAutoPlayAnimations(true).setUri(advOpenImgUrl).build()
            binding?.ivAdvOpen?.controller = control
        }

        // The ad image gets 800 ms to load before the logo and filing text are swapped for the ad
        // layout and the countdown starts.
        lifecycleScope.launch {
            delay(800)
            binding?.layoutAdvCenter?.visibility = View.GONE
            binding?.tvCopyright?.visibility = View.GONE
            binding?.tvFilingNumber?.visibility = View.GONE
            binding?.layoutAdvBottom?.visibility = View.VISIBLE
            startCountdown(false, AppConstants.advCountdownTime)
        }

    }

    private fun advReport(displayStatus:String) {
        val params: MutableMap<String, String> = PublicParamsUtils.buildParams(this)
        params["packageName"] = ChannelUtils.getProcessName(this)
        params["packageSign"] = AppUtils.getPackageSign(this) ?: ""
        params["advertisingSpace"] = "1"
        // The advertiser comes from the splash component, or is empty when no splash component was
        // created.
        params["advertiser"] = biddingAdv?.getAdvertiser() ?: ""
        params["advDisplayStatus"] = displayStatus
        loadingVM?.advReport(params)
    }

    override fun onDestroy() {
        super.onDestroy()

        System.gc()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the launch flow cannot be left with the back key; only the privacy
        // dialog's decline button closes it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
    private val cacheManagerVM: CacheManagerVM by viewModels()
    override fun setStatusColor() {
        // On API 23 and above the status bar is given colour 0 with dark icons; older versions use
        // a translucent status bar instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarColor(this, 0, 0)
            StatusBarUtils.setLightStatusBar(this, true)
        }else {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
