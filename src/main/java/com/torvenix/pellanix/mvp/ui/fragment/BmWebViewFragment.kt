/*
 * Hosts a Tencent X5 WebView page inside a lazily initialised fragment and serves as the
 * WebWindowController handed to JavaScriptBridge, keeping page URL, share, suspension-ball and
 * navigation flags for it. lazyInit configures the main WebView through addWebView, which installs
 * WebClient, ChromeClient and the "obj" bridge, then loads the page URL with platform parameters
 * and wraps the frame layout in a LoadSir service for loading, error and retry states. A web file
 * input goes from ChromeClient.onShowFileChooser to openCamera or openGallery and comes back
 * through onActivityResult, which answers the stored ValueCallback once. EventBus events for
 * WeChat login and share trigger server calls through WebViewVM. The EventBus registration made in
 * lazyInit is undone in onDestroyView.
 */
package com.torvenix.pellanix.mvp.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.binding.BindingIds
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.AppUtils
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.model.StringValueHolder
import app.model.WxShareEvent
import app.util3.NetworkUtils
import app.util3.PreferenceStore
import app.util3.SystemUserCache
import app.web.JavaScriptBridge
import app.web.StorageUtils
import app.web.WebAnalytics
import app.web.WebWindowController
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.databinding.FragmentBmWebViewBinding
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
import com.umeng.socialize.UMShareAPI
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.ArrayList

class BmWebViewFragment : LazyVmFragment<FragmentBmWebViewBinding>(), WebWindowController {

    /**
     * Captured from the host in lazyInit and replaceable through setActivity; used for request
     * parameters and for the FileProvider authority when a camera result arrives.
     */
    private var activity: Activity? = null
    /**
     * Output file for the camera capture, set by openCamera and read back in onActivityResult
     * under request code 101.
     */
    var tempImageFile: File? = null

    private var appId: String? = null

    var suspensionBall: SuspensionBallInfo? = null

    private var pageUrl: String? = null

    private var pageType: Int = 0

    private var loadMode = 0

    private var authCode: String? = null

    private var type: String? = null

    private var activityCode: String? = null

    var activityShareInfo: ActivityShareInfo? = null
    /**
     * These four flags are cleared by WebClient at the start of every in-page navigation, so
     * values set through the controller setters last only until the next link is followed.
     */
    private var pageLoaded = false
    private var showErrorState = false
    private var redirected = false
    private var navigating = false
    private var backHidden = false
    var hasLoadError = false
    /**
     * Pending answer to a web file input; ChromeClient stores it, and onActivityResult fills it at
     * most once and then clears it.
     */
    var filePathCallbackLollipop: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback; when both callbacks are set, onActivityResult answers this one first.
     */
    var filePathCallback: ValueCallback<Uri>? = null
    var actionBar: SyvimexActionBar? = null
    var webView: WebView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    var loadingAnimation: Animation? = null
    private var loadService: LoadService<*>? = null

    private val viewModel: WebViewVM by viewModels()

    /**
     * Both start as copies of suspensionBall and activityShareInfo taken at construction, while
     * those fields are still null, and change only through setSuspensionBallInfo and
     * showShareInfo.
     */
    private var currentSuspensionBall: SuspensionBallInfo? = suspensionBall
    private var currentShareInfo: ActivityShareInfo? = activityShareInfo

    /**
     * lazyInit adds the main WebView, and getWebViews hands out this same list; onResume and
     * onDetach count from its end to pick the WebView that gets show and hide analytics events.
     */
    var webViewList: MutableList<WebView> = ArrayList()

    /**
     * Fixed name, so each camera capture overwrites the file the previous one wrote.
     */
    private val imageFileName = "image.jpg"

