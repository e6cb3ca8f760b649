/*
 * Hosts a Tencent X5 WebView page in a lazily initialised fragment and implements
 * WebWindowController, so the JavaScriptBridge registered as "obj" can drive the title, share,
 * refresh, loading and window state through the setters below. lazyInit takes the binding's
 * WebView, registers with EventBus and calls init, which sets cookies and settings and then loads
 * the url through a LoadSir wrapper. openNewWebWindow stacks extra windows in layoutContent and in
 * webViewList, and the lifecycle callbacks pause or resume the top one and send show or hide
 * events to the page. File picks flow from ChromeClient through chooseFile and the camera or
 * chooser to onActivityResult. A WeChat login arriving on EventBus flows through wxLoginEvent into
 * requestBindWechat.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.sandbox.BR
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.AppUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common2.GsonUtils
import app.constants.AppConstants
import app.model.StringValueHolder
import app.model.WxShareEvent
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.web.JavaScriptBridge
import app.web.StorageUtils
import app.web.WebAnalytics
import app.web.WebWindowController
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.FragmentWebViewBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class WebViewFragment : LazyVmFragment<FragmentWebViewBinding>(), WebWindowController {

    /**
     * Scoped to the host activity, so the current-page value observed in observe() is shared with
     * the other fragments of that activity.
     */
    private val bmViewModel : BmTransactionViewModel by activityViewModels()
    /**
     * Scoped to this fragment; used for share reports, the WeChat configuration, authentication
     * and bind requests, and as the binding variable webViewVM.
     */
    private val webViewVM : WebViewVM by viewModels()

    var inAnimation: Animation? = null
    private var mLoadSir: LoadService<*>? = null
    private var mActivity: Activity? = null
    /**
     * Set by openCamera to the capture target, and read by the request-101 branch of
     * onActivityResult to build the URI handed back to the page.
     */
    var cameraImageFile: File? = null
    private var appId: String? = null
    var ballInfo: SuspensionBallInfo? = null
    private var shareUrl: String? = null
    private var url: String? = null
    private var toolbarTitle: String? = null
    /**
     * Written by setCurrentIndex and returned unchanged by getWindowCount.
     */
    private var currentIndex: Int = 0
    private var isShowProgress = false
    private var URL_MODE: Int = 0
    private var wechatOpenId: String? = null
    private var mType: String? = null
    var activityShareInfo: ActivityShareInfo? = null
    private var isFullScreen = false
    /**
     * Raised by onReceivedError and consumed by onPageFinished, which then shows an error or
     * no-network screen and clears it, so one failure produces one error screen.
     */
    private var loadFailed: Boolean = false
    private var isRefreshEnabled2 = false
    private var isNavigationEnabled = false
    private var isRefreshEnabled = false
    var pageError: Boolean = false
    /**
     * Array-style chooser callback stored by ChromeClient.onShowFileChooser; onActivityResult
     * answers it once and then nulls it.
     */
    var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    var filePathCallback: ValueCallback<Uri>? = null
    var actionbar: SyvimexActionBar? = null
    var webView: WebView? = null
    /**
     * Starts from BmTransactionFragment.refreshLayout; setRefreshLayout and openNewWebWindow
     * replace it later.
     */
    private var refreshLayout: SmartRefreshLayout? = BmTransactionFragment.refreshLayout
    /**
     * Copies ballInfo at construction, when ballInfo is still null; setSuspensionBallInfo supplies
     * the real value.
     */
    private var mSuspensionBallInfo: SuspensionBallInfo? = ballInfo
    private var mShareInfo: ActivityShareInfo? = activityShareInfo
    /**
     * Ordered stack of live WebViews: the binding's view added in init, then one per
     * openNewWebWindow. Positions counted back from the end pick which page receives the show and
     * hide events, and onDestroyView destroys every entry.
     */
    var webViewList: MutableList<WebView> = arrayListOf()
    /**
     * Fixed name, so every capture writes to the same file in the storage path.
     */
    private val imageFileName = "image.jpg"

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_view
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(R.layout.fragment_web_view, webViewVM)
        config.addBindingParam(BR.webViewVM, webViewVM)
        return config
    }

    override fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    override fun getType(): String? {
        return mType
    }

    fun setType(type: String?) {
        mType = type
    }

    /**
     * Runs on first display rather than in onCreateView. The EventBus registration here is undone
     * in onDestroyView.
     */
    override fun lazyInit() {
        mActivity = super.getActivity()
        webView = baseBinding?.webView
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * The settings block here repeats what addWebView applies. The url must already be set through
     * setCurrentUrl before this runs, or nothing is loaded.
     */
    private fun init() {
        val webSettings = baseBinding?.webView?.settings
        val cookieManager = CookieManager.getInstance()
        // From Lollipop on, third-party cookies are allowed per view. Earlier releases only get
        // the global accept switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(baseBinding?.webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        if (webSettings != null) {
            webSettings.javaScriptEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(false)
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.domStorageEnabled = true
        }

        // Applies the clients, settings and "obj" bridge to the main view. It does not add the
        // view to webViewList; that happens below.
        webView?.let { addWebView(it) }
        val baseBinding = this.baseBinding
        // Scroll bars are hidden on the X5 extension only when the X5 core is active, so the
        // extension is non-empty.
        if (baseBinding != null && ObjectUtils.isNotEmpty(baseBinding.webView.x5WebViewExtension)) {
            baseBinding.webView.x5WebViewExtension.setVerticalScrollBarEnabled(false)
            baseBinding.webView.x5WebViewExtension.setHorizontalScrollBarEnabled(false)
        }
        // 加载链接
        if (url != null) {

            // Platform parameters are appended unless URL_MODE is 4. The result replaces url, so
            // getCurrentUrl later returns the appended form.
            url = if (URL_MODE != 4) PageJumpUtil.appendPlatformParams(
                context, url!!
            ) else url
            if (webView != null) {
                registerLoadService(webView!!,url!!)
                webView!!.loadUrl(url)
            }
        }
        // Adds the main view as the first entry of webViewList and tells the page it is shown.
        if (webView != null) {
            webViewList.add(webView!!)
            WebAnalytics.callJs(webView!!, "appWebViewShow")
        }
    }


    override fun observe() {
        // Whenever the shared view model reports the value 1, the current page is asked to run
        // appAutoRefreshListener. Null and any other value are ignored.
        bmViewModel.currentPageLiveData.observe(this) {
            if (it != null && it == 1) {
                webView?.let { view -> WebAnalytics.callJs(view, "appAutoRefreshListener") }
            }
        }
    }

    /**
     * Called for the main view and for every stacked window, so every WebView here gets the same
     * cookies, mixed-content mode, no-cache mode, JavaScript, DOM storage, both clients and the
     * bridge.
     */
    override fun addWebView(webView: WebView) {

        //初始化webview属性
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.settings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //开启javascript
        webView.settings.javaScriptEnabled = true
        //开启DOM存储空间
        webView.settings.domStorageEnabled = true
        //不使用缓存
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        // Multiple windows are off, so window.open requests are not routed to onCreateWindow.
        webView.settings.setSupportMultipleWindows(false)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The chrome client needs a Context for its geolocation dialog. If the fragment is
        // detached, the view keeps its default chrome client and the file chooser is not handled.
        context?.let { webView.webChromeClient = ChromeClient(it) }
        webView.webViewClient = WebViewClientImpl()

        /**
         * 禁止网页的横向滚动
         *
         */
        webView.isHorizontalScrollBarEnabled = false
        /**
         * 禁止网页的纵向滚动
         */
        webView.isVerticalScrollBarEnabled = false

        // Exposes JavaScriptBridge to page script as window.obj. The bridge receives this fragment
        // and calls back into the WebWindowController methods.
        webView.addJavascriptInterface(JavaScriptBridge(this), "obj")
    }

    override fun showLoading() {
    }

    override fun reset() {
    }

    override fun getBinding2(): WebviewMultWindowBinding? {
        return null
    }

    override fun getSyvimexActionBar(): SyvimexActionBar? {
        return actionbar
    }

    /**
     * Opens url in a new full-size window layered on layoutContent instead of replacing the
     * current page. The actionbar, refreshLayout and webView fields are pointed at the new window,
     * so later calls act on the top window.
     */
    fun openNewWebWindow(url: String) {
        val context = context ?: return
        // Before the new view is appended, the entry WEB_VIEW_BACK_OFFSET from the end is told it
        // is hidden. Nothing is sent while the list holds WEB_VIEW_MIN_COUNT entries or fewer.
        if (webViewList.size > AppConstants.WEB_VIEW_MIN_COUNT) {
            val view = webViewList[webViewList.size - AppConstants.WEB_VIEW_BACK_OFFSET]
            WebAnalytics.callJs(view, "appWebViewHide")
        }
        // The window layout is inflated with no parent. It is attached to layoutContent only after
        // it is configured and its load has started.
        val view = View.inflate(context, R.layout.webview_mult_window, null)

        actionbar = view.findViewById(R.id.actionbar)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        webView = view.findViewById(R.id.tbs_webview)
        // Replaces mLoadSir with a wrapper whose retry reloads this window's url, so error screens
        // now belong to the newest window.
        if (webView != null) {
            registerLoadService(webView!!,url)
        }

        webView?.let { addWebView(it) }
        if (webView != null) {
            webViewList.add(webView!!)
            WebAnalytics.callJs(webView!!, "appWebViewShow")
        }
        // Loads the raw url. Unlike init and loadNewUrl, no platform parameters are appended here.
        webView?.loadUrl(url)

        // The slide-in animation keeps its end state through fillAfter. The instance is held so
        // onDestroyView can cancel it.
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in_go)
        inAnimation?.fillAfter = true
        view.startAnimation(inAnimation)
        baseBinding?.layoutContent?.addView(view)
    }

    override fun setToolbarTitle(title: String?) {
        toolbarTitle = title
    }

    fun getToolbarTitle(): String? {
        return toolbarTitle
    }

    /**
     * Reports a share of the given type with the public parameters. The view model does the
     * request, and the result is not observed here.
     */
    override fun setOriginalUrl(type: String) {
        val map = PublicParamsUtils.getPublicParams(getActivity())
        map.put("type", type)
        webViewVM.shareReport(map)
    }

    /**
     * Runs after wxLoginEvent has fetched the WeChat configuration. The AppConstants.isProcessing
     * flag picks the path: when clear, an authentication request is sent; when set, the flag is
     * cleared and a bind request is sent, which then notifies the page. Both requests carry the
     * stored openId as "code", the configuration state, the cached token and the package name.
     */
    private fun requestBindWechat(configurationInfo: ConfigurationInformationInfo) {
        if (!ObjectUtils.isEmpty(
                configurationInfo
        )
        ) {
            // Authentication path. A non-empty result marks the user as WeChat-authenticated
            // through onWechatAuthSuccess.
            if (!AppConstants.isProcessing) {
                val map = PublicParamsUtils.getPublicParams(context)
                map.put("code", wechatOpenId ?: "")
                map.put("state", configurationInfo.state)
                val user = SystemUserCache.getInstance()
                var token = ""
                // With no cached user or no token, an empty token is sent rather than skipping the
                // request.
                if (user != null && user.token != null) {
                    token = user.token!!
                }
                map.put("token", token)
                map.put("packageName", AppUtils.getPackageName(context))
                // 认证结果不为空时记录微信认证状态
                webViewVM.userAuthentication(map)
                    .observe(this) { o ->
                        if (!ObjectUtils.isEmpty(o)) {
                            onWechatAuthSuccess()
                        }
                    }
            } else {
                // The flag is cleared before the request, so the next login event takes the
                // authentication path unless something sets the flag again.
                AppConstants.isProcessing = false
                val map = PublicParamsUtils.getPublicParams(context)
                map.put("code", wechatOpenId ?: "")
                map.put("state", configurationInfo.state)
                val user = SystemUserCache.getInstance()
                var token = ""
                if (user != null && user.token != null) {
                    token = user.token!!
                }
                map.put("token", token)
                map.put("packageName", AppUtils.getPackageName(context))
                // Each emission of the bind result rebuilds a payload with a fresh token read. If
                // the fragment has lost its context, the emission is skipped.
                webViewVM.weChatBindAction(map)
                    .observe(this) {
                        if (context == null) return@observe
                        val refreshUserInfo = HashMap<String, String>()
                        refreshUserInfo.put("code", wechatOpenId ?: "")
                        refreshUserInfo.put("state", configurationInfo.state)
                        val bindUser = SystemUserCache.getInstance()
                        var bindToken = ""
                        if (bindUser != null && bindUser.token != null) {
                            bindToken = bindUser.token!!
                        }
                        refreshUserInfo.put("token", bindToken)
                        refreshUserInfo.put("isAuthentication", "1")
                        // The JSON carries code, state, token and isAuthentication "1", and is
                        // sent to the top page through the appWebViewShow hook.
                        val json = GsonUtils.toJson(refreshUserInfo)
                        Log.d("dev", "json == " + json)
                        //通知网页微信绑定状态
                        webView?.let { view ->
                            WebAnalytics.callJsWithParam(view, "appWebViewShow", json!!)
                        }
                        ToastUtils.show("微信绑定成功~")
                    }
            }
        }
    }

    /**
     * Records the authenticated state in two places, the user cache and the app config key
     * "isAuthentication". Both writes are skipped when the fragment is detached.
     */
    fun onWechatAuthSuccess() {
        val context = context ?: return
        SystemUserCache.setWechatAuthState(1)
        AppConfigHolder.getInstance(context).putString("isAuthentication", "1")
        ToastUtils.show("微信认证成功~")
    }

    /**
     * Returns the same field setShareUrl writes, named appId here.
     */
    override fun getShareUrl(): String? {
        return appId
    }

    override fun setShareUrl(appId: String?) {
        this.appId = appId
    }

    override fun setSuspensionBallInfo(info: SuspensionBallInfo?) {
        mSuspensionBallInfo = info
    }

    /**
     * true hides the action bar back button and false shows it. shouldOverrideUrlLoading calls it
     * with false to bring the button back.
     */
    override fun setShowProgress(isBackHideShow: Boolean) {
        if (isBackHideShow) {
            actionbar?.backBtn?.visibility = View.GONE
        } else {
            actionbar?.backBtn?.visibility = View.VISIBLE
        }
    }

    override fun setCurrentUrl(url: String?) {
        this.url = url
    }

    override fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * Returns the value from setCurrentIndex, not the size of webViewList.
     */
    override fun getWindowCount(): Int {
        return currentIndex
    }

    /**
     * Loads into whichever view webView points at, which is the top window after openNewWebWindow.
     * The LoadSir wrapper is re-registered so a retry reloads this url.
     */
    fun loadNewUrl(newUrl: String) {
        this.url = newUrl
        this.url?.let {
            // Same rule as init: parameters are appended unless URL_MODE is 4.
            if (URL_MODE != 4) {
                this.url = PageJumpUtil.appendPlatformParams(context, it)
            }
            if (webView != null) {
                this.url?.let { it1 -> registerLoadService(webView!!, it1) }
                webView!!.loadUrl(this.url)
            }
        }
    }

    override fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }

    /**
     * Writes the flag that isRefreshEnabled returns. The next navigation in
     * shouldOverrideUrlLoading clears it and shows the back button.
     */
    override fun setActionBarVisible(enabled: Boolean) {
        isRefreshEnabled = enabled
    }

    /**
     * Only setActionBarVisible sets this value; the next navigation clears it.
     */
    override fun isRefreshEnabled(): Boolean {
        return isRefreshEnabled
    }

    override fun getWebViewContainer(): ViewGroup? {
        return baseBinding?.layoutContent
    }

    /**
     * Shows a progress dialog with the text; it stays up until dismissLoading or wxLoginEvent
     * dismisses it.
     */
    override fun setPageTitle(str: String) {
        showProgressDialog(str)
    }

    override fun setShareInfo(shareInfo: ActivityShareInfo) {
    }

    override fun showShareInfo(info: ActivityShareInfo?) {
        mShareInfo = info
    }

    override fun getShareInfo(): ActivityShareInfo? {
        return mShareInfo
    }

    /**
     * Opens url as a separate page through PageJumpUtil. isRemoveAllView is not used.
     */
    override fun addWebView(url: String, isRemoveAllView: Boolean) {
        PageJumpUtil.openPage(context, url, null)
    }

    override fun getCurrentUrl(): String? {
        return url
    }

    override fun finishActivity() {
        getActivity()?.finish()
    }

    override fun setPageInfo(currAppointId: String?, currAppName: String?) {
    }

    override fun setDownloadInfo(currAppointId: String?, currAppName: String?, currAppDate: String?) {
    }

    override fun setLoadService(loadService: LoadService<*>?) {
        this.mLoadSir = loadService
    }

    override fun getLoadService(): LoadService<*>? {
        return mLoadSir
    }

    override fun setFullScreen(fullScreen: Boolean) {
         isFullScreen = fullScreen
    }

    override fun isFullScreen(): Boolean {
        return isFullScreen
    }

    override fun setNavigationEnabled(shouldHideBack: Boolean) {
        isNavigationEnabled = shouldHideBack
    }

    /**
     * Returns the flag from setNavigationEnabled; it says nothing about the WebView history. Each
     * navigation resets it to false.
     */
    override fun canGoBack(): Boolean {
        return isNavigationEnabled
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        isRefreshEnabled2 = enabled
    }

    /**
     * Returns the flag from setRefreshEnabled, which each navigation resets to false.
     */
    override fun isLoading(): Boolean {
        return isRefreshEnabled2
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun getSuspensionBallInfo(): SuspensionBallInfo? {
        return mSuspensionBallInfo
    }

    override fun getWebViews(): MutableList<WebView> {
        return webViewList
    }

    /**
     * Wraps layoutContent in a new LoadSir service and replaces mLoadSir. The retry callback shows
     * the loading screen and reloads the given url in the given view.
     */
    private fun registerLoadService(webView: WebView,url: String) {
        mLoadSir = LoadSir.getDefault()
            .register(baseBinding?.layoutContent) {
                mLoadSir?.showCallback(LoadingCallback::class.java)
                webView.loadUrl(url)
            }
        // Shows the content at once, so the wrapper only covers the page after onPageFinished
        // switches it to an error screen.
        mLoadSir?.showSuccess()
    }

    /**
     * Builds a web share card with title, description and thumbnail and opens the share panel for
     * the five listed targets. Results come back through the listener, with onActivityResult
     * forwarding the platform result to UMShareAPI.
     */
    private fun showShareDialog(title: String, content: String, url: String, imgUrl: String) {
        val platforms = arrayOf(
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
        )
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {

            }

            override fun onResult(share_media: SHARE_MEDIA) {
                ToastUtils.show("分享成功")
                EventTracker.helper.onEventWithValue(
                    context, "活动页面_分享成功", share_media.name)
                // A successful share is reported to the server only when this fragment has a
                // current url.
                if (!TextUtils.isEmpty(this@WebViewFragment.url)) {
                    val map = PublicParamsUtils.getPublicParams(context)
                    map.put("type", share_media.name)
                    webViewVM.shareReport(map)
                }
            }

            // The only error feedback is a not-installed toast, shown when the chosen WeChat or QQ
            // target app is absent. Other failures are silent.
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                if (SHARE_MEDIA.WEIXIN === share_media) {
                    if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        ToastUtils.show("未安装微信")
                    }
                } else if (SHARE_MEDIA.QQ === share_media) {
                    if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                        ToastUtils.show("未安装QQ")
                    }
                } else if (SHARE_MEDIA.QZONE === share_media) {
                    if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.QZONE)) {
                        ToastUtils.show("未安装QQ")
                    }
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE === share_media) {
                    if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.show("未安装微信")
                    }
                }
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                ToastUtils.show("分享取消了")
                EventTracker.helper.onEventWithValue(
                    context, "活动页面_分享取消", share_media.name
                )
            }
        }
        val shareWebUrl = UMWeb(url)
        shareWebUrl.setTitle(title) //标题
        shareWebUrl.thumb = UMImage(context, imgUrl) //缩略图
        shareWebUrl.setDescription(content) //描述

        // The share panel needs the host activity; getActivity() is passed as is.
        ShareAction(getActivity())
            .setDisplayList(platforms[0], platforms[1], platforms[2], platforms[3], platforms[4])
            .setCallback(shareListener)
            .withMedia(shareWebUrl)
            .open()
    }

    /**
     * Answers the request codes started by this fragment: 101 for openCamera, 102 for
     * openFileChooser, plus 1006. Any result that is not OK sends null to a pending file callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first, for every code and result, so share results reach the share listener.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Camera result. An empty or missing capture file is treated as no result and null is
            // delivered, which covers the case where openCamera found no mounted storage and set
            // no file.
            if (requestCode == 101) {
                if (cameraImageFile != null && cameraImageFile!!.length() > 0) {
                    var imageUri: Uri? = Uri.fromFile(cameraImageFile)
                    // From N on, the URI is rebuilt through FileProvider with the authority
                    // packageName + ".fileProvider", the same one openCamera used for
                    // EXTRA_OUTPUT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = cameraImageFile?.let {
                            context?.let { it1 ->
                                FileProvider.getUriForFile(
                                    it1, getActivity()?.packageName + ".fileProvider", it
                                )
                            }
                        }
                    }
                    // The single-URI callback wins when both are set. Both are cleared afterwards
                    // so a callback is answered at most once.
                    if (imageUri != null) {
                        if (filePathCallback != null) {
                            filePathCallback!!.onReceiveValue(imageUri)
                            filePathCallback = null
                        } else if (filePathCallbacks != null) {
                            filePathCallbacks!!.onReceiveValue(arrayOf(imageUri))
                        }
                    }
                    filePathCallback = null
                    filePathCallbacks = null
                } else {
                    // Null is still delivered here, so the page's pending chooser request is
                    // answered and not left open.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallbacks?.onReceiveValue(null)
                    filePathCallback = null
                    filePathCallbacks = null
                }
            }
            // Chooser result. The single callback gets the picked URI; the array callback gets the
            // URIs parsed from the result intent.
            if (requestCode == 102) {
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(data?.data)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && filePathCallbacks != null) {
                    filePathCallbacks!!.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode, data
                        )
                    )
                }
                filePathCallback = null
                filePathCallbacks = null
            }
            // Sets isAuthentication to "1" and the account-recycle flag in the user cache; nothing
            // else runs for this code.
            if (requestCode == 1006) {
                //授权成功
                val context = context
                if (context != null) {
                    AppConfigHolder.getInstance(context)
                        .putString("isAuthentication", "1")
                    SystemUserCache.setAccountRecycle(1)
                }
            }
        } else {
            // Cancelled or failed results for any request code end any pending file request with
            // null.
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
            } else if (filePathCallbacks != null) {
                filePathCallbacks!!.onReceiveValue(null)
            }
            filePathCallback = null
            filePathCallbacks = null
        }
    }

    /**
     * 打开系统文件选择器
     */
    private fun openFileChooser() {
        // GET_CONTENT limited to openable images; the result comes back under code 102.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), 102)
    }

    /**
     * 调用相机拍照
     */
    private fun openCamera() {
        // Starts the camera under code 101.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var imageUri: Uri? = null
        // Only with mounted external storage is a target file set and passed as EXTRA_OUTPUT.
        // Otherwise the intent goes out with no output location.
        if (StorageUtils.isExternalStorageMounted()) {
            cameraImageFile = File(StorageUtils.getStoragePath(), imageFileName)
            // From API 24 on, a FileProvider content URI with a read grant is used; older releases
            // get a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri =
                    context?.let {
                        cameraImageFile?.let { it1 ->
                            FileProvider.getUriForFile(
                                it,
                                getActivity()?.packageName + ".fileProvider", it1
                            )
                        }
                    }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                imageUri = Uri.fromFile(cameraImageFile)
            }
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }
        }
        startActivityForResult(intent, 101)
    }

    /**
     * 选择文件
     *
     * @param acceptType
     * @param capture
     */
    private fun chooseFile(acceptType: String?, capture: Boolean) {
        if (TextUtils.isEmpty(acceptType)) {
            return
        }
        if (acceptType == "image/*") {
            if (capture) { //拍照
                openCamera()
            } else { // 打开文件选择器
                openFileChooser()
            }
        }
    }

    inner class WebViewClientImpl : WebViewClient() {

        /**
         * Each navigation first resets the full-screen, refresh, navigation and action-bar flags
         * that the page set through the bridge for the previous page.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            isFullScreen = false
            isRefreshEnabled2 = false
            isNavigationEnabled = false
            // If setActionBarVisible(true) was called, the back button is shown again and the flag
            // is cleared.
            if (isRefreshEnabled) {
                isRefreshEnabled = false
                setShowProgress(false)
            }
            // Any URL that does not start with http or ftp, such as "tel:123", is handed to the
            // system as a browsable VIEW-less intent instead of loading in the WebView. An empty
            // URL falls through and returns false.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith(
                    "ftp"
                )
            ) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent()
                    intent.data = uri
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Component and selector are cleared so the intent resolves only through its
                    // data URI and browsable category.
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returns true even when no app could handle the URI and the exception was only
                // logged, so the WebView never tries to load it.
                return true
            }
            return false
        }

        /**
         * Updates the title on every finished page, including after in-page redirects, then
         * decides whether to offer the share icon.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            //有的界面标题会变化 所以给出动态的titae
            actionbar?.setMiddleTitleWithColor(view.title, R.color.black_000000)
            // A title containing 支付 removes the share icon. Other titles get it only when no
            // right-side text is set and either ballInfo or activityShareInfo is present.
            if (TextUtils.isEmpty(view.title) || !view.title!!.contains("支付")) {
                if (TextUtils.isEmpty(actionbar?.rightTitle?.text)) {
                    if (ballInfo != null || activityShareInfo != null) {
                        context?.let {
                            val drawable: Drawable? = ContextCompat.getDrawable(it, R.drawable.fenxiang_bai)
                            actionbar?.setShareResource(drawable)
                        }
                    }
                }
            } else {
                actionbar?.setShareResource(null)
            }
            // Shows the no-network screen when the device is offline and the generic error screen
            // otherwise; the retry on either reloads through registerLoadService's callback.
            if (loadFailed) {
                loadFailed = false
                val cls = if (!NetworkUtils.isNetworkAvailable()) NoNetworkCallback::class.java else ErrorCallback2::class.java
                mLoadSir?.showCallback(cls)
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any SSL error cancels the load, and the page then shows whatever the WebView shows
            // for a cancelled load.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Only flags the failure; the error screen is shown later in onPageFinished.
            loadFailed = true
            pageError = true
        }
    }

    inner class ChromeClient(val activity: Context) : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissionsCallback,
        ) {
            // Shows the requesting origin as the message. OK grants and Cancel or dismissing
            // denies, and in each case the choice is not retained, so the prompt returns on the
            // next request.
            AlertDialog.Builder(activity)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            val acceptType = fileChooserParams?.acceptTypes?.firstOrNull()
            // Returning false leaves the callback untouched, so this client does not own it for
            // other types.
            if (acceptType != "image/*") return false
            // Stored on the fragment so onActivityResult can answer it after the camera or chooser
            // returns.
            this@WebViewFragment.filePathCallbacks = filePathCallback
            chooseFile(acceptType, fileChooserParams?.isCaptureEnabled == true)
            return true
        }
    }


    /**
     * Tears down in two steps: the binding's view is removed from its parent, cleared and
     * destroyed, then every other listed view is destroyed. Errors are swallowed so the EventBus
     * unregistration below still runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val baseBinding = this.baseBinding
            if (baseBinding != null) {
                // The view is detached from its parent before destroy so it is no longer in the
                // hierarchy when destroyed.
                val parent = baseBinding.webView.parent
                if (parent is ViewGroup) {
                    parent.removeView(baseBinding.webView)
                }
                baseBinding.webView.removeAllViews()
                baseBinding.webView.clearFormData()
                baseBinding.webView.clearSslPreferences()
                baseBinding.webView.destroy()
            }
            for (view in webViewList) {
                // Skips the binding's view, which is already destroyed above and is also the first
                // entry in the list.
                if (view === baseBinding?.webView) continue
                view.destroy()
            }
            webViewList.clear()
        } catch (_: Throwable) {
        }
        inAnimation?.cancel()
        // Pairs with the registration in lazyInit.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pauses only the top view: the stacked window at WEB_VIEW_BACK_OFFSET from the end of
     * layoutContent's children when there are more than that many, otherwise the binding's view.
     */
    override fun onDetach() {
        super.onDetach()
        val baseBinding = this.baseBinding
        if (baseBinding != null) {
            val count = baseBinding.layoutContent.childCount
            // The child count includes the binding's own content, so stacked windows exist only
            // above WEB_VIEW_BACK_OFFSET children.
            if (count > AppConstants.WEB_VIEW_BACK_OFFSET) {
                val tbsWebview = baseBinding.layoutContent.getChildAt(count - AppConstants.WEB_VIEW_BACK_OFFSET)
                    .findViewById<WebView>(com.torvenix.pellanix.webmodule.R.id.tbs_webview)
                if (tbsWebview != null) {
                    tbsWebview.onPause()
                    tbsWebview.pauseTimers()
                }
            } else {
                baseBinding.webView.onPause()
                baseBinding.webView.pauseTimers()
            }
        }
        // Tells the page at the same back offset in webViewList that it is hidden; onResume sends
        // the matching show event.
        if (webViewList.size > AppConstants.WEB_VIEW_MIN_COUNT) {
            val view = webViewList[webViewList.size - AppConstants.WEB_VIEW_BACK_OFFSET]
            WebAnalytics.callJs(view, "appWebViewHide")
        }
    }

    /**
     * Mirrors onDetach: resumes the top view and its timers, then runs the page's webRefresh
     * function so it can reload its data.
     */
    override fun onResume() {
        super.onResume()
        val baseBinding = this.baseBinding
        if (baseBinding != null) {
            val count = baseBinding.layoutContent.childCount
            if (count > AppConstants.WEB_VIEW_BACK_OFFSET) {
                val tbsWebview = baseBinding.layoutContent.getChildAt(count - AppConstants.WEB_VIEW_BACK_OFFSET).findViewById<WebView>(R.id.tbs_webview)
                if (tbsWebview != null) {
                    tbsWebview.onResume()
                    tbsWebview.resumeTimers()
                    // Runs webRefresh only on the top stacked window, not on the views below it.
                    tbsWebview.loadUrl("javascript:webRefresh()")
                }
            } else {
                baseBinding.webView.onResume()
                baseBinding.webView.resumeTimers()
                baseBinding.webView.loadUrl("javascript:webRefresh()")
            }
        }
        // Sends appWebViewShow to the same webViewList entry that onDetach hid.
        if (webViewList.size > AppConstants.WEB_VIEW_MIN_COUNT) {
            val view = webViewList[webViewList.size - AppConstants.WEB_VIEW_BACK_OFFSET]
            WebAnalytics.callJs(view, "appWebViewShow")
        }
    }

    /**
     * 微信绑定响应监听（更新view）
     */
    @Subscribe
    fun wxLoginEvent(wx: StringValueHolder) {
        // Clears the progress dialog from setPageTitle before anything else, so it closes even on
        // failure or a duplicate event.
        dismissProgressDialog()
        if (ObjectUtils.isEmpty(wx) || TextUtils.isEmpty(wx.value)) {
            ToastUtils.show("绑定失败")
            return
        }
        // Duplicates are dropped. With "abc" stored, a second "abc" returns here, while "def"
        // replaces it and continues to the configuration request.
        if (TextUtils.isEmpty(wechatOpenId) || !TextUtils.equals(wechatOpenId, wx.value)) {
            wechatOpenId = wx.value
        } else {
            return
        }
        val map = PublicParamsUtils.getPublicParams(context)
        map.put("packageName", AppUtils.getPackageName(context))
        // Fetches the WeChat configuration; a non-null result starts requestBindWechat, which
        // reads the openId stored just above.
        webViewVM.configuration("wechat", map)?.observe(this) {
            if (it != null) {
                requestBindWechat(it)
            }
        }
    }

    @Subscribe
    fun wxShareSuccess(wx: WxShareEvent) {
        // Reports a WEIXIN share only when a cached user exists; the event's contents are not
        // read.
        if (SystemUserCache.getInstance() != null) {
            val map = PublicParamsUtils.getPublicParams(context)
            map.put("type", "WEIXIN")
            webViewVM.shareReport(map)
        }
    }
}
