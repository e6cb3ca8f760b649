/*
 * Hosts web pages in the Tencent X5 WebView and can stack extra page windows over a main window;
 * each window is an inflated layout with its own action bar, refresh layout and WebView. initView
 * reads the launch Intent (a deep-link query or extras) to choose the first URL, sets up the main
 * WebView and observes view-model LiveData that later supplies URLs, content and share info.
 * addWebView(url, …) pushes a window onto binding.frameLayout and the webViews list, and
 * showLoading pops one. Flags written through the WebWindowController setters decide what the back
 * key does until the next URL override clears them. Camera, file-chooser, photo-picker and share
 * results arrive in onActivityResult, WeChat login and share results arrive as EventBus events,
 * and the class also handles app updates, calendar reminders and Umeng sharing.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.binding.BindingIds
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.CalendarHelper
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.common2.GsonUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.model.StringValueHolder
import app.model.WxShareEvent
import app.sandbox.SandboxManager
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.OkHttpUtils
import app.util3.SystemUserCache
import app.web.JavaScriptBridge
import app.web.StorageUtils
import app.web.WebAnalytics
import app.web.WebWindowController
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.ui.TipOffActivity
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.basecommons.view.fragment.UpdateInfoDialogFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.databinding.ActivityBmWebviewBinding
import com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBinding
import com.torvenix.pellanix.webmodule.vm.WebViewVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.hjq.permissions.OnPermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BmWebViewActivity : BmBaseActivity<ActivityBmWebviewBinding>(), OnRefreshListener,
    WebWindowController {

    /**
     * Set to true by setShareInfo; when true, the share button uses activityShareInfo even if
     * suspensionBall is also present.
     */
    var isActivityShare: Boolean = false
    private var mLoadService: LoadService<*>? = null
    internal var updateDialog: UpdateInfoDialogFragment? = null
    var cameraImageFile: File? = null
    private var appointId: String? = null
    private var appName: String? = null
    private var appDate: String? = null
    /**
     * True while an update download reports progress and cleared on completion or failure; reset()
     * refuses to start a version check while it is true.
     */
    private var downloading = false
    private var activity: Activity? = null
    internal var webViewModel: WebViewVM? = null
    private var webUrl: String? = null
    var suspensionBall: SuspensionBallInfo? = null
    private var activityId: String? = null
    private var jumpUrl: String? = null
    private var activityCode: String? = null
    /**
     * Read from the "id" extra (defaults to -1) or set by setCurrentIndex, and returned by
     * getWindowCount.
     */
    private var targetId: Int = 0
    private var inGameMode: Boolean = false // 游戏模式
    /**
     * Read from the "jumpType" extra in game mode; the value 4 makes the H5 URL load without
     * platform parameters appended.
     */
    private var jumpType = 0
    /**
     * Last WeChat code handled by wxLoginEvent; an event carrying the same code again is ignored,
     * and bindWeChat sends this code to the server.
     */
    private var wechatCode: String? = null
    private var pageType: String? = null
    var activityShareInfo: ActivityShareInfo? = null

    /**
     * Returned by isLoading. onBackPressed and showLoading set it to true, and every
     * shouldOverrideUrlLoading call clears it.
     */
    private var backHandled = false
    /**
     * Set by onReceivedError and consumed by the next onPageFinished, which shows the error or
     * no-network page and clears it again.
     */
    private var loadFailed = false
    /**
     * Returned by canGoBack and set through setNavigationEnabled; when true and finishOnExit is
     * false, onBackPressed does nothing, so the page handles back itself.
     */
    private var finishOnBack = false
    /**
     * Returned by isFullScreen and set through setFullScreen; outside game mode it makes the back
     * key finish the activity at once.
     */
    private var finishOnExit = false
    /**
     * Returned by isRefreshEnabled and set through setActionBarVisible; the next URL override
     * clears it and shows the back button again.
     */
    private var hideActionBar: Boolean = false
    /**
     * Set together with loadFailed, but onPageFinished does not clear it, so once a load has
     * failed, showLoading finishes the activity instead of navigating back.
     */
    var hasLoadError: Boolean = false
    /**
     * Pending file request from onShowFileChooser. onActivityResult answers it once and then sets
     * it to null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single-URI file callback; when it is set, onActivityResult gives it priority over
     * filePathCallback.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    private var syvimexActionBar: SyvimexActionBar? = null
    var webView: WebView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    var animation: Animation? = null
    /**
     * onRestart sets this to false; the next shouldOverrideUrlLoading then swallows one navigation
     * and sets it back to true.
     */
    var firstStart: Boolean = true

    /**
     * Initialised while suspensionBall is still null, so it holds only what setSuspensionBallInfo
     * stores. It backs getSuspensionBallInfo and is independent of suspensionBall.
     */
    private var ball: SuspensionBallInfo? = suspensionBall
    /**
     * Starts as null for the same reason as ball; set by showShareInfo and returned by
     * getShareInfo. The share button reads activityShareInfo, not this field.
     */
    private var share: ActivityShareInfo? = activityShareInfo
    /**
     * Stack of open WebViews, with the visible one at the end; addWebView pushes, showLoading
     * pops, and the JS visibility events (appWebViewShow/Hide/Destroy) target entries by their
     * index here.
     */
    private var webViews: ArrayList<WebView> = ArrayList()

    /**
     * Returns targetId, the value from the "id" extra or from setCurrentIndex, not the number of
     * entries in webViews.
     */
    override fun getWindowCount(): Int = targetId

    /**
     * Also sets isActivityShare, so later share-button taps use this info first.
     */
    override fun setShareInfo(shareInfo: ActivityShareInfo) {
        isActivityShare = true
        activityShareInfo = shareInfo
    }

    override fun getSyvimexActionBar(): SyvimexActionBar? = syvimexActionBar

    override fun setLoadService(loadService: LoadService<*>?) {
        mLoadService = loadService
    }

    /**
     * Shows the progress dialog with the given text as its message; dismissLoading closes it.
     */
    override fun setPageTitle(str: String) {
        showProgressDialog(str)
    }

    /**
     * Writes the share field read by getShareInfo; activityShareInfo and the share icon are not
     * changed.
     */
    override fun showShareInfo(shareInfo: ActivityShareInfo?) {
        share = shareInfo
    }

    override fun setCurrentUrl(url: String?) {
        jumpUrl = url
    }

    override fun setSuspensionBallInfo(floatBall: SuspensionBallInfo?) {
        ball = floatBall
    }

    /**
     * Stores finishOnExit, which isFullScreen returns and onBackPressed reads.
     */
    override fun setFullScreen(path: Boolean) {
        finishOnExit = path
    }

    /**
     * Stores hideActionBar, which isRefreshEnabled returns; shouldOverrideUrlLoading resets it on
     * the next navigation.
     */
    override fun setActionBarVisible(visible: Boolean) {
        hideActionBar = visible
    }

    override fun isLoading(): Boolean = backHandled

    override fun finishActivity() {
        finish()
    }

    override fun setRefreshLayout(layout: SmartRefreshLayout?) {
        refreshLayout = layout
    }

    /**
     * Writes backHandled, the flag returned by isLoading.
     */
    override fun setRefreshEnabled(url: Boolean) {
        backHandled = url
    }

    override fun getActivityCode(): String? = activityCode

    override fun isRefreshEnabled(): Boolean = hideActionBar

    override fun getRefreshLayout(): SmartRefreshLayout? = refreshLayout

    /**
     * Container that holds the stacked window layouts; its child count drives showLoading, onPause
     * and onResume.
     */
    override fun getWebViewContainer(): ViewGroup? = binding?.frameLayout

    override fun setToolbarTitle(title: String?) {
        pageType = title
    }

    /**
     * Gives a WebView the settings every window shares: cookies (including third-party ones from
     * API 21), JavaScript and DOM storage, no cache, no zoom, the chrome/page/download handlers
     * below, and a JavaScriptBridge exposed to the page under the name "obj". initView and the URL
     * overload both call it, so each stacked window gets the same setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun addWebView(mWeb: WebView) {
        val cookieManager = CookieManager.getInstance()
        // setAcceptThirdPartyCookies exists from API 21 onward; older devices only switch cookies
        // on globally.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(mWeb, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        //支持通过js打开新的窗口
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        //支持自动适配
        mWeb.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //支持插件
        mWeb.settings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= 21) {
            // Allows pages served over HTTPS to load some HTTP subresources instead of blocking
            // all of them; this setting exists from API 21.
            mWeb.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWeb.settings.javaScriptEnabled = true
        mWeb.settings.domStorageEnabled = true
        // Pages are always fetched from the network, so changes on the server show up without
        // clearing a cache.
        mWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //启用wideViewport
        mWeb.settings.useWideViewPort = true
        //页面加载模式
        mWeb.settings.loadWithOverviewMode = true
        mWeb.settings.setSupportZoom(false)
        //设为false时，webview不会拦截多窗口的请求
        mWeb.settings.setSupportMultipleWindows(false)
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        // Each WebView gets new client instances; they read and write the activity's shared
        // fields, so their effects are not tied to one window.
        mWeb.webChromeClient = WebChromeHandler(this)
        mWeb.webViewClient = WebPageClient()
        //下载监听
        mWeb.setDownloadListener(WebDownloadListener(this))
        //是否显示横向滚动条
        mWeb.isHorizontalScrollBarEnabled = false
        //是否显示纵向的滚动条
        mWeb.isVerticalScrollBarEnabled = false
        //因为要用Js等同于原生 所以addJavascriptInterface 第一个参数 是通过Js代码相应的原生对象
        mWeb.addJavascriptInterface(JavaScriptBridge(this@BmWebViewActivity), "obj")

    }

    override fun setActivityCode(url: String?) {
        activityCode = url
    }

    override fun setCurrentIndex(url: Int) {
        targetId = url
    }

    override fun getWebViews(): List<WebView> {
        return webViews
    }

    /**
     * true hides the action bar's back button and false shows it; shouldOverrideUrlLoading calls
     * it with false when it clears hideActionBar.
     */
    override fun setShowProgress(isBackHideShow: Boolean) {
        if (isBackHideShow) {
            syvimexActionBar?.backBtn?.visibility = View.GONE
        } else {
            syvimexActionBar?.backBtn?.visibility = View.VISIBLE
        }
    }

    /**
     * Stores finishOnBack, which canGoBack returns; this is separate from the WebView's own
     * history check.
     */
    override fun setNavigationEnabled(p: Boolean) {
        finishOnBack = p
    }

    /**
     * Opens the system picker for images with request code 102; onActivityResult passes the chosen
     * URI to the pending web callback.
     */
    fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), 102)
    }

    override fun canGoBack(): Boolean {
        return finishOnBack
    }

    /**
     * Starts the camera with request code 101. When external storage is mounted, it writes to a
     * fixed file named by imageFileName. If storage is not mounted, no output URI is set, and
     * onActivityResult finds no non-empty file and answers the web callback with null.
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (StorageUtils.isExternalStorageMounted()) {
            cameraImageFile = File(StorageUtils.getStoragePath(), imageFileName)
            var outUri: Uri? = null
            if (Build.VERSION.SDK_INT >= 24) {
                outUri = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileProvider",
                    cameraImageFile!!
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                outUri = Uri.fromFile(cameraImageFile)
            }
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
            if (outUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
            }
        }
        // The camera is started whether or not storage is mounted; the only difference is the
        // missing EXTRA_OUTPUT.
        startActivityForResult(intent, 101)
    }

    override fun getActivity(): Activity? {
        return activity
    }

    /**
     * When the activity was opened with the "modIntent" extra, the sandbox for the package stored
     * under "sh_package" is started again before the normal finish, passing the "modIsApk64" flag.
     */
    override fun finish() {
        if (intent != null) {
            if (intent.getBooleanExtra("modIntent", false)) {
                SandboxManager.startSandboxWithFlag(
                    MmkvStore.getString("sh_package"),
                    intent?.getBooleanExtra("modIsApk64", false) ?: false
                )
            }
        }
        super.finish()
    }

    /**
     * Name reported by the base activity for this screen.
     */
    override fun getClassName(): String {
        return "Web容器"
    }

    /**
     * Binds webViewModel to the layout's viewModel variable, using whatever value the field holds
     * when the base class calls this.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        var dataBindingConfig: DataBindingConfig =
            DataBindingConfig(R.layout.activity_bm_webview, webViewModel)
        dataBindingConfig.addBindingVariable(
            BindingIds.viewModel,
            webViewModel
        )
        return dataBindingConfig
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_webview
    }

    override fun getType(): String? {
        return pageType
    }

    override fun setShareUrl(url: String?) {
        webUrl = url
    }

    /**
     * Sends a share report tagged with the given type and the current activityCode (empty string
     * if none) through the view model.
     */
    override fun setOriginalUrl(type: String) {
        val map = PublicParamsUtils.getPublicParams(getActivity())
        map["type"] = type
        map["activityCode"] = activityCode ?: ""
        webViewModel?.shareReport(map)
    }

    /**
     * Finds the main window's views, wires the observers, then chooses the first URL. A deep-link
     * URI takes priority over extras; with extras, a non-empty "userId_url" starts game mode,
     * which loads its URL asynchronously through h5UrlLiveData, and otherwise a URL is loaded at
     * once. The main WebView is then registered as the first entry in webViews.
     */
    override fun initView() {
        activity = this
        syvimexActionBar = findViewById(R.id.actionbar)
        refreshLayout = findViewById(R.id.refreshLayout)
        webView = findViewById(R.id.tbs_webview)

        refreshLayout?.i(this)

        // Fires after getContent(activityCode); it shows the share icon and loads the returned
        // jumpUrl in the main window, replacing whatever was loaded there.
        webViewModel?.activityContentLiveData?.observe(this) {
            val rightResource =
                ContextCompat.getDrawable(
                    this@BmWebViewActivity,
                    R.drawable.fenxiang_bai
                )
            syvimexActionBar?.setShareResource(rightResource)
            jumpUrl = it.jumpUrl
            binding?.webviewMultWindowBinding?.webView?.loadUrl(jumpUrl)
        }


        // Result of getH5Url in game mode; a failed request loads nothing, and the page stays
        // blank.
        webViewModel?.h5UrlLiveData?.observe(this) {
            if (it.isRequestSuccess) {
                // For example, with jumpType 4 the server URL is loaded as it is; with any other
                // value (the default is -1) PageJumpUtil adds the platform parameters first.
                jumpUrl = when (jumpType) {
                    4 -> it.url
                    else -> it.url?.let { url ->
                        PageJumpUtil.appendPlatformParams(this@BmWebViewActivity, url)
                    }
                }
                binding?.webviewMultWindowBinding?.webView?.loadUrl(jumpUrl)
            }
        }

        // Stores the share info and shows the share icon, so the share button has something to
        // share.
        webViewModel?.activityShareLiveData?.observe(this) {
            activityShareInfo = it
            val rightResource =
                ContextCompat.getDrawable(
                    this@BmWebViewActivity,
                    R.drawable.fenxiang_bai
                )
            syvimexActionBar?.setShareResource(rightResource)
        }

        // Registration is needed for the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this)

        val uri = intent.data
        val mainWebView = binding?.webviewMultWindowBinding?.webView
        val webSettings = mainWebView?.settings
        val instance = CookieManager.getInstance()
        // Same cookie setup as in addWebView, applied here to the main window's WebView from the
        // binding.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.setAcceptThirdPartyCookies(mainWebView, true)
        } else {
            instance.setAcceptCookie(true)
        }
        webSettings?.run {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            pluginState = WebSettings.PluginState.ON
            domStorageEnabled = true
        }
        // The WebView found by id also gets the shared configuration and handlers.
        webView?.let { addWebView(it) }

        binding?.apply {
            // The extension is present only when the X5 core is active, so the scrollbar calls are
            // guarded.
            if (ObjectUtils.isNotEmpty(webviewMultWindowBinding.webView.x5WebViewExtension)) {
                webviewMultWindowBinding.webView.x5WebViewExtension.setVerticalScrollBarEnabled(false)//设置隐藏纵向滚动条
                webviewMultWindowBinding.webView.x5WebViewExtension.setHorizontalScrollBarEnabled(false)//设置隐藏横向滚动条
            }
            setupActionBar(syvimexActionBar)
            val rightResource =
                ContextCompat.getDrawable(
                    this@BmWebViewActivity,
                    R.drawable.fenxiang_bai
                )
            //从外部浏览器唤起app
            if (uri != null) {
                // A deep link opened from a browser; only the activityId query parameter is read,
                // and the activity details are fetched through the view model.
                activityId = uri.getQueryParameter("activityId")
                val queryId = activityId
                if (queryId != null) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric activityId,
                    // such as "abc".
                    val activityIds = Integer.parseInt(queryId)
                    val map = PublicParamsUtils.getPublicParamsObject(this@BmWebViewActivity)
                    map["id"] = activityIds
                    webViewModel?.getActivity(map)
                }
            } else {
                val bundle = intent.extras
                // A missing "shareinfo" extra leaves suspensionBall null, which later hides the
                // share icon unless share info arrives another way.
                suspensionBall =
                    bundle?.getSerializable("shareinfo") as SuspensionBallInfo?
                jumpUrl = bundle?.getString("url")
                activityCode = bundle?.getString("activityCode")
                targetId = bundle?.getInt("id", -1) ?: -1
                val userId_url: String? =
                    bundle?.getString("userId_url")
                // A non-empty "userId_url" marks a game session: hardware acceleration is switched
                // on for the window, and back presses are handled by the game branch of
                // onBackPressed.
                if (!TextUtils.isEmpty(userId_url)) {
                    this@BmWebViewActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    )
                    inGameMode = true //标记为游戏模式
                    // A missing "username" extra becomes the string "null" through toString, and
                    // that string is what gets sent to getH5Url.
                    val user_id = bundle?.getLong("out_id")
                    val user_name = bundle?.getString("username")
                    jumpType = bundle?.getInt("jumpType", -1) ?: -1
                    val mapUrl = userId_url.toString()
                    webViewModel?.getH5Url(
                        mapUrl,
                        user_id.toString(),
                        user_name.toString()
                    )
                } else {
                    inGameMode = false //标记非游戏模式
                    pageType = intent.getStringExtra("type")
                    // "kefu" and "vow" select fixed customer-service URLs. Any other non-empty
                    // type keeps the "url" extra read earlier, and only an empty type falls back
                    // to BAMENX_URL when "url" is empty.
                    if (!TextUtils.isEmpty(getType())) {
                        when (getType()) {
                            "kefu" -> {
                                jumpUrl = AppConstants.CUSTOMSERVICE_URL
                            }
                            "vow" -> {
                                jumpUrl = AppConstants.CUSTOMSERVICE_VOW_URL
                            }
                        }
                    } else {
                        jumpUrl = bundle?.getString("url")
                        if (TextUtils.isEmpty(jumpUrl)) {
                            jumpUrl = AppConstants.BAMENX_URL
                        }
                    }
                    // Non-game pages load at once; game pages wait for h5UrlLiveData.
                    webviewMultWindowBinding.webView.loadUrl(jumpUrl)
                }
            }
            // The share icon appears only when there is something to share; for example, a launch
            // without "shareinfo" and with no activityShareInfo yet gets no icon.
            if (suspensionBall == null && activityShareInfo == null) {
                syvimexActionBar?.setShareResource(null)
            } else {
                syvimexActionBar?.setShareResource(rightResource)
            }
            // A launch with an activityCode also fetches its content, and the result is loaded by
            // the observer above.
            activityCode?.let {
                webViewModel?.getContent(it)
            }
        }
        // Registers the main WebView as the first stacked entry and tells the page it is visible.
        // bindLoadService gives the refresh layout a retry that reloads jumpUrl as it was at this
        // point.
        webView?.let {
            webViews.add(it)
            WebAnalytics.invokeJs(it, "appWebViewShow")
            bindLoadService(it, jumpUrl)
        }
    }

    override fun initViewModel() {
        webViewModel = getActivityViewModel(WebViewVM::class.java)
    }

    fun chooseFile(path: String?, isCameraFirst: Boolean) {
        if (!TextUtils.isEmpty(path)) {
            val t = path
            if (t == "image/*") {
                if (isCameraFirst) {
                    openCamera()
                } else {
                    openFileChooser()
                }
                return
            }
        }
    }

    override fun getBinding2(): WebviewMultWindowBinding? {
        return binding?.webviewMultWindowBinding
    }

    override fun loadData() {

    }

    /**
     * Pushes a new window: the current top page first gets appWebViewHide, then a fresh layout is
     * inflated and configured, and its WebView becomes the new top of webViews. With
     * isRemoveAllView, the windows underneath are dropped after the slide-in animation.
     */
    override fun addWebView(url: String, isRemoveAllView: Boolean) {
        // The previous top entry is notified only when the list holds more than
        // AppConstants.pendingIndex entries.
        if (webViews.size > AppConstants.pendingIndex) {
            val s = webViews[webViews.size - AppConstants.currentMode]
            WebAnalytics.invokeJs(s, "appWebViewHide")
        }
        val view = View.inflate(this, R.layout.webview_mult_window, null)
        // These fields are reassigned to the new window, so later calls that use webView,
        // refreshLayout or syvimexActionBar act on it.
        syvimexActionBar = view.findViewById(R.id.actionbar)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        webView = view.findViewById(R.id.tbs_webview)
        setupActionBar(syvimexActionBar)
        refreshLayout?.i(this)
        webView?.let { bindLoadService(it, url) }
        webView?.let { addWebView(it) }
        webView?.let {
            webViews.add(it)
            WebAnalytics.invokeJs(it, "appWebViewShow")
        }
        webView?.loadUrl(url)
        // setFillAfter keeps the view in its final animated position when the animation ends.
        animation =
            AnimationUtils.loadAnimation(this, R.anim.translate_in_go).apply {
                this?.setFillAfter(true)
            }
        view.startAnimation(animation)
        binding?.frameLayout?.addView(view)
        // The 500 ms delay lets the slide-in animation run before the older windows are removed.
        if (isRemoveAllView) {
            val handler = Handler()
            handler.postDelayed({
                // Removes the first webViews.size - 1 children of frameLayout. For example, with
                // three entries this removes children 0 and 1, and the list is then rebuilt to
                // hold only the new window.
                binding?.frameLayout?.removeViews(0, webViews.size - 1)
                webViews.clear()
                webView?.let {
                    webViews.add(it)
                    WebAnalytics.invokeJs(it, "appWebViewShow")
                }
            }, 500)
        }
    }

    override fun getCurrentUrl(): String? {
        return jumpUrl
    }

    /**
     * Handles every result this screen starts. 101 is the camera and 102 the file picker, and both
     * answer the pending web upload callback. 1006 records authentication, and 2000 returns a
     * picked photo to the page as Base64. Any non-OK result answers a pending upload callback with
     * null, so the page's file input is released instead of left waiting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first, so the Umeng share callbacks run no matter which request code this is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // An empty or missing file means the camera saved nothing, so the callbacks
                // receive null instead of a URI.
                if (cameraImageFile != null && cameraImageFile!!.length() > 0) {
                    var uri = Uri.fromFile(cameraImageFile)
                    // The URI handed back uses the same FileProvider authority as openCamera on
                    // API 24 and above.
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (cameraImageFile != null) {
                            uri = FileProvider.getUriForFile(
                                this,
                                packageName + ".fileProvider",
                                cameraImageFile!!
                            )
                        }
                    }
                    // Only one callback is answered: uploadMessage when it is set, otherwise
                    // filePathCallback with a one-element array.
                    if (uri != null) {
                        if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(uri)
                            uploadMessage = null
                        } else {
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                        }
                    }
                    uploadMessage = null
                    filePathCallback = null
                } else {
                    uploadMessage?.onReceiveValue(null)
                    filePathCallback?.onReceiveValue(null)
                    uploadMessage = null
                    filePathCallback = null
                }
            }
            // FileChooserParams.parseResult turns the picker Intent into the URI array the page
            // expects; below API 21 only uploadMessage can be answered.
            if (requestCode == 102) {
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(data?.data)
                } else if (Build.VERSION.SDK_INT >= 21) {
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                }
                uploadMessage = null
                filePathCallback = null
            }
            // Marks the user as authenticated both in the preference store and in SystemUserCache.
            if (requestCode == 1006) {
                AppConfigHolder.getPreferenceEditor(this)
                    .setString("isAuthentication", "1")
                SystemUserCache.setAuthState(1)
            }

            // Expects a "SELECTED_PHOTOS" list of file paths and uses only the first path. An
            // empty list, a missing list or any read error sends photoResult to the page with an
            // empty string.
            if (requestCode == 2000) {
                try {
                    val list = data?.getStringArrayListExtra("SELECTED_PHOTOS")
                    Log.w("lxy", "photos: $list")
                    if (list == null || list.size == 0) {
                        Log.w("lxy", "photos: null")
                        webView?.let { WebAnalytics.invokeJsWithParam(it, "photoResult", "") }
                        return
                    }
                    val str = list[0]
                    val imageFile = File(str)
                    val fis = FileInputStream(imageFile)
                    // The file is read in one call sized by available(), and use closes the stream
                    // afterwards.
                    val buffer = fis.use { ByteArray(it.available()).also { b -> it.read(b) } }
                    // Base64.DEFAULT inserts line breaks into the output, and the string reaches
                    // the page together with the file name.
                    val base64 = Base64.encodeToString(buffer, Base64.DEFAULT)
                    webView?.let { WebAnalytics.invokeJsWithParams(it, "photoResult", base64, imageFile.name) }
                } catch (e: Exception) {
                    webView?.let { WebAnalytics.invokeJsWithParam(it, "photoResult", "") }
                }
            }
        } else {
            // A cancelled or failed result clears both callbacks; for request 2000 the page gets
            // no photoResult call in this case.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            uploadMessage = null
            filePathCallback = null
        }
    }

    /**
     * The order is game mode first, then the finishOnBack flag, then finishOnExit, and finally
     * popping a stacked window through showLoading. When finishOnBack is true and finishOnExit is
     * false, the key press does nothing.
     */
    override fun onBackPressed() {
        backHandled = true
        if (inGameMode) {
            // In game mode the WebView's own history is used first, and the leave-game dialog
            // appears only when there is no page to go back to.
            if (binding?.webviewMultWindowBinding?.webView?.canGoBack() == true) {
                binding?.webviewMultWindowBinding?.webView?.goBack()
            } else {
                DialogFactory.createTitleDialog(
                    this@BmWebViewActivity,
                    this@BmWebViewActivity.getString(
                        R.string.bm_game
                    ),
                    this@BmWebViewActivity.getString(
                        R.string.bm_payer_group
                    ),
                    this@BmWebViewActivity.getString(
                        R.string.leave_the_game
                    ),
                    this@BmWebViewActivity.getString(
                        R.string.keep_playing
                    ), object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(
                            dialog: MessageDialog?,
                            buttonIndex: Int
                        ) {
                            // Only the button with index 2 finishes the activity; the other button
                            // does not.
                            if (buttonIndex == 2) {
                                finish()
                            }
                        }
                    })
                    .show()
            }
        } else if (finishOnBack) {
            if (finishOnExit) {
                finish()
            }
        } else {
            // finishOnExit closes the screen directly; otherwise showLoading pops the top window
            // or navigates back.
            if (finishOnExit) {
                finish()
            } else {
                showLoading()
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return finishOnExit
    }

    override fun getLoadService(): LoadService<*>? {
        return mLoadService
    }

    /**
     * The main WebView is removed from its parent before destroy, and form data and SSL choices
     * are cleared. Any exception while tearing it down is ignored so that the unregister and
     * super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            binding?.let {
                val mWebView = it.webviewMultWindowBinding.webView
                val parent: ViewParent = mWebView.parent
                (parent as? ViewGroup)?.removeView(mWebView)
                mWebView.removeAllViews()
                mWebView.clearFormData()
                mWebView.clearSslPreferences()
                mWebView.destroy()
            }
        } catch (ignored: Throwable) {
        }
        // Stops any running slide animation on a window that is being destroyed.
        animation?.cancel()
        //解除注册
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Starts a version check, except while an update download is running, in which case it shows a
     * "downloading" toast. A successful response with content opens the update dialog, any other
     * non-null response shows "no update", and a null result does nothing.
     */
    override fun reset() {
        if (downloading) {
            ToastUtils.show(
                this,
                getString(R.string.downloading_and_later)
            )
        } else {
            val packageName = packageName
            val channelName = ChannelUtils.getChannel(this)
            val memu = ChannelUtils.getVersionCode(this)
            val map = PublicParamsUtils.getPublicParams(this)
            webViewModel?.checkAppVersion(packageName, channelName ?: "", memu, map)
                ?.observe(this) {
                    if (it != null) {
                        if (it.isRequestSuccess && it.content != null) {
                            showUpdateDialog(this, it.content)
                        } else {
                            ToastUtils.showResource(
                                this,
                                R.string.no_update
                            )
                        }
                    }
                }
        }
    }

    override fun getShareInfo(): ActivityShareInfo? {
        return share
    }

    /**
     * Pops the top window. The page in the entry at childCount - AppConstants.currentMode gets
     * appWebViewDestroy and leaves webViews. With more than one child, the page below gets
     * appWebViewShow and the top view slides out and is removed. With one child or none, the main
     * WebView goes back in its history or the activity finishes.
     */
    override fun showLoading() {
        val childCount: Int = binding?.frameLayout?.childCount ?: 0
        WebAnalytics.invokeJs(
            webViews[childCount - AppConstants.currentMode],
            "appWebViewDestroy"
        )
        // The list entry is removed only when more than AppConstants.currentMode entries remain,
        // so the main window's entry is kept.
        if (webViews.size > AppConstants.currentMode) {
            webViews.removeAt(webViews.size - AppConstants.currentMode)
        }
        if (childCount > 1) {
            WebAnalytics.invokeJs(
                webViews[childCount - AppConstants.minVersion],
                "appWebViewShow"
            )
            try {
                // Any exception while animating or removing is ignored, and the key press then has
                // no further effect.
                val views: View? =
                    binding?.frameLayout?.getChildAt(childCount - AppConstants.currentMode)
                animation =
                    AnimationUtils.loadAnimation(this, R.anim.translate_out_back).apply {
                        this?.setFillAfter(true)
                    }
                views?.let {
                    animation?.let { it1 -> views.startAnimation(it1) }
                }
                // The view is removed right after startAnimation is called.
                binding?.frameLayout?.removeView(views)
                backHandled = true
            } catch (ignored: Throwable) {
            }
        } else {
            // For example, with one child and history present, a page that has loaded without
            // error goes back; after any load error the activity finishes instead.
            backHandled = true
            if (binding?.webviewMultWindowBinding?.webView?.canGoBack() == true) {
                if (loadFailed || hasLoadError) {
                    finish()
                } else {
                    binding?.webviewMultWindowBinding?.webView?.goBack()
                }
            } else {
                finish()
            }
        }
    }

    override fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun getSuspensionBallInfo(): SuspensionBallInfo? {
        return ball
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Replaces mLoadService with one that wraps the current refreshLayout. Its retry action shows
     * the loading page and reloads the given URL in the given WebView. It is marked successful at
     * once, and onPageFinished later switches it to an error page when a load has failed.
     */
    fun bindLoadService(webView: WebView, url: String?) {
        mLoadService = LoadSir.getDefault().register(refreshLayout) {
            mLoadService?.showCallback(LoadingCallback::class.java)
            webView.loadUrl(url)
        }
        mLoadService?.showSuccess()
    }

    /**
     * Wires an action bar. Back goes through onBackPressed, and the right title acts according to
     * its current text. The share button uses activityShareInfo when setShareInfo was called, and
     * otherwise suspensionBall before activityShareInfo.
     */
    fun setupActionBar(actionbar: SyvimexActionBar?) {
        actionbar?.setBackBtnResource(R.drawable.back_black)
        actionbar?.backBtn?.setOnClickListener {
            onBackPressed()
        }
        actionbar?.apply {
            rightTitle?.setOnClickListener {
                // The actions are chosen by comparing the displayed text with the AppConstants
                // titles, so the same button opens different screens depending on what the page
                // set as the title.
                if (TextUtils.isEmpty(rightTitle?.text)) {
                    return@setOnClickListener
                } else if (TextUtils.equals(
                        AppConstants.TITLE_EARN_BEANS_CENTER,
                        rightTitle?.text
                    )
                ) {
                    // The target activity is started by class name.
                    ActivityLauncher.startActivity2(
                        "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",
                        this@BmWebViewActivity
                    )
                } else if (TextUtils.equals(
                        AppConstants.TITLE_REBATE_GUIDE, (rightTitle?.text).toString()
                    )
                ) {
                    //跳转返利教程
                    PageJumpUtil.openJumpUrl(
                        this@BmWebViewActivity,
                        AppConstants.GUIDE_REBATES_URL,
                        1,
                        getString(R.string.rebate_guide)
                    )
                } else if (TextUtils.equals(
                        AppConstants.TITLE_APPLY_GUILD, (rightTitle?.text).toString()
                    )
                ) {
                    PageJumpUtil.openJumpUrl(
                        this@BmWebViewActivity,
                        AppConstants.NEW_APPLY_GUILD,
                        1,
                        AppConstants.TITLE_APPLY_GUILD
                    )
                } else if (TextUtils.equals(
                        AppConstants.TITLE_CHANGE_GAME_GUILD, (rightTitle?.text).toString()
                    )
                ) {
                    PageJumpUtil.openJumpUrl(
                        this@BmWebViewActivity,
                        AppConstants.NEW_CHANGE_GAME_GUILD,
                        1,
                        AppConstants.TITLE_CHANGE_GAME_GUILD
                    )
                } else if (TextUtils.equals(
                        AppConstants.TITLE_TIP_OFF,
                        (rightTitle?.text).toString()
                    )
                ) {
                    //举报跳转
                    val intent = Intent(
                        this@BmWebViewActivity,
                        TipOffActivity::class.java
                    )
                    // The report target id is taken from the launch Intent's extras; the source is
                    // fixed as "source_notice".
                    val b = getIntent().extras
                    startActivity(
                        intent.putExtra(
                            "extraTipOffTargetId",
                            (b?.getString("extraTipOffTargetId"))
                        )
                            .putExtra(
                                "extraTipOffSource",
                                "source_notice"
                            )
                    )
                } else if ((rightTitle?.text).toString().contains(AppConstants.EXCHANGE_RECORD)) {
                    // For the exchange-record title a logged-out user gets no reaction; logged-in
                    // users open webUrl, the URL set through setShareUrl.
                    if (SystemUserCache.isNotLogin()) {
                        return@setOnClickListener
                    } else {
                        webUrl?.let { it1 ->
                            PageJumpUtil.openJumpUrl(
                                this@BmWebViewActivity,
                                it1,
                                1,
                                null
                            )
                        }
                    }
                } else {
                    // Any other non-empty title opens webUrl, provided one has been set.
                    webUrl?.let { it1 ->
                        PageJumpUtil.openJumpUrl(
                            this@BmWebViewActivity,
                            it1,
                            1,
                            null
                        )
                    }
                }
            }
        }

        actionbar?.apply {
            // Each tap is tracked before sharing. When neither info is present and isActivityShare
            // is false, the tap shares nothing.
            shareBtn?.setOnClickListener {
                EventTracker.onEventWithValue(
                    this@BmWebViewActivity,
                    "首页_悬浮球",
                    "分享"
                )
                if (isActivityShare) {
                    val shareTitle = activityShareInfo?.title.toString()
                    val shareContent = activityShareInfo?.content.toString()
                    val shareLink = activityShareInfo?.linkUrl.toString()
                    val shareIcon = activityShareInfo?.icon.toString()
                    shareWebPage(shareTitle, shareContent, shareLink, shareIcon)
                } else {
                    // The title, description, link and icon are turned into strings with toString,
                    // so a missing field is shared as "null".
                    if (suspensionBall != null) {
                        val shareTitle = suspensionBall?.title.toString()
                        val shareContent =
                            suspensionBall?.introduction.toString()
                        val shareLink = suspensionBall?.linkUrl.toString()
                        val shareIcon = suspensionBall?.icon.toString()
                        shareWebPage(shareTitle, shareContent, shareLink, shareIcon)
                    } else if (activityShareInfo != null) {
                        val shareTitle = activityShareInfo?.title.toString()
                        val shareContent = activityShareInfo?.content.toString()
                        val shareLink = activityShareInfo?.linkUrl.toString()
                        val shareIcon = activityShareInfo?.icon.toString()
                        shareWebPage(shareTitle, shareContent, shareLink, shareIcon)
                    }
                }
            }
        }
    }

    /**
     * Pauses the WebView of the top stacked window when frameLayout holds more than
     * AppConstants.currentMode children, and the main window's WebView otherwise. The page is told
     * it is hidden.
     */
    override fun onPause() {
        super.onPause()
        binding?.let {
            val childCount: Int = it.frameLayout.childCount
            if (childCount > AppConstants.currentMode) {
                val child: View? =
                    it.frameLayout.getChildAt(childCount - AppConstants.currentMode)
                val webView: WebView? =
                    child?.findViewById(R.id.tbs_webview)
                webView?.onPause()
                webView?.pauseTimers()
            } else {
                it.webviewMultWindowBinding.webView.onPause()
                it.webviewMultWindowBinding.webView.pauseTimers()
            }
        }
        // Same index rule as in addWebView: the last entry of webViews gets appWebViewHide.
        if (webViews.size > AppConstants.pendingIndex) {
            val s = webViews[webViews.size - AppConstants.currentMode]
            WebAnalytics.invokeJs(s, "appWebViewHide")
        }
    }

    /**
     * Marks that the activity came back from the stopped state; shouldOverrideUrlLoading uses this
     * to drop one navigation.
     */
    override fun onRestart() {
        super.onRestart()
        firstStart = false
    }

    /**
     * Mirrors onPause: resumes the same WebView, asks its page to run webRefresh(), and sends
     * appWebViewShow to the top entry.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            val childCount: Int = it.frameLayout.childCount
            if (childCount > AppConstants.currentMode) {
                val child: View? =
                    it.frameLayout.getChildAt(childCount - AppConstants.currentMode)
                val webView: WebView? =
                    child?.findViewById(R.id.tbs_webview)
                webView?.onResume()
                webView?.resumeTimers()
                // Calls the page's webRefresh function; a page without such a function is not
                // otherwise affected.
                webView?.loadUrl("javascript:webRefresh()")
            } else {
                it.webviewMultWindowBinding.webView.onResume()
                it.webviewMultWindowBinding.webView.resumeTimers()
                it.webviewMultWindowBinding.webView.loadUrl("javascript:webRefresh()")
            }
        }
        if (webViews.size > AppConstants.pendingIndex) {
            val s = webViews[webViews.size - AppConstants.currentMode]
            WebAnalytics.invokeJs(s, "appWebViewShow")
        }
    }

    override fun getShareUrl(): String? {
        return webUrl
    }

    /**
     * Books a calendar reminder 30 minutes before the given date, titled with appName plus
     * appointId plus a fixed suffix. Without calendar permission, the arguments are kept in fields
     * and permission is requested, and the grant callback books the reminder from those fields.
     * Below Android O nothing is booked and no toast appears.
     */
    override fun setDownloadInfo(appointId: String?, appName: String?, appDate: String?) {
        if (CalendarHelper.hasCalendarPermission(this)) {
            // With permission granted, the reminder and the success toast happen only on API 26
            // and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CalendarHelper.scheduleReminder(
                    this,
                    appName,
                    appName + appointId +
                            " - 30分钟后即将首发上线",
                    appDate,
                    30
                )
                ToastUtils.showMessage(this, "预约成功")
            }
        } else {
            // The callback runs later, so it reads these fields instead of the parameters.
            this@BmWebViewActivity.appointId = appointId
            this@BmWebViewActivity.appName = appName
            this@BmWebViewActivity.appDate = appDate
            val permissionUtils = bh.d1_2(this)
            permissionUtils.r(*CALENDAR_PERMISSIONS)
                .t(object : OnPermissionCallback {
                    override fun onGranted(
                        grantedPermission: MutableList<String>,
                        isAllGranted: Boolean
                    ) {
                        // Nothing is booked or shown if the activity was destroyed while the
                        // permission dialog was open.
                        if (!ImageLoader.isActivityDestroyed(this@BmWebViewActivity)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CalendarHelper.scheduleReminder(
                                    this@BmWebViewActivity,
                                    this@BmWebViewActivity.appName,
                                    this@BmWebViewActivity.appName + this@BmWebViewActivity.appointId +
                                            " - 30分钟后即将首发上线",
                                    this@BmWebViewActivity.appDate,
                                    30
                                )
                            }
                        }
                    }

                    // A denial explains why the permission is needed and offers a button that goes
                    // through AppSettingsClickListener.
                    override fun onDenied(deniedPermission: MutableList<String>, never: Boolean) {
                        if (!ImageLoader.isActivityDestroyed(this@BmWebViewActivity)) {
                            DialogFactory.createTitleDialog(
                                this@BmWebViewActivity,
                                this@BmWebViewActivity.getString(
                                    R.string.permission_refusal_reminder
                                ),
                                this@BmWebViewActivity.getString(
                                    R.string.permission_tips_content
                                ),
                                this@BmWebViewActivity.getString(
                                    R.string.cancel
                                ),
                                this@BmWebViewActivity.getString(
                                    R.string.go_to_authorize
                                ), AppSettingsClickListener(this@BmWebViewActivity)
                            ).show()
                        }
                    }
                })
        }
    }

    /**
     * Deletes the reminder by rebuilding the exact title used by setDownloadInfo, so both places
     * have to keep the same text. It then shows "appointment cancelled".
     */
    override fun setPageInfo(appointId: String?, appName: String?) {
        CalendarHelper.deleteEventIfPermitted(
            this,
            appName, appName + appointId +
                    " - 30分钟后即将首发上线"
        )
        ToastUtils.showMessage(this, "已取消预约")
    }

    /**
     * 监听函数。
     */
    @Subscribe
    fun wxLoginEvent(wx: StringValueHolder) {
        // The progress dialog is closed before the checks, so it does not stay open when the event
        // is rejected.
        dismissProgressDialog()
        if (ObjectUtils.isEmpty(wx) || TextUtils.isEmpty(wx.value)) {
            ToastUtils.show(this, "绑定失败")
            return
        }
        // For example, if the same code arrives twice, the second event returns here and no second
        // request is made.
        if (!TextUtils.isEmpty(wechatCode) && TextUtils.equals(wechatCode, wx.value)) {
            return
        }
        wechatCode = wx.value
        val map = PublicParamsUtils.getPublicParams(this)
        map["packageName"] = AppUtils.getPackageName(this)
        // Fetches the "wechat" configuration and continues in bindWeChat with its state value.
        webViewModel?.configuration("wechat", map)?.observe(this) {
            if (it != null) {
                bindWeChat(it)
            }
        }

    }

    /**
     * 微信分享成功
     */
    @Subscribe
    fun wxShareSuccess(wx: WxShareEvent) {
        // A share report is sent only when a user is cached, and it is always tagged WEIXIN.
        if (SystemUserCache.getSystemUserCache() != null) {
            val map = PublicParamsUtils.getPublicParams(this)
            map["type"] = "WEIXIN"
            map["activityCode"] = activityCode ?: ""
            webViewModel?.shareReport(map)
        }
    }

    /**
     * A pull-to-refresh only notifies the page through appAutoRefreshListener; the page decides
     * whether to reload.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        webView?.let { WebAnalytics.invokeJs(it, "appAutoRefreshListener") }
    }

    /**
     * Sends the WeChat code, the configuration state and the user token to the server.
     * AppConstants.isProcessing chooses between account authentication and WeChat binding.
     */
    fun bindWeChat(info: ConfigurationInformationInfo?) {
        if (ObjectUtils.isEmpty(info)) return
        // With the flag false, the call is an authentication, and any non-empty result marks the
        // user as WeChat-authenticated.
        if (!AppConstants.isProcessing) {
            val map = PublicParamsUtils.getPublicParams(this)
            map["code"] = wechatCode ?: ""
            map["state"] = info!!.state
            map["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            map["packageName"] = AppUtils.getPackageName(this)
            webViewModel?.userAuthentication(map)?.observe(this) {
                if (!ObjectUtils.isEmpty(it)) {
                    onWechatAuthSuccess()
                }
            }
        } else {
            // The flag is cleared before the request, so it covers one binding attempt.
            AppConstants.isProcessing = false
            val map = PublicParamsUtils.getPublicParams(this)
            map["code"] = wechatCode ?: ""
            map["state"] = info!!.state
            map["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
            map["packageName"] = AppUtils.getPackageName(this)
            webViewModel?.weChatBindAction(map)?.observe(this) {

                Log.w("lxy", "绑定成功：$it")

                // The page receives the code, state, token and isAuthentication "1" as JSON
                // through appWebViewShow, and a global toast confirms the binding.
                runOnUiThread {
                    val map1 = HashMap<String, String>()
                    map1["code"] = wechatCode ?: ""
                    map1["state"] = info.state
                    map1["token"] = SystemUserCache.getSystemUserCache()?.token ?: ""
                    map1["isAuthentication"] = "1"
                    val json = GsonUtils.toJsonWithNulls(map1)
                    Log.w("lxy", "json == " + json)
                    webView?.let { WebAnalytics.invokeJsWithParam(it, "appWebViewShow", json) }
                    ToastUtils.showGlobal("微信绑定成功~")
                }
            }
        }
    }

    /**
     * 微信认证成功
     */
    fun onWechatAuthSuccess() {
        // Records WeChat authentication both in the user cache and in preferences, then shows a
        // toast.
        SystemUserCache.setWechatAuthState(1)
        AppConfigHolder.getPreferenceEditor(this)
            .setString("isAuthentication", "1")
        ToastUtils.show(this, "微信认证成功~")
    }

    /**
     * Page callbacks shared by all windows: they set the title and share icon, turn a recorded
     * load error into an error page, refuse SSL errors, and route non-HTTP links to other apps.
     */
    inner class WebPageClient : WebViewClient() {
        override fun onPageFinished(webView: WebView, s: String) {
            super.onPageFinished(webView, s)
            syvimexActionBar?.setMiddleTitleWithColor(webView.title, R.color.black_000000)
            // A page whose title contains "支付" never shows the share icon. Otherwise the icon is
            // restored only when the right title is empty and share info exists.
            if (!TextUtils.isEmpty(webView.title) && webView.title.contains("支付")) {
                syvimexActionBar?.setShareResource(null)
            } else if (TextUtils.isEmpty(syvimexActionBar?.rightTitle?.text)) {
                if (suspensionBall != null || activityShareInfo != null) {
                    val rightResource =
                        ContextCompat.getDrawable(
                            this@BmWebViewActivity,
                            R.drawable.fenxiang_bai
                        )
                    syvimexActionBar?.setShareResource(rightResource)
                }
            }
            // onReceivedError happens before onPageFinished for the same load, so the error page
            // is chosen here, after the flag has been consumed.
            if (loadFailed) {
                loadFailed = false
                // No network shows NoNetworkCallback; a network that is up but a failing page
                // shows ErrorCallback2.
                val loadStatus = if (!NetworkUtils.isNetworkAvailable()) {
                    NoNetworkCallback::class.java
                } else {
                    ErrorCallback2::class.java
                }
                mLoadService?.showCallback(loadStatus)
            }
        }

        /**
         * Only records the failure; the error page is shown when the page finishes.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            BmLog.e(
                "onReceivedError",
                "errorCode:$errorCode,description:$description,failingUrl:$failingUrl"
            )
            super.onReceivedError(view, errorCode, description, failingUrl)
            loadFailed = true
            hasLoadError = true
        }

        /**
         * Every SSL error cancels the load, so pages with certificate errors are never shown.
         */
        override fun onReceivedSslError(
            webView: WebView, sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel()
        }

        /**
         * Returning true keeps the WebView from loading the URL, and returning false lets it load
         * in place. Every call first resets the back-key flags set by the page.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Flags set by the previous page for back handling must not carry over to the next
            // page.
            backHandled = false
            finishOnBack = false
            finishOnExit = false
            if (hideActionBar) {
                hideActionBar = false
                setShowProgress(false)
            }
            // The first navigation after onRestart is dropped and firstStart is set back to true.
            if (!firstStart) {
                firstStart = true
                return true
            }
            if (!TextUtils.isEmpty(url) && !url.startsWith("http") &&
                !url.startsWith("https") &&
                !url.startsWith("ftp")
            ) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent()
                    intent.data = uri
                    intent.action = Intent.ACTION_VIEW
                    // NEW_TASK lets the target app open in its own task. If no app can handle the
                    // scheme, the exception is printed and the URL is still consumed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@BmWebViewActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            // HTTP(S) and FTP URLs load in the current WebView.
            return false
        }
    }

    /**
     * 浏览器下载监听
     */
    class WebDownloadListener constructor(context: Context) : DownloadListener {
        /**
         * Context used to start the viewer for a download; it is the activity passed in from
         * addWebView.
         */
        var context: Context? = null

        init {
            this.context = context
        }

        /**
         * Only the download URL (s) is used: it is handed to whatever app handles ACTION_VIEW for
         * it, usually a browser, and the MIME type, user agent and length are ignored.
         */
        override fun onDownloadStart(
            s: String,
            s1: String,
            s2: String,
            s3: String,
            l: Long
        ) {
            val uri = Uri.parse(s)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(intent)
        }

    }


    /**
     * Per-WebView chrome handler that logs console output, asks the user about geolocation, and
     * forwards image file requests to the activity passed to its constructor.
     */
    inner class WebChromeHandler constructor(activity: BmWebViewActivity) :
        WebChromeClient() {

        /**
         * Logs each console message with its source, line and level.
         */
        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            if (message != null) {
                BmLog.e(
                    "onConsoleMessage",
                    ("sourceId:" + message.sourceId() + " line: " + message.lineNumber() + " level:" + message.messageLevel() + " [" + message.message() + "] ")
                )
            }
            return super.onConsoleMessage(message)
        }

        /**
         * Shows the requesting origin in a dialog. OK grants access and cancel or dismiss denies
         * it, and the false third argument means the choice is not remembered.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissionsCallback
        ) {
            AlertDialog.Builder(activity)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        }

        val activity: BmWebViewActivity

        init {
            this.activity = activity
        }

        /**
         * Stores the callback in the activity first, because chooseFile and onActivityResult
         * answer it later. Returning true tells the WebView that the request is handled.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            uploadMsg: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            activity.filePathCallback = uploadMsg;
            val types = fileChooserParams.acceptTypes
            if (types.size > 0 && types[0] == "image/*") {
                val type = types[0]
                activity.chooseFile(type, fileChooserParams.isCaptureEnabled)
            } else {
                // Other types are answered with null at once, so the page's file input is not left
                // waiting.
                uploadMsg.onReceiveValue(null)
                activity.filePathCallback = null
            }
            return true
        }
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 123
        /**
         * Both calendar permissions are needed, since reminders are read and written.
         */
        val CALENDAR_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * A fixed name, so each camera capture overwrites the previous image file.
     */
    private val imageFileName = "image.jpg"

    /**
     * 分享
     */
    fun shareWebPage(title: String?, content: String?, url: String?, imgUrl: String?) {
        // The share sheet offers these five targets in this order.
        val platforms = arrayOf(
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
        )
        // 友盟分享回调 UMShareListener
        val umShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
            }

            // After a success, a toast and an event are sent, and a share report with the platform
            // name is sent only when jumpUrl is not empty.
            override fun onResult(share_media: SHARE_MEDIA) {
                Toast.makeText(this@BmWebViewActivity, "分享成功", Toast.LENGTH_SHORT).show()
                EventTracker.onEventWithValue(
                    this@BmWebViewActivity, "活动页面_分享成功",
                    share_media.name
                )
                //分享成功上报接口
                //WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
                if (!TextUtils.isEmpty(jumpUrl)) {
                    val map = PublicParamsUtils.getPublicParams(this@BmWebViewActivity)
                    map["type"] = share_media.name
                    map["activityCode"] = activityCode ?: ""
                    webViewModel?.shareReport(map)
                }
            }

            // Errors show a toast only when the chosen app is not installed, and only for WeChat,
            // WeChat Moments, QQ and QZone; other errors, and any Sina error, are silent.
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                if (SHARE_MEDIA.WEIXIN == share_media) {
                    if (!UMShareAPI
                            .get(this@BmWebViewActivity).isInstall(
                                this@BmWebViewActivity,
                                SHARE_MEDIA.WEIXIN
                            )
                    ) {
                        Toast.makeText(
                            this@BmWebViewActivity,
                            "未安装微信",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (SHARE_MEDIA.QQ == share_media) {
                    if (!UMShareAPI.get(this@BmWebViewActivity)
                            .isInstall(this@BmWebViewActivity, SHARE_MEDIA.QQ)
                    ) {
                        Toast.makeText(this@BmWebViewActivity, "未安装QQ", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else if (SHARE_MEDIA.QZONE == share_media) {
                    if (!UMShareAPI.get(this@BmWebViewActivity)
                            .isInstall(this@BmWebViewActivity, SHARE_MEDIA.QZONE)
                    ) {
                        Toast.makeText(this@BmWebViewActivity, "未安装QQ", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
                    if (!UMShareAPI.get(this@BmWebViewActivity)
                            .isInstall(
                                this@BmWebViewActivity,
                                SHARE_MEDIA.WEIXIN_CIRCLE
                            )
                    ) {
                        Toast.makeText(
                            this@BmWebViewActivity,
                            "未安装微信",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Cancelling shows a toast and sends a tracking event, but no share report.
            override fun onCancel(share_media: SHARE_MEDIA) {
                Toast.makeText(this@BmWebViewActivity, "分享取消了", Toast.LENGTH_SHORT).show()
                EventTracker.onEventWithValue(
                    this@BmWebViewActivity, "活动页面_分享取消",
                    share_media.name
                )
            }
        }
        // Shares as a web link whose thumbnail is loaded from the image URL.
        val web = UMWeb(url)
        web.title = title //标题
        web.setThumb(UMImage(this, imgUrl)) //缩略图
        web.description = content //描述
        ShareAction(this).setDisplayList(*platforms)
            .setCallback(umShareListener)
            .withMedia(web)
            .open()
    }

    /**
     * 展示更新Dialog
     */
    fun showUpdateDialog(context: Context?, versionInfo: UpdateVersion.VersionInfo?) {
        // Builds the report parameters and shows the update dialog. The dialog's listener keeps
        // the same map for later reports, and an eventType "1" (shown) report is sent at once.
        val map = PublicParamsUtils.getPublicParams(this)
        map["updateVersionNo"] = versionInfo?.versionNo.toString()
        map["versionNo"] = ChannelUtils.getVersionCode(this).toString()
        // For example, forceUpdateState "1" gives updateType "2"; "0" or a missing value, which
        // becomes "null", gives "1".
        map["updateType"] =
            if (TextUtils.equals(
                    "1",
                    versionInfo?.forceUpdateState.toString()
                )
            ) "2" else "1" //更新类型 1-普通更新 2-强制更新
        map["uuid"] = SystemUtil.getUuid(this)
        updateDialog = UpdateInfoDialogFragment.newInstance(versionInfo)
        updateDialog?.listener =
            UpdateDialogClickListener(
                context ?: this,
                versionInfo,
                map,
                this
            )
        // Checked so the same fragment is not shown a second time.
        if (updateDialog?.isAdded == false) {
            updateDialog?.show(supportFragmentManager, "update")
        }
        map["eventType"] = "1"
        webViewModel?.versionUpdateReport(map)
    }

    /**
     * 下载安装包，完成后打开安装界面
     */
    fun downloadApk(context: Context, url: String, versionNo: String) {
        // Closes the update dialog and downloads the APK through OkHttpUtils. When the download
        // completes, an eventType "3" report is sent, the installer is opened, and this activity
        // finishes.
        updateDialog?.dismiss()
        OkHttpUtils.getInstance(null)?.fetchUrl(url, object : OkHttpUtils.ProgressListener {
            override fun onComplete(file: File?) {
                if (file != null) {
                    // A null file is ignored and downloading stays as the last progress call left
                    // it.
                    downloading = false
                    val map = PublicParamsUtils.getPublicParams(this@BmWebViewActivity)
                    map["eventType"] = "3"
                    map["updateVersionNo"] = versionNo
                    map["uuid"] = SystemUtil.getUuid(this@BmWebViewActivity)
                    webViewModel?.versionUpdateReport(map)
                    val command = arrayOf("chmod", "777", file.absolutePath)
                    val builder = ProcessBuilder(*command)
                    try {
                        builder.start()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // From API 24 the APK is shared with the installer through a content URI and a
                    // read grant; older versions use a file URI.
                    val uri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(
                            context,
                            packageName + ".FileProvider",
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    startActivity(intent)
                    // The activity closes once the installer has been started.
                    finish()
                }
            }

            // Failures are skipped after finish. With a network, the same download is started
            // again right away; without one, the failure dialog is shown.
            override fun onFail(message: String?) {
                downloading = false
                if (!isFinishing) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        downloadApk(context, url, versionNo)
                    } else {
                        postDownloadFailure(context, url, versionNo)
                    }
                }
            }

            // Any progress report marks a download in progress, which blocks reset() from starting
            // a new check.
            override fun onProgress(currentSize: Long, totalSize: Long, progress: Int) {
                downloading = true
            }
        })
    }

    /**
     * 下载失败回调弹窗
     */
    fun postDownloadFailure(context: Context, url: String, versionNo: String) {
        // Runs on the UI thread, since the caller may be the download callback. The dialog offers
        // a retry through DownloadClickListener, and a toast reports the network error.
        this.runOnUiThread {
            DialogFactory.createDialog(
                this@BmWebViewActivity,
                getString(R.string.down_fail_hint),
                getString(R.string.cancel),
                getString(R.string.confirm),
                DownloadClickListener(this@BmWebViewActivity, context, url, versionNo)

            ).show()
            ToastUtils.show(
                this@BmWebViewActivity, getString(R.string.network_down_error)
            )
        }
    }

}