    override fun getLayoutId() = R.layout.fragment_bm_web_view

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.fragment_bm_web_view, viewModel)
        config.addBindingParam(BindingIds.viewModel, viewModel)
        return config
    }


    /**
     * Runs once the fragment first becomes visible; pageUrl must already have been set through
     * setCurrentUrl or loadNewUrl, otherwise the WebView is configured but nothing is loaded.
     */
    override fun lazyInit() {
        activity = super.getActivity()
        webView = baseBinding?.nestedScrollWebView
        // 注册 EventBus
        EventBus.getDefault().register(this)

        val settings = baseBinding?.nestedScrollWebView?.settings
        val cookieManager = CookieManager.getInstance()
        // On API 21 and later, cookies are enabled per WebView, third-party ones included; older
        // versions only have the global accept switch.
        if (Build.VERSION.SDK_INT >= 21) {

            cookieManager.setAcceptThirdPartyCookies(
                baseBinding?.nestedScrollWebView,
                true
            )
        } else {
            cookieManager.setAcceptCookie(true)
        }

        // Web 设置
        if (settings != null) {
            settings.javaScriptEnabled = true
            // LOAD_NO_CACHE makes every load go to the network, so reopening the page always shows
            // fresh content.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.pluginState = WebSettings.PluginState.ON
            settings.domStorageEnabled = true
        }

        // addWebView sets the same options again and attaches the clients and the JS bridge;
        // without it the page would get no error handling, file chooser or "obj" interface.
        webView?.let { addWebView(it) }
        val binding = baseBinding
        // The X5 extension object can be absent, so its scroll bars are switched off only when
        // ObjectUtils reports it present.
        if (binding != null && ObjectUtils.isNotEmpty(binding.nestedScrollWebView.x5WebViewExtension)) {
            binding.nestedScrollWebView.x5WebViewExtension.setVerticalScrollBarEnabled(false)
            binding.nestedScrollWebView.x5WebViewExtension.setHorizontalScrollBarEnabled(false)
        }

        if (pageUrl != null) {
            var targetUrl = pageUrl
            // Platform parameters are appended unless loadMode is 4, and pageUrl keeps the final
            // URL so getCurrentUrl returns what was actually loaded.
            if (loadMode != 4) {
                targetUrl = PageJumpUtil.appendPlatformParams(context, targetUrl!!)
            }
            pageUrl = targetUrl
            webView?.let {
                // LoadSir is registered before the load, so its retry action reloads this same
                // final URL.
                registerLoadSir(it, targetUrl!!)
                it.loadUrl(pageUrl)
            }
        }
        webView?.let {
            webViewList.add(it)
            WebAnalytics.notifyWebEvent(it, "appWebViewShow")
        }
    }

    /**
     * Wraps frameLayout in a new LoadService each time it is called, replacing the previous one. A
     * tap on the error or no-network view switches to LoadingCallback and reloads url; showSuccess
     * then makes the page visible right away, and WebClient.onPageFinished switches to an error
     * view only when a load error was recorded.
     */
    private fun registerLoadSir(webview: WebView, url: String) {
        loadService = LoadSir.getDefault().register(baseBinding?.frameLayout) {
            if (loadService != null) {
                loadService!!.showCallback(LoadingCallback::class.java)
            }
            webview.loadUrl(url)
        }
        if (loadService != null) {
            loadService!!.showSuccess()
        }
    }

    fun loadNewUrl(newUrl: String) {
        pageUrl = newUrl
        val targetUrl = (if (loadMode != 4) PageJumpUtil.appendPlatformParams(context, newUrl) else newUrl) +
            "&source=android_appDetail"
        pageUrl = targetUrl
        webView?.let {
            registerLoadSir(it, targetUrl)
            it.loadUrl(pageUrl)
        }
    }

    override fun setPageInfo(currAppointId: String?, currAppName: String?) {
        /* nothing */
    }

    /**
     * Opens the URL in a new web activity through PageJumpUtil instead of adding a window here;
     * isRemoveAllView is not read.
     */
    override fun addWebView(url: String, isRemoveAllView: Boolean) {
        PageJumpUtil.startWebActivity(context, url, null)
    }

    /**
     * Runs only while the fragment has a context; records real-name authentication in
     * SystemUserCache and stores "isAuthentication" as "1" before showing the success toast.
     */
    fun onWeChatAuthSuccess() {
        context?.let { ctx ->
            SystemUserCache.setRealNameAuthentication(1)
            PreferenceStore.getInstance(ctx).putString("isAuthentication", "1")
            ToastUtils.showToast("微信认证成功~")
        }
    }

    /**
     * Hands every result to UMShareAPI first so the share SDK sees its own request codes, then
     * handles the file-chooser codes 101 (camera) and 102 (gallery) and code 1006. Any result
     * other than RESULT_OK answers the pending chooser callback with null and clears both
     * callbacks, so the web page is not left waiting on its file input.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // A missing or zero-length file means the camera wrote nothing; both callbacks are
                // then answered with null.
                if (tempImageFile != null && tempImageFile!!.length() > 0) {
                    var result: Uri? = Uri.fromFile(tempImageFile)
                    // From Android N on, the file URI is replaced by a FileProvider content URI;
                    // the authority packageName + ".fileProvider" matches the one openCamera used
                    // to hand the file to the camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && tempImageFile != null) {
                        result = context?.let {
                            FileProvider.getUriForFile(
                                it,
                                activity?.packageName + ".fileProvider",
                                tempImageFile!!
                            )
                        }
                    }
                    if (result != null) {
                        if (filePathCallback != null) {
                            filePathCallback!!.onReceiveValue(result)
                            filePathCallback = null
                        } else {
                            if (filePathCallbackLollipop != null) {
                                filePathCallbackLollipop!!.onReceiveValue(arrayOf(result!!))
                            }
                        }
                    }
                    // Cleared after answering, so a later chooser request never reaches an
                    // answered callback.
                    filePathCallback = null
                    filePathCallbackLollipop = null
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallbackLollipop?.onReceiveValue(null)
                    filePathCallback = null
                    filePathCallbackLollipop = null
                }
            }

            // The picked content URI arrives in intent.data; the array callback instead receives
            // what FileChooserParams.parseResult builds from the result code and intent.
            if (requestCode == 102) {
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(intent?.data)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallbackLollipop != null) {
                        filePathCallbackLollipop!!.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                resultCode,
                                intent
                            )
                        )
                    }
                }
                filePathCallback = null
                filePathCallbackLollipop = null
            }
            // On success of this request, the stored "isAuthentication" flag becomes "1" and the
            // cached auth status becomes 1, provided the fragment still has a context.
            if (requestCode == 1006) {
                context?.let { ctx ->
                    PreferenceStore.getInstance(ctx).putString("isAuthentication", "1")
                    SystemUserCache.updateAuthStatus(1)
                }
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
            } else {
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop!!.onReceiveValue(null)
                }
            }
            filePathCallback = null
            filePathCallbackLollipop = null
        }
    }

    private fun openChooser(acceptType: String?, capture: Boolean) {
        if (!TextUtils.isEmpty(acceptType) && acceptType == "image/*") {
            if (capture) {
                openCamera()
            } else {
                openGallery()
            }
        }
    }

    /**
     * Starts the camera under request code 101. When external storage is mounted, the output goes
     * to imageFileName in the storage path, given as a FileProvider URI from Android N on and as a
     * plain file URI before that; otherwise the intent carries no EXTRA_OUTPUT.
     */
    private fun openCamera() {
        val value: Uri?
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val appContext = context
        if (appContext != null) {
            if (StorageUtils.isExternalStorageMounted()) {
                tempImageFile = File(StorageUtils.getStoragePath(), imageFileName)
                value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    FileProvider.getUriForFile(
                        appContext,
                        appContext.packageName + ".fileProvider",
                        tempImageFile!!
                    )
                } else {
                    Uri.fromFile(tempImageFile)
                }
            } else {
                value = null
            }
            captureIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
            if (value != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, value)
            }
            startActivityForResult(captureIntent, 101)
        }
    }

    /**
     * Starts a system chooser for openable images under request code 102; onActivityResult reads
     * the picked URI from the returned intent.
     */
    private fun openGallery() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        val chooserIntent = Intent.createChooser(fileIntent, "File Chooser")

        startActivityForResult(chooserIntent, 102)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is removed from its parent before destroy, and any Throwable during teardown
        // is caught so the rest of the cleanup still runs.
        try {
            val binding = baseBinding
            if (binding != null) {
                val parent: ViewParent = binding.nestedScrollWebView.parent
                (parent as? ViewGroup)?.removeView(binding.nestedScrollWebView)
                binding.nestedScrollWebView.removeAllViews()
                binding.nestedScrollWebView.clearFormData()
                binding.nestedScrollWebView.clearSslPreferences()
                binding.nestedScrollWebView.destroy()
            }
        } catch (e: Throwable) {
        }
        loadingAnimation?.cancel()
        // Matches the register call in lazyInit; after this the wxLoginEvent and wxShareSuccess
        // subscribers stop receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pauses whichever WebView is on top: when frameLayout holds more than WEB_VIEW_OFFSET
     * children, the child at childCount minus WEB_VIEW_OFFSET is searched for tbs_webview;
     * otherwise the main WebView is paused.
     */
    override fun onDetach() {
        super.onDetach()
        val binding = baseBinding
        if (binding != null) {
            val index = (binding.frameLayout.childCount - AppConstants.WEB_VIEW_OFFSET)
            if (binding.frameLayout.childCount > AppConstants.WEB_VIEW_OFFSET) {
                val tbsWb = binding.frameLayout.getChildAt(index)
                    .findViewById<WebView>(R.id.tbs_webview)
                if (tbsWb != null) {
                    tbsWb.onPause()
                    tbsWb.pauseTimers()
                }
            } else {
                binding.nestedScrollWebView.onPause()
                binding.nestedScrollWebView.pauseTimers()
            }
        }
        // The hide event goes to the webViewList entry WEB_VIEW_OFFSET places from the end, and
        // only when the list holds more than WEB_VIEW_MIN_COUNT views.
        if (webViewList.size > AppConstants.WEB_VIEW_MIN_COUNT) {
            val webView = webViewList[webViewList.size - AppConstants.WEB_VIEW_OFFSET]
            WebAnalytics.notifyWebEvent(webView, "appWebViewHide")
        }
    }

    /**
     * Mirrors onDetach: resumes the same top WebView and its timers, then runs the page's own
     * webRefresh() function so the page can reload its data.
     */
    override fun onResume() {
        super.onResume()
        val binding = baseBinding
        if (binding != null) {
            val index = (binding.frameLayout.childCount - AppConstants.WEB_VIEW_OFFSET)
            if (binding.frameLayout.childCount > AppConstants.WEB_VIEW_OFFSET) {
                val tbsWb = binding.frameLayout.getChildAt(index)
                    .findViewById<WebView>(R.id.tbs_webview)
                if (tbsWb != null) {
                    tbsWb.onResume()
                    tbsWb.resumeTimers()
                    // The javascript: URL runs the script in the current page instead of
                    // navigating away from it.
                    tbsWb.loadUrl("javascript:webRefresh()")
                }
            } else {
                binding.nestedScrollWebView.onResume()
                binding.nestedScrollWebView.resumeTimers()
                binding.nestedScrollWebView.loadUrl("javascript:webRefresh()")
            }
        }
        // Sends the show event to the same list entry that onDetach sends the hide event to.
        if (webViewList.size > AppConstants.WEB_VIEW_MIN_COUNT) {
            val webView = webViewList[webViewList.size - AppConstants.WEB_VIEW_OFFSET]
            WebAnalytics.notifyWebEvent(webView, "appWebViewShow")
        }
    }

    override fun reset() {

    }

    override fun finishActivity() {
        val activity = getActivity()
        activity?.finish()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * frameLayout is both the LoadSir target and the container whose children onResume and
     * onDetach inspect.
     */
    override fun getWebViewContainer(): ViewGroup? {
        return baseBinding?.frameLayout
    }

    override fun setCurrentUrl(url: String?) {
        pageUrl = url
    }

    override fun setActivityCode(url: String?) {
        this.activityCode = url
    }

    override fun isLoading(): Boolean {
        return pageLoaded
    }

    override fun setPageTitle(title: String) {
        showProgressDialog(title)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        this.pageLoaded = enabled
    }

    override fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }

    /**
     * Sends a share report with the given type and the current activityCode, using an empty string
     * when no activity code has been set.
     */
    override fun setOriginalUrl(type: String) {
        val headerMap = PublicParamsUtils.requestParams(activity)
        headerMap["type"] = type
        headerMap["activityCode"] = activityCode ?: ""
        viewModel.shareReport(headerMap)
    }

    override fun setShareUrl(action: String?) {
        this.appId = action
    }

    override fun showShareInfo(info: ActivityShareInfo?) {
        currentShareInfo = info
    }

    override fun setActionBarVisible(visible: Boolean) {
        // Stored in backHidden; WebClient reads it on the next navigation to show the back button
        // again.
        backHidden = visible
    }

    override fun canGoBack() = redirected

    override fun setNavigationEnabled(enabled: Boolean) {
        redirected = enabled
    }

    override fun setLoadService(loadService: LoadService<*>?) {
        this.loadService = loadService
    }

    override fun isRefreshEnabled() = backHidden

    override fun isFullScreen() = navigating

    override fun getLoadService() = loadService

    override fun setFullScreen(fullScreen: Boolean) {
        navigating = fullScreen
    }

    override fun getShareInfo() = currentShareInfo

    override fun setSuspensionBallInfo(info: SuspensionBallInfo?) {
        currentSuspensionBall = info
    }

    override fun getSuspensionBallInfo() = currentSuspensionBall

    override fun setCurrentIndex(currentIndex: Int) {
        pageType = currentIndex
    }

    override fun setToolbarTitle(title: String?) {
        type = title
    }

    override fun setDownloadInfo(
        currAppointId: String?,
        currAppName: String?,
        currAppDate: String?
    ) {

    }

    override fun getCurrentUrl() = pageUrl

    override fun getType(): String? {
        return type
    }


    override fun addWebView(mWeb: WebView) {
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(mWeb, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        mWeb.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWeb.settings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= 21) {
            mWeb.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWeb.settings.javaScriptEnabled = true
        mWeb.settings.domStorageEnabled = true
        mWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWeb.settings.useWideViewPort = true
        mWeb.settings.loadWithOverviewMode = true
        mWeb.settings.setSupportZoom(false)

        mWeb.settings.setSupportMultipleWindows(false)
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true


        context?.let {
            mWeb.webChromeClient = ChromeClient(it)
        }
        mWeb.webViewClient = WebClient()
        mWeb.isHorizontalScrollBarEnabled = false//水平不显示小方块
        mWeb.isVerticalScrollBarEnabled = false //垂直不显示小方块
        mWeb.addJavascriptInterface(JavaScriptBridge(this), "obj")
    }

    override fun getWebViews(): MutableList<WebView> {
        return webViewList
    }

    override fun getShareUrl(): String? {
        return appId
    }

    override fun getActivityCode(): String? {
        return activityCode
    }

    override fun getWindowCount(): Int {
        return pageType
    }

    override fun getBinding2(): WebviewMultWindowBinding? {
        return null
    }

    /**
     * true hides the action bar's back button and false shows it; it does nothing while actionBar
     * is null.
     */
    override fun setShowProgress(isBackHideShow: Boolean) {
        if (isBackHideShow) {
            actionBar?.backBtn?.visibility = View.GONE
        } else {
            actionBar?.backBtn?.visibility = View.VISIBLE
        }
    }

    override fun setShareInfo(shareInfo: ActivityShareInfo) {
    }

    override fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun getSyvimexActionBar(): SyvimexActionBar? {
        return actionBar
    }

    override fun showLoading() {
    }

    /**
     * Handles the WeChat login result posted on EventBus. An empty holder or empty value shows the
     * failure toast. A code equal to the last stored authCode is ignored, so a repeated event
     * triggers no second request; a new code is stored and the "wechat" configuration is fetched,
     * whose non-null result leads to requestAuthenticate.
     */
    @Subscribe
    fun wxLoginEvent(valueHolder: StringValueHolder) {
        dismissProgressDialog()
        if (ObjectUtils.isEmpty(valueHolder)) {
            ToastUtils.showToast("绑定失败")
            return
        }
        if (!TextUtils.isEmpty(valueHolder.value)) {
            if (TextUtils.isEmpty(authCode) || !TextUtils.equals(authCode, valueHolder.value)) {
                authCode = valueHolder.value
                val headerMap = PublicParamsUtils.requestParams(context)
                headerMap["packageName"] = AppUtils.getPackageName(context)
                val configurationInfo =
                    viewModel.configuration("wechat", headerMap)
                configurationInfo.observe(this) { result: ConfigurationInformationInfo? ->
                    if (result != null) {
                        requestAuthenticate(result)
                    }
                }
            }
            return
        }
        ToastUtils.showToast("绑定失败")
    }

    /**
     * Sends the stored authCode with the configuration's state, the cached user token and the
     * package name, using empty strings where the code or token is missing; a non-empty reply
     * marks the user as authenticated through onWeChatAuthSuccess.
     */
    private fun requestAuthenticate(info: ConfigurationInformationInfo) {
        if (!ObjectUtils.isEmpty(info)) {
            val headerMap = PublicParamsUtils.requestParams(context)
            headerMap["code"] = authCode ?: ""
            headerMap["state"] = info.state
            headerMap["token"] = SystemUserCache.getInstance()?.token ?: ""
            headerMap["packageName"] = AppUtils.getPackageName(context)
            viewModel.userAuthentication(headerMap).observe(this) { result: Any? ->
                if (!ObjectUtils.isEmpty(result)) {
                    onWeChatAuthSuccess()
                }
            }
        }
    }

    /**
     * Reports a WeChat share only while a user cache instance exists; the report carries type
     * "WEIXIN" and the current activityCode.
     */
    @Subscribe
    fun wxShareSuccess(event: WxShareEvent) {
        if (SystemUserCache.getInstance() != null) {
            val headerMap = PublicParamsUtils.requestParams(context)
            headerMap["type"] = "WEIXIN"
            headerMap["activityCode"] = activityCode ?: ""
            viewModel.shareReport(headerMap)
        }
    }

    /**
     * Page-level callbacks for every WebView set up through addWebView; they share the fragment's
     * flags, action bar and LoadSir service.
     */
    inner class WebClient : WebViewClient() {

        /**
         * Clears the navigation flags for the new page and shows the back button again if it was
         * hidden. A URL that does not start with http or ftp, such as "tel:123", is handed to
         * another app through startActivity, and true stops the WebView from loading it; a failed
         * start is only printed.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            pageLoaded = false
            redirected = false
            navigating = false
            // 隐藏导航栏 显示导航栏
            if (backHidden) {
                backHidden = false
                setShowProgress(false)
            }
            if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                try {
                    val intent = Intent()
                    val content_url = Uri.parse(url)
                    intent.data = content_url
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            return false
        }

        /**
         * Only sets flags here; the error view itself is chosen later in onPageFinished.
         */
        override fun onReceivedError(view: WebView, i: Int, str: String, str2: String) {
            super.onReceivedError(view, i, str, str2)
            showErrorState = true
            hasLoadError = true
        }

        /**
         * Puts the page title in the action bar. A title containing "支付" removes the share icon;
         * otherwise, when the right-hand title is empty and any share or suspension-ball info is
         * set, the share icon is shown.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            actionBar?.setMiddleTitleWithColor(view.title, R.color.black_000000)
            if (!TextUtils.isEmpty(view.title) && view.title.contains("支付")) {
                actionBar?.setShareResource(null)
            } else if (TextUtils.isEmpty(actionBar?.rightTitle?.text)) {
                // 显示分享图标
                if (suspensionBall != null || activityShareInfo != null ||
                    currentSuspensionBall != null || currentShareInfo != null) {
                    context?.let {
                        val dra: Drawable? =
                            ContextCompat.getDrawable(it, R.drawable.fenxiang_bai)
                        actionBar?.setShareResource(dra)
                    }
                }

            }
            // Consumes the error recorded by onReceivedError and shows the no-network view when
            // there is no connection, or the generic error view otherwise; hasLoadError is not
            // reset here.
            if (showErrorState) {
                showErrorState = false
                val clz = if(NetworkUtils.isNetworkConnected()){
                    ErrorCallback2::class.java
                }else{
                    NoNetworkCallback::class.java
                }
                loadService?.apply {
                    loadService?.showCallback(clz)
                }
            }
        }

        /**
         * Every SSL error cancels the request, so a page with a certificate error does not load.
         */
        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
            sslErrorHandler.cancel()
        }
    }


    /**
     * The constructor's Context is used only to build the geolocation dialog; file choosing goes
     * through the outer fragment.
     */
    inner class ChromeClient(val activity: Context) : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Shows the requesting origin in a dialog; OK grants access, while Cancel or dismissing
         * denies it, and the final false means the answer is not kept for later requests.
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

        //拉起手机上的文件选择器，实现二次封装，返回到js中：Lollipop就是5.0以上
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            uploadMsg: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Stored before branching so onActivityResult can answer it once the camera or gallery
            // returns.
            filePathCallbackLollipop = uploadMsg
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes.isNotEmpty() && acceptTypes[0] == "image/*") {
                openChooser(acceptTypes[0], fileChooserParams.isCaptureEnabled)
            } else {
                uploadMsg.onReceiveValue(null)
                filePathCallbackLollipop = null
            }
            // Returning true tells the WebView the app handles the chooser itself.
            return true
        }
    }


}
