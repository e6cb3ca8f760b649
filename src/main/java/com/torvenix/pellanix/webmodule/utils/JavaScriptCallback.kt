/*
 * Gives page script in a WebView a set of native methods; every public method carries
 * @JavascriptInterface, so the page can call it by name. Calls open native screens through
 * RouterUtils or explicit intents, read and write key-value data for the page, and return signed
 * request parameters and device values. Others change the hosting screen's action bar, refresh
 * layout, load status and stack of web views through the IJavaScriptContext passed in. Bridge
 * calls may arrive off the main thread, so many methods that change views post their work with
 * runOnUiThread to private helpers, which take this callback and reach the context through it. The
 * only mutable field, currentTime, is rewritten by each h5Parameter call.
 */
package com.torvenix.pellanix.webmodule.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.VideoFragmentBus
import com.torvenix.pellanix.common.app.AppHolder
import com.torvenix.pellanix.sandbox.utils.SandboxUtils
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils
import app.common.SystemUtil
import com.torvenix.pellanix.common.utils.EncryptUtils
import app.common.EventTracker
import com.torvenix.pellanix.common.utils.GrowthValueHelper
import com.torvenix.pellanix.basecommons.utils.IconUtils
import com.torvenix.pellanix.common.utils.ImageViewerLoader
import com.torvenix.pellanix.basecommons.utils.PackageUtils
import com.torvenix.pellanix.common.utils.QQUtils
import com.torvenix.pellanix.common.utils.RouterUtil
import com.torvenix.pellanix.basecommons.utils.RouterUtils
import com.torvenix.pellanix.common.utils.ShortcutUtils
import com.torvenix.pellanix.basecommons.utils.SpUtils
import app.common.ToastUtils
import app.common.VipUpgradeDialog
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils
import com.torvenix.base.data.AppRuntimeState
import app.util3.ConfigUtils
import com.torvenix.pellanix.data.manager.FileDownloadUtils
import com.torvenix.base.data.local.PreferenceHelper
import com.torvenix.pellanix.data.manager.UserInfoManager
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.core.base.ui.status.EmptyStatus
import app.core.base.ui.status.ErrorStatus
import app.core.base.ui.status.LoadFailedStatus
import com.torvenix.pellanix.ui.utils.AndroidIdUtils
import app.common.ui.util.StatusBarHelper
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloader.cache.AppChecker
import com.torvenix.downloader.utils.DownloadConstants
import app.download2.DownloadManager
import com.torvenix.downloader.utils.PackageUtilsHelper
import com.torvenix.secure.SecretConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * The host context passed in here is the only link to the screen: the bridge methods and private
 * helpers read the activity, action bar, web view list and page state through it. Its activity can
 * be null, and the calls guarded with ?. or let then do nothing.
 */
class JavaScriptCallback(private val context: IJavaScriptContext) {
    companion object {
        /**
         * Request code used by both goToRealNameActivity overloads, so the RealNameActivity result
         * returns to the hosting activity under this value.
         */
        const val REQUEST_CODE_REAL_NAME = 1006
    }

    /**
     * Unix time in seconds from the latest h5Parameter call. The same value goes into both the
     * signed parameter map and the AccessSign hash, so the two always agree for one call.
     */
    var currentTime: Long = 0

    @JavascriptInterface
    fun goToBmTaskCenterActivity() {
        RouterUtils.navigate("/userCenter/EarnBeansCenterActivity")
    }

    /**
     * The title and list id are passed as given; a null title is stored as a null extra and the
     * target screen receives it as such.
     */
    @JavascriptInterface
    fun goBmMoreActivity(title: String?, manageDataId: Int) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("manage_dataid", manageDataId)
        RouterUtils.navigateWithBundle(bundle, "/appCenter/BmMoreActivity")
    }

    @JavascriptInterface
    fun weChatBind(packageName: String?) {
        //微信绑定
        AppRuntimeState.isWeChatBind = true
        // The isWeChatBind flag set above is the only difference between this method and
        // weChatLogin. Both hand WeChat platform info to the shared umAuthListener, and both only
        // toast when the WeChat client is not installed.
        if (UMShareAPI.get(context.activity).isInstall(context.activity, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(context.activity).getPlatformInfo(context.activity, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtils.showToast(context.activity, "请先安装微信客户端")
        }
    }

    @JavascriptInterface
    fun weChatLogin() {
        //微信登录
        AppRuntimeState.isWeChatBind = false
        if (UMShareAPI.get(context.activity).isInstall(context.activity, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(context.activity).getPlatformInfo(context.activity, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtils.showToast(context.activity, "请先安装微信客户端")
        }
    }

    @JavascriptInterface
    fun goThreeLevelClassificationActivity(title: String?, code: String?, id: String?) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("code", code)
        bundle.putString("id", id)
        RouterUtils.navigateWithBundle(bundle, "/appCenter/ThreeLevelClassificationActivity")
    }

    /**
     * Shared by weChatBind and weChatLogin. onStart shows the loading text as the page title, and
     * each end state dismisses the loading state; only error and cancel also show a toast. The
     * platform data passed to onComplete is not kept here. As a property, it is created when this
     * object is constructed, before any bridge call can use it.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            context.dismissLoading()
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            context.dismissLoading()
            ToastUtils.show("绑定失败")
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            context.dismissLoading()
            ToastUtils.show("取消绑定")
        }

        override fun onStart(platform: SHARE_MEDIA) {
            context.setPageTitle(context.activity?.getString(R.string.loading)?:"")
        }
    }

    @JavascriptInterface
    fun goToBmInvitingFriendsActivity() {//邀请好友
        RouterUtils.navigate("/userCenter/InvitingFriendsActivity")
    }

    @JavascriptInterface
    fun goToBmVoucherAcquisitionActivity(appId: String?, taurusGameId: String?) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("taurusGameId", taurusGameId)
        RouterUtils.navigateWithBundle(bundle, "/appCenter/VoucherAcquisitionActivity")
    }

    @JavascriptInterface
    fun goGiftDetailsActivity(appId: String, giftBagId: String, mH5WebFlag: Boolean) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("giftBagId", giftBagId)
        bundle.putBoolean("mH5WebFlag", mH5WebFlag)
        RouterUtils.navigateWithBundle(bundle, "/appCenter/GiftDetailsActivity")
    }

    @JavascriptInterface
    fun goToActivity(clzName: String?) {//准备调用的activity全路径名
        // Loads the class named by the page with Class.forName and starts it as an explicit
        // intent. A null name or a missing activity does nothing, and an unknown class name only
        // prints the stack trace.
        if (clzName != null) {
            context.activity?.let {
                try {
                    val next = Class.forName(clzName)
                    val intent = Intent()
                    intent.setClass(it, next)
                    it.startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JavascriptInterface
    fun goToMyAssetsActivity() {//跳转到我的资产
        RouterUtils.navigate("/userCenter/MyAssetsActivity")
    }

    @JavascriptInterface
    fun goBoradDetailActivity(forumId: String?, forumName: String?) {//跳转到论坛详情页面
        val bundle = Bundle()
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        RouterUtils.navigateWithBundle(bundle, "/forum/BoradDetailActivity")
    }

    @JavascriptInterface
    fun goBoradDetailActivity(forumId: String?, forumName: String?, currentItem: String?) {//跳转到论坛详情页面
        val bundle = Bundle()
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        bundle.putString("currentItem", currentItem)
        RouterUtils.navigateWithBundle(bundle, "/forum/BoradDetailActivity")
    }

    @JavascriptInterface
    fun goToDetailActivity(appId: Int, packageName: String?, name: String?, downloadUrl: String?) {
        val bundle = Bundle()
        // Only appId goes into the bundle, converted to a string, so 105 is sent as "105".
        bundle.putString("appId", appId.toString())
        RouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
    }

    @JavascriptInterface
    fun goToBmShoppingActivity() {
        val intent = Intent(context.activity, BmWebViewActivity::class.java)
        // Opens the in-app web activity on AppRuntimeState.SHOP_URL, with a fixed title.
        intent.putExtra("webUrl", AppRuntimeState.SHOP_URL)
        intent.putExtra("title", "八门币商城")
        context.activity?.startActivity(intent)
    }

    @JavascriptInterface
    fun goBmTransactionFragment() {
        // The activity is finished first and the transaction event is posted afterwards on the UI
        // thread. runOnUiThread still works on a finishing activity, because the object stays
        // reachable through the captured reference.
        context.finishActivity()
        context.activity?.runOnUiThread { postIntentTransactionEvent() }
    }

    @JavascriptInterface
    fun goTransactionDetailsActivity(id: String?, status: String?, orderNo: String?) {
        //交易详情
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("status", status)
        bundle.putString("orderNo", orderNo)
        bundle.putBoolean("transactionIn", true)
        RouterUtils.navigateWithBundle(bundle, "/transaction/TransactionDetailsActivity")
    }

    @JavascriptInterface
    fun goCommodityDetailsActivity(goodsId: String?) {//商品详情
        val bundle = Bundle()
        bundle.putString("id", goodsId)
        RouterUtils.navigateWithBundle(bundle, "/transaction/CommodityDetailsActivity")
    }

    @JavascriptInterface
    fun goLeadingTheWayActivity() {
        RouterUtils.navigate("/userCenter/LeadingTheWayActivity")
    }

    @JavascriptInterface
    fun goToRebateActivity() {
        RouterUtils.navigate("/userCenter/RebateActivity")
    }

    @JavascriptInterface
    fun goToRebateActivity(index: Int, currentItem: Int) {
        val bundle = Bundle()
        // The index reaches RebateActivity as the string extra indicatorIndex, so 2 is sent as
        // "2".
        bundle.putString("indicatorIndex", index.toString())
        RouterUtils.navigateWithBundle(bundle, "/userCenter/RebateActivity")
    }

    @JavascriptInterface
    fun goToTopicActivity(topicId: String?) {//跳转话题主页
        val bundle = Bundle()
        bundle.putString("topicId", topicId)
        RouterUtils.navigateWithBundle(bundle, "/forum/TopicActivity")
    }

    @JavascriptInterface
    fun goToBmRechargeActivity() {
        RouterUtils.navigate("/userCenter/BmRechargeActivity")
    }

    @JavascriptInterface
    fun goToAtEnableVerifyActivity() {
        RouterUtils.navigate("/userCenter/AtEnableVerifyActivity")
    }

    @JavascriptInterface
    fun goDownloadManagerDownloadApp(downloadUrl: String?, appName: String?, icon: String?, appId: Long, packageName: String?, versionCode: String?, isCheckNetwork: Boolean) {
        val intent = Intent(context.activity, DownloadManagerActivity::class.java)
        intent.putExtra("downloadUrl", downloadUrl)
        intent.putExtra("appName", appName)
        intent.putExtra("icon", icon)
        intent.putExtra("appId", appId)
        intent.putExtra("packageName", packageName)
        intent.putExtra("versionCode", versionCode)
        intent.putExtra("isCheckNetwork", isCheckNetwork)
        // Apart from the page's fields, the intent always carries isWebViewDownload = true.
        intent.putExtra("isWebViewDownload", true)
        context.activity?.startActivity(intent)
    }

    @JavascriptInterface
    fun goToAddDiscussActivity(forumId: String, forumName: String) {//跳转发帖页面
        val bundle = Bundle()
        // isLoadDraft is always false when the post screen is opened from a page.
        bundle.putBoolean("isLoadDraft", false)
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        RouterUtils.navigateWithBundle(bundle, "/forum/AddDiscussActivity")
    }


    /**
     * Returns a JSON string of request credentials for the page. It merges the page's query-style
     * params with userId and time, signs the map, and adds the access fields and app identity. The
     * result is null when there is no activity or when building the JSON throws.
     */
    @JavascriptInterface
    fun h5Parameter(uri: String, params: String): String? { // app 请求h5
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(params)) {
            // Splits pairs on '&' and then on '='. For "page=2&size=10&x", page→2 and size→10 are
            // kept, while "x" has no '=' and is skipped. For "a=b=c", only "b" is kept as the
            // value of a. An empty params string leaves the map empty.
            for (param in Regex("&").split(params, 0).toTypedArray()) {
                val tmp = Regex("=").split(param, 0).toTypedArray()
                if (tmp.size > 1) {
                    map[tmp[0]] = tmp[1]
                }
            }
        }
        currentTime = System.currentTimeMillis() / 1000
        val userBean = UserInfoManager.getCurrentUser()
        // These two are written after parsing, so they always replace any userId or time sent by
        // the page. With no logged-in user, the template produces the text "null".
        map["userId"] = "${userBean?.userId}"
        map["time"] = currentTime.toString()
        var json: String? = null
        try {
            // The whole payload is built only inside this let, so without an activity json stays
            // null and null is returned.
            context.activity?.let {
                // AccessSign is the MD5 of (the MD5 of the fixed prefix, ACCESS_ID, uri and
                // currentTime joined by colons) with ACCESS_SECRET appended. Changing the order or
                // the separators changes the hash.
                val signStr = EncryptUtils.md5(
                    EncryptUtils.md5("syvimex" + SecretConfig.get("ACCESS_ID") + ":" + uri + ":" + currentTime)
                            + SecretConfig.get("ACCESS_SECRET")
                )
                val jsonObject = JSONObject()
                jsonObject.put("AccessId", SecretConfig.get("ACCESS_ID"))
                jsonObject.put(
                    "AccessToken",
                    if (TextUtils.isEmpty(AppRuntimeState.ACCESSTOKEN)) {
                        UserInfoManager.getCurrentUser()?.token ?: ""
                    } else {
                        AppRuntimeState.ACCESSTOKEN
                    }
                )
                jsonObject.put("AccessSign", signStr)
                jsonObject.put("appId", "0")
                jsonObject.put("taurusAppId", SecretConfig.get("TAURUS_APP_ID"))
                jsonObject.put("userId", userBean?.userId)
                // The sign covers the merged map: the page's parameters plus the overriding userId
                // and time.
                jsonObject.put("sign", EncryptUtils.getSign(map))
                jsonObject.put("time", currentTime.toString())
                jsonObject.put("platformId", 1)
                jsonObject.put("platformSource", "2")
                jsonObject.put("productId", 4)
                jsonObject.put("terminal", "android")
                jsonObject.put("statisticsNo", AppInfoUtils.getStatisticsNo(context.activity))
                jsonObject.put("source", "PELLANIX_" + PackageUtils.getVersionName(it) + "_" + PackageUtils.getVersionCode(it))
                jsonObject.put("packageName", PackageUtils.getPackageName(it))
                jsonObject.put("childUserId", "0")
                json = jsonObject.toString()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Null when there was no activity or when a JSONException was caught above.
        return json
    }

    @JavascriptInterface
    fun getAppName(): String {
        Log.i("Sam.Reed", IconUtils.getAppName(context.activity))
        return IconUtils.getAppName(context.activity)
    }

    @JavascriptInterface
    fun finishWebView(isSuccess: Boolean) {
        context.setFullScreen(isSuccess)
    }

    @JavascriptInterface
    fun getOpenWebViewCount(): Int {
        // The count of entries in the context's web view list, not of the container's child views.
        return context.getWebViews().size
    }

    @JavascriptInterface
    fun giveUp() {//取消考试
        context.finishActivity()
    }

    @JavascriptInterface
    fun byKeyRemoveH5SpData(key: String?) {
        SpUtils.removeH5SpData(key)
    }

    @JavascriptInterface
    fun getH5SpData(key: String?): String {
        return SpUtils.getH5SpData(key)
    }

    @JavascriptInterface
    fun setH5SpData(key: String?, value: String?) {
        // A null or empty key is ignored. Values go through SpUtils, unlike setH5Storage, which
        // keeps them in AppRuntimeState.h5StorageMap.
        if (!TextUtils.isEmpty(key)) {
            SpUtils.putH5SpData(key, value)
        }
    }

    @JavascriptInterface
    fun examPass() {//考试通过
        // Stores "1" under a key made of a prefix and the user id. For type "vow" and user 42 the
        // key is "vow_is_exam42"; with no user, the literal "null" is used in place of the id.
        context.activity?.let {
            var prefix = "is_exam"
            if (context.type == "vow") {
                prefix = "vow_is_exam"
            }
            val user = UserInfoManager.getCurrentUser()
            PreferenceHelper.getInstance(it).putString(prefix + (user?.userId ?: "null"), "1")
        }
    }

    @JavascriptInterface
    fun correctAnswer() {//答题正确
        // Pages of type "vow" open BmVowActivity with an empty bundle. Other pages post
        // VideoFragmentBus(2) before opening the video release screen. Either way, the web
        // activity is finished afterwards.
        if (context.type == "vow") {
            val bundle = Bundle()
            RouterUtils.navigateWithBundle(bundle, "/forum/BmVowActivity")
        } else {
            EventBus.getDefault().post(VideoFragmentBus(2))
            RouterUtils.navigate("/gameVideo/VideoReleaseActivity")
        }
        context.finishActivity()
    }

    @JavascriptInterface
    fun setActionBarRightTitle(rightTitle: String?) {
        val activity = context.activity
        // The callback itself (this) is passed to the helper, which reaches the action bar through
        // its context on the UI thread.
        activity?.runOnUiThread { updateActionBarRightTitle(rightTitle, this, activity) }
    }

    @JavascriptInterface
    fun setActionBarRightGone() {
        context.activity?.runOnUiThread { clearActionBarRight(this) }
    }

    @JavascriptInterface
    fun setActionBarMiddleTitle(title: String?) {
        context.activity?.runOnUiThread { setMiddleTitle(this, title) }
    }

    @JavascriptInterface
    fun setActionBarRightTitleAndColor(rightTitle: String?) {
        val activity = context.activity
        activity?.runOnUiThread { updateActionBarTitle(rightTitle, this, activity) }
    }

    @JavascriptInterface
    fun setActionBarRightTitleAndUrl(rightTitle: String?, url: String) {
        val activity = context.activity
        activity?.runOnUiThread { updateActionBarRightTitleAndUrl(rightTitle, this, url, activity) }
    }

    @JavascriptInterface
    fun isAddWebView(url: String?) {
        // Null or empty URLs are skipped. The page is added with the flag false, while
        // closeAllWebAndOpenNewWeb passes true.
        if (!TextUtils.isEmpty(url)) {
            context.activity?.runOnUiThread { url?.let { context.addWebView(it, false) } }
        }
    }

    @JavascriptInterface
    fun setActionBarBackgroundColor(color: String?) {
        // The color string is handed to the action bar unparsed.
        context.getSyvimexActionBar()?.setActionBarBackgroundColor(color)
    }

    @JavascriptInterface
    fun setStatusBarBackgroundColor(color: String) {
        //设置状态栏背景颜色
        StatusBarHelper.setColor(context.activity, Color.parseColor(color), 0)
        StatusBarHelper.setLightMode(context.activity, true)
    }

    @JavascriptInterface
    fun setActionBarBackgroundDrawable(startColor: String, endColor: String, type: Int) {
        //设置标题栏背景 startColor endColor
        //type  1 竖向 其他值：横向
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        val drawable = GradientDrawable()
        if (type == 1) {
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        } else {//从左到右 作为默认
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        drawable.colors = colors //设置颜色数组
        context.getSyvimexActionBar()?.setParentViewDrawable(drawable)
    }

    @JavascriptInterface
    fun getAndroidID(): String? {
        return AndroidIdUtils.getAndroidId(AppHolder.getAppContext())
    }

    @JavascriptInterface
    fun getMacAddress(): String {//MAC地址
        return SystemUtil.getMacAddress(AppHolder.getAppContext())
    }

    @JavascriptInterface
    fun getAAID(): String {
        return SystemUtil.getAaid()
    }

    @JavascriptInterface
    fun getUUID(): String {
        return SystemUtil.getUuid(AppHolder.getAppContext())
    }

    @JavascriptInterface
    fun getOAID(): String? {
        return SystemUtil.getOaid()
    }

    @JavascriptInterface
    fun getVAID(): String {
        return SystemUtil.getVaid()
    }

    @JavascriptInterface
    fun getIMEI(): String {
        return SystemUtil.getImei(context.activity)
    }

    @JavascriptInterface
    fun getUserAgent(): String {
        return SystemUtil.getUserAgent()
    }

    /**
     * Builds a smaller signed payload than h5Parameter. It uses the same AccessSign formula but a
     * local time, so currentTime is left untouched, and it needs no activity and adds no map sign.
     * org.json removes a key put with null, so a missing user or token leaves userId or
     * AccessToken out of the JSON.
     */
    @JavascriptInterface
    fun getUserInfo(uri: String): String? {
        var json: String? = null
        val time = System.currentTimeMillis() / 1000
        val userBean = UserInfoManager.getCurrentUser()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userBean?.userId)
            jsonObject.put("AccessId", SecretConfig.get("ACCESS_ID"))
            jsonObject.put(
                "AccessToken",
                if (TextUtils.isEmpty(AppRuntimeState.ACCESSTOKEN)) {
                    UserInfoManager.getCurrentUser()?.token
                } else {
                    AppRuntimeState.ACCESSTOKEN
                }
            )
            jsonObject.put(
                "AccessSign",
                EncryptUtils.md5(
                    EncryptUtils.md5("syvimex" + SecretConfig.get("ACCESS_ID") + ":" + uri + ":" + time)
                            + SecretConfig.get("ACCESS_SECRET")
                )
            )
            jsonObject.put("time", time.toString())
            json = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    @JavascriptInterface
    fun launchApp(packageName: String?) {
        if (!TextUtils.isEmpty(packageName)) {
            PackageUtilsHelper.launchApp(context.activity, packageName)
        }
    }

    @JavascriptInterface
    fun checkApkInstall(packageName: String?): Boolean {
        // True only for a non-empty name that is installed normally or present in the sandbox; ""
        // returns false without any lookup.
        return !TextUtils.isEmpty(packageName) &&
                (PackageUtilsHelper.isInstalled(context.activity, packageName) || SandboxUtils.isInSandbox(packageName))
    }

    @JavascriptInterface
    fun launchAppOrSandBox(packageName: String?, boolean: Boolean) {
        if (!TextUtils.isEmpty(packageName)) {
            // The sandbox takes priority. A package found there is launched through SandboxUtils
            // with the page's flag; otherwise the normal launcher path is used.
            if (SandboxUtils.isInSandbox(packageName)) {
                if (packageName != null) {
                    SandboxUtils.launch(packageName, boolean)
                }
            } else {
                PackageUtilsHelper.launchApp(context.activity, packageName)
            }
        }
    }

    @JavascriptInterface
    fun getSandBoxEnvironment(): Boolean {
        return SpUtils.getBoolean("sandbox_environment")
    }

    @JavascriptInterface
    fun setH5Storage(key: String?, value: String?) {
        // Keeps the value in the shared AppRuntimeState map, which every page using this bridge
        // sees. A null or empty key is ignored.
        if (!TextUtils.isEmpty(key)) {
            AppRuntimeState.h5StorageMap[key] = value
        }
    }

    @JavascriptInterface
    fun getH5Storage(key: String?): String {
        // Returns "" both for a missing key and for a key stored with a null value.
        return AppRuntimeState.h5StorageMap[key] ?: ""
    }

    @JavascriptInterface
    fun finishRefresh(success: Boolean) {
        context.getRefreshLayout()?.finishRefresh(success)
    }

    @JavascriptInterface
    fun setEnableRefresh(enabled: Boolean) {
        context.getRefreshLayout()?.setEnableRefresh(enabled)
    }

    @JavascriptInterface
    fun share(title: String?, content: String?, url: String?, imgUrl: String?) {
        // Builds a web share card from the page's title, description, link and thumbnail, then
        // opens the share panel limited to the five platforms listed below. The listener reports
        // success and cancel to EventTracker.
        val shareListener = object : UMShareListener {
            override fun onStart(shareMedia: SHARE_MEDIA?) {
            }

            override fun onResult(shareMedia: SHARE_MEDIA) {
                EventTracker.onEvent(context.activity, "活动页面_分享成功", shareMedia.name)
                ToastUtils.show("分享成功")
                // The platform name is passed to setOriginalUrl only when a user is logged in.
                if (UserInfoManager.getCurrentUser() != null) {
                    context.setOriginalUrl(shareMedia.name)
                }
            }

            override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
                // Errors only produce a toast when the matching app is missing: WeChat for WEIXIN
                // and WEIXIN_CIRCLE, QQ for QQ and QZONE. Other errors, including any from SINA,
                // are silent.
                if (SHARE_MEDIA.WEIXIN == shareMedia) {
                    val isInstall = UMShareAPI.get(context.activity).isInstall(
                        context.activity,
                        SHARE_MEDIA.WEIXIN
                    )
                    if (!isInstall) {
                        ToastUtils.showToast(context.activity, "未安装微信")
                    }
                } else if (SHARE_MEDIA.QQ == shareMedia) {
                    val isInstall = UMShareAPI.get(context.activity).isInstall(
                        context.activity as Activity,
                        SHARE_MEDIA.QQ
                    )
                    if (!isInstall) {
                        ToastUtils.show("未安装QQ")
                    }
                } else if (SHARE_MEDIA.QZONE == shareMedia) {
                    val isInstall = UMShareAPI.get(context.activity).isInstall(
                        context.activity,
                        SHARE_MEDIA.QZONE
                    )
                    if (!isInstall) {
                        ToastUtils.show("未安装QQ")
                    }
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE == shareMedia) {
                    val isInstall = UMShareAPI.get(context.activity).isInstall(
                        context.activity,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                    )
                    if (!isInstall) {
                        ToastUtils.show("未安装微信")
                    }
                }
            }

            override fun onCancel(shareMedia: SHARE_MEDIA) {
                EventTracker.onEvent(context.activity, "活动页面_分享取消", shareMedia.name)
                ToastUtils.show("分享取消")
            }
        }
        val shareMedias = arrayOf(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
        val web = UMWeb(url)
        web.setTitle(title) //标题
        val umImage = UMImage(context.activity, imgUrl)
        web.setThumb(umImage) //缩略图
        web.setDescription(content) //描述
        ShareAction(context.activity)
            .setDisplayList(*shareMedias)
            .setCallback(shareListener)
            .withMedia(web)
            .open()
    }

    @JavascriptInterface
    fun getNoticeId(): Int {
        return context.getWindowCount()
    }

    @JavascriptInterface
    fun setShareInfo(title: String?, content: String?, url: String?, imgUrl: String?) {
        // Share info is kept only when both title and url are non-empty; content and imgUrl may be
        // null.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            val model = ActivityShareInfo(title, content, url, imgUrl)
            context.setShareInfo(model)
        }
    }

    @JavascriptInterface
    fun setOrientation(boolean: Boolean){
        context.activity?.let {
            // true follows the device sensor, so the screen can rotate; false locks it to
            // portrait.
            if (boolean) {//横竖屏切换
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    @JavascriptInterface
    fun copyGameName(remarkname: String?) {
        // A null or empty name leaves the clipboard unchanged. The clip is created with a null
        // label.
        if (!TextUtils.isEmpty(remarkname)) {
            val cm = context.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, remarkname)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
        }
    }

    @JavascriptInterface
    fun getContactInformation(): String? {
        return UserInfoManager.getCurrentUser()?.contactInformation
    }

    @JavascriptInterface
    fun setContactInformation(contact: String?) {
        UserInfoManager.setContactInformation(contact)
    }

    @JavascriptInterface
    fun getMjbSwitch(): Boolean {
        Log.i("Sam.Reed", UserInfoManager.getCurrentUser()?.isMjbSwitchOn().toString())
        // Falls back to true when there is no current user.
        return UserInfoManager.getCurrentUser()?.isMjbSwitchOn() ?: true
    }

    @JavascriptInterface
    fun checkVersionUpdate() { //检查版本更新
        context.activity?.runOnUiThread { finishWebActivity(this) }
    }

    @JavascriptInterface
    fun closeCurrentWindow() {  //关闭当前窗口
        context.activity?.runOnUiThread { closeWindow(this) }
    }

    @JavascriptInterface
    fun closeBmWebViewActivity() {//关闭当前窗口
        context.finishActivity()
    }

    @JavascriptInterface
    fun cloudFileDown(strCloudArchiveUrl: String?, strLocalArchivePath: String?) { //下载云存档
        context.activity?.runOnUiThread { downloadCloudFile(this, strCloudArchiveUrl, strLocalArchivePath) }
    }

    @JavascriptInterface
    fun checkBigImage(index: Int = 0, imageUrlList: String?) {//查看大图
        // Takes comma-separated URLs. For "a.jpg,b.jpg" with index 1, the viewer opens on b.jpg. A
        // null string returns before any view is made. A fresh ImageView serves as the popup's
        // source view.
        val urls = imageUrlList?.split(",")
        if (urls.isNullOrEmpty()) return
        context.activity?.let {
            val image = ImageView(it)
            CommonDialogUtils.createImageViewer(it, image, index, urls, PopupSourceBinder(image), ImageViewerLoader()).apply {
                this.show()
            }
        }
    }

    @JavascriptInterface
    fun getActivityCode(activityCode: String?) {  //获取活动号
        context.setActivityCode(activityCode)
    }

    @JavascriptInterface
    fun goBackCount(count: Int) {
        // Closing is done by closeWebViews on the UI thread; see its trace for how count maps onto
        // the stack.
        context.activity?.runOnUiThread { closeWebViews(this, count) }
    }

    @JavascriptInterface
    fun showHead() {  //显示标题栏
        context.activity?.runOnUiThread { showHeadView(this) }
    }

    @JavascriptInterface
    fun hideHead() {  //隐藏标题栏
        context.activity?.runOnUiThread { hideHeadView(this) }
    }

    @JavascriptInterface
    fun openWeChatCustomerService(corpId: String, url: String) {  //打开微信客服
        try {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context.activity, context.activity?.getString(R.string.wx_share_appid))
            // Customer service chat is opened only when the installed WeChat reports an API level
            // at least this value; older clients get a toast. Any exception while creating the API
            // or sending the request shows a generic failure toast.
            val supportWXChatVersion = 671090490
            if (api.wxAppSupportAPI >= supportWXChatVersion) {
                // 判断是否支持WXOpenCustomerServiceChat
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = corpId // 企业ID
                req.url = url // 开发者设置的专属客服URL
                api.sendReq(req)
            } else {
                ToastUtils.show("当前微信版本过低,请升级后重试")
            }
        } catch (e: Exception) {
            ToastUtils.show("进入失败,请稍后重试")
        }
    }

    @JavascriptInterface
    fun closeAllWebAndOpenNewWeb(url: String?) {  //关闭所有网页，打开新网页
        // Same path as isAddWebView, but with the flag true; a null url does nothing.
        if (url != null) {
            context.activity?.runOnUiThread { openWebUrlInCurrent(this, url) }
        }
    }

    @JavascriptInterface
    fun joinQQGroup(key: String?) {
        context.activity?.let {
            // Nothing happens when there is no activity or no key; addQQFriend below follows the
            // same rule.
            if (key != null) {
                QQUtils.joinQQGroup(it, key)
            }
        }

    }

    @JavascriptInterface
    fun addQQFriend(qqNum: String?) {
        context.activity?.let {
            qqNum?.let { it1 -> QQUtils.addQQFriend(it, it1) }
        }
    }

    @JavascriptInterface
    fun removeH5StorageByKey(key: String?) {
        AppRuntimeState.h5StorageMap.remove(key)
    }

    @JavascriptInterface
    fun removeAllStorage() {
        AppRuntimeState.h5StorageMap.clear()
    }

    @JavascriptInterface
    fun persisted(): Boolean {
        return context.isLoading()
    }

    @JavascriptInterface
    fun jumpToPage(jumpUrl: String?){
        RouterUtil.jumpToPage(context.activity, jumpUrl, null)
    }

    @JavascriptInterface
    fun openExternalViewer(url:String?) {
        context.activity?.apply {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // The chooser opens only when at least one activity can handle the parsed URL;
            // otherwise a toast is shown.
            if (intent.resolveActivity(packageManager) != null) {
                intent.resolveActivity(packageManager)
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.show("链接错误或无浏览器")
            }
        }
    }

    @JavascriptInterface
    fun showUpgradeVip(totalRechargeStr: String?, userGrowthValue: String?, growthValue: String?, welfareType: String?) {
        val activity = context.activity
        activity?.runOnUiThread {
            // The page's growthValue is passed last, to match the helper's parameter order.
            showVipUpgradeDialog(activity, totalRechargeStr, userGrowthValue, welfareType, growthValue)
        }
    }

    @JavascriptInterface
    fun showTipsDialog(title: String?, content: String?, btnTxt: String?) {
        val builder = AlertDialog.Builder(context.activity)
        builder.setTitle(title)
        builder.setMessage(content)
        // The single button only dismisses the dialog and reports nothing back to the page.
        builder.setPositiveButton(btnTxt) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    @JavascriptInterface
    fun showToast(content: String?) {
        ToastUtils.showToast(context.activity, content)
    }

    @JavascriptInterface
    fun showLoading(){
        // These four methods map page requests onto the load service: showLoading shows
        // EmptyStatus, closeLoading shows the content, showError shows LoadFailedStatus, and
        // showTimeout shows ErrorStatus. Each does nothing when there is no load service.
        context.getLoadService()?.showCallback(EmptyStatus::class.java)
    }

    @JavascriptInterface
    fun closeLoading(){
        context.getLoadService()?.showSuccess()
    }

    @JavascriptInterface
    fun showError(){
        context.getLoadService()?.showCallback(LoadFailedStatus::class.java)
    }

    @JavascriptInterface
    fun showTimeout(){
        context.getLoadService()?.showCallback(ErrorStatus::class.java)
    }

    @JavascriptInterface
    fun openSmallRoutine(userName: String,path: String){
        // The WeChat app id comes from the wx_share_appid resource, as in
        // openWeChatCustomerService.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context.activity, context.activity?.getString(R.string.wx_share_appid))
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName //公众号原始ID
        req.path=path  //拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    @JavascriptInterface
    fun addCalendarAlarm(currAppointId: String?, currAppName: String?, currAppDate: String?){  //添加日历提醒
        // The appointment fields go to the context as given; no calendar API is called here.
        context.setDownloadInfo(currAppointId, currAppName, currAppDate)
    }

    @JavascriptInterface
    fun cancelCalendarAlarm(currAppointId: String?, currAppName: String?){  //取消日历提醒
        context.setPageInfo(currAppointId, currAppName)
    }

    @JavascriptInterface
    fun appDownload(downloadUrl: String?, appName: String?, icon: String?, appId: Long, packageName: String?, versionCode: String?){  //app下载
        // A null or unparsable version string becomes 0, through ConfigUtils.toInt's default.
        val versionCode = versionCode?.let { ConfigUtils.toInt(it,0) }?:0
        // An AppInfo already known to AppChecker is reused as is, ignoring the page's fields.
        // Otherwise a new one is filled in, with the APK path built as SAVE_DIR + the file name
        // from DownloadManager + ".apk".
        val appInfo = if(AppChecker.exists(appId)){
            AppChecker.getAppInfo(appId)
        }else{
            AppInfo().apply {
                this.downloadUrl = downloadUrl
                this.appname = appName
                this.apksavedpath = DownloadConstants.SAVE_DIR + DownloadManager.getApkFileName(appName, appId) + ".apk"
                this.icon = icon
                this.appid = appId
                this.apppackagename = packageName
                this.versioncode = versionCode
            }
        }
        DownloadManager.startDownload(context.activity, appInfo, false)
    }

    @JavascriptInterface
    fun onKeyDown(backShowOrHideImage:Boolean, backPhysic : Boolean, backImage:Boolean) {  //键盘事件
        // backImage controls navigation and backShowOrHideImage controls the action bar. The
        // progress display is then reset on the UI thread from the refresh setting.
        context.setNavigationEnabled(backImage)
        context.setActionBarVisible(backShowOrHideImage)
        context.activity?.runOnUiThread { restoreWebView(this) }
    }

    @JavascriptInterface
    fun goToRealNameActivity(moduleCode:String?,authenticationType:Int) {  //实名认证
        val bundle = Bundle()
        bundle.putString("moduleCode", moduleCode)
        bundle.putInt("authentication_type", authenticationType)
        context.activity?.let { RouterUtils.navigateForResult(it, bundle, REQUEST_CODE_REAL_NAME, "/userCenter/RealNameActivity") }
    }

    @JavascriptInterface
    fun goToRealNameActivity() {  //实名认证
        val bundle = Bundle()
        // The no-argument overload uses a fixed module code and authentication type 1.
        bundle.putString("moduleCode", "exchange_real_name_type")
        bundle.putInt("authentication_type", 1)
        context.activity?.let { RouterUtils.navigateForResult(it, bundle, REQUEST_CODE_REAL_NAME, "/userCenter/RealNameActivity") }
    }

    @JavascriptInterface
    fun createesktopApp(gameName: String?, gameIcon: String?, appId: String?){
        context.activity?.let {
            // Null name, icon or id become empty strings, and the shortcut also records the page's
            // current URL, or "" when there is none.
            ShortcutUtils.createShortcut(it,appId?:"",gameIcon?:"",gameName?:"",context.getCurrentUrl()?:"")
        }
    }

    /**
     * A non-empty title replaces the right-hand frame, which is hidden. An empty or null title
     * clears the text and restores the share icon, but only when share or suspension-ball info
     * exists.
     */
    private fun updateActionBarRightTitle(rightTitle: String?, callback: JavaScriptCallback, activity: Activity) {
        if (!TextUtils.isEmpty(rightTitle)) {
            callback.context.getSyvimexActionBar()?.setRightTitle(rightTitle)
            callback.context.getSyvimexActionBar()?.frameLayout?.visibility = View.GONE
        } else {
            callback.context.getSyvimexActionBar()?.setRightTitle("")
            if (callback.context.getShareInfo() != null || callback.context.getSuspensionBallInfo() != null) {
                callback.context.getSyvimexActionBar()?.setShareResource(ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai))
            }
        }
    }

    /**
     * Same as updateActionBarRightTitle, except that a non-empty title is drawn in main_color.
     */
    private fun updateActionBarTitle(rightTitle: String?, callback: JavaScriptCallback, activity: Activity) {
        if (!TextUtils.isEmpty(rightTitle)) {
            callback.context.getSyvimexActionBar()?.setRightTitleWithColor(rightTitle, R.color.main_color)
            callback.context.getSyvimexActionBar()?.frameLayout?.visibility = View.GONE
        } else {
            callback.context.getSyvimexActionBar()?.setRightTitle("")
            if (callback.context.getShareInfo() != null || callback.context.getSuspensionBallInfo() != null) {
                callback.context.getSyvimexActionBar()?.setShareResource(ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai))
            }
        }
    }

    private fun setMiddleTitle(callback: JavaScriptCallback, title: String?) {
        callback.context.getSyvimexActionBar()?.setMiddleTitleWithColor(title, R.color.black_000000)
    }

    /**
     * Same as updateActionBarRightTitle, except that a non-empty title also stores url through
     * setShareUrl.
     */
    private fun updateActionBarRightTitleAndUrl(rightTitle: String?, callback: JavaScriptCallback, url: String, activity: Activity) {
        if (!TextUtils.isEmpty(rightTitle)) {
            callback.context.getSyvimexActionBar()?.setRightTitle(rightTitle)
            callback.context.setShareUrl(url)
            callback.context.getSyvimexActionBar()?.frameLayout?.visibility = View.GONE
        } else {
            callback.context.getSyvimexActionBar()?.setRightTitle("")
            if (callback.context.getShareInfo() != null || callback.context.getSuspensionBallInfo() != null) {
                callback.context.getSyvimexActionBar()?.setShareResource(ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai))
            }
        }
    }

    /**
     * Closes i web views from the top of the container. Example: with 3 children and i = 2, each
     * pass removes the current top view, leaving 1. With i = 3, two views are removed and the last
     * pass finishes the activity. Any i above the child count finishes the activity at once. With
     * i ≤ 0 the loop never runs.
     */
    private fun closeWebViews(callback: JavaScriptCallback, i: Int) {
        val childCount = callback.context.getWebViewContainer()?.childCount ?: 0
        if (i <= childCount && childCount > 0) {
            for (j in 0 until i) {
                if (j == i - 1 && childCount == i) {
                    callback.context.activity?.finish()
                } else {
                    // The count is read again on each pass, because every removal shrinks the
                    // container.
                    val currentCount = callback.context.getWebViewContainer()?.childCount ?: 0
                    // The list index is the live child count minus
                    // AppRuntimeState.webViewIndexOffset, so the web view and the list entry
                    // removed here must line up with the top child removed below.
                    val lastWebView = callback.context.getWebViews()[currentCount - AppRuntimeState.webViewIndexOffset] as WebView
                    JsHookerUtils.callHooker(lastWebView, "appWebViewDestroy")
                    // The list entry is removed only when the list is longer than the offset, so a
                    // short list keeps its entries while the view is still removed.
                    if (callback.context.getWebViews().size > AppRuntimeState.webViewIndexOffset) callback.context.getWebViews().removeAt(callback.context.getWebViews().size - AppRuntimeState.webViewIndexOffset)
                    val childView = callback.context.getWebViewContainer()?.getChildAt(currentCount - 1)
                    val animation: Animation? = AnimationUtils.loadAnimation(callback.context.activity, R.anim.translate_out_back)
                    // fillAfter keeps the outgoing view at its final animated position.
                    animation?.fillAfter = true
                    childView?.startAnimation(animation)
                    callback.context.getWebViewContainer()?.removeView(childView) //要放在最后一句
                }
            }
        } else if (i > childCount) callback.context.activity?.finish()
    }

    private fun downloadCloudFile(callback: JavaScriptCallback, strCloudArchiveUrl: String?, strLocalArchivePath: String?) {  //下载云存档
        callback.context.activity?.let {
            FileDownloadUtils.downloadCloudArchive(it, strCloudArchiveUrl, strLocalArchivePath)
        }
    }

    private fun openWebUrlInCurrent(callback: JavaScriptCallback, url: String) {
        callback.context.addWebView(url, true)
    }

    private fun finishWebActivity(callback: JavaScriptCallback) {
        callback.context.reset()
    }

    private fun closeWindow(callback: JavaScriptCallback) {
        callback.context.showLoading()
    }

    private fun clearActionBarRight(callback: JavaScriptCallback) {
        callback.context.getSyvimexActionBar()?.setRightTitle("")
        // A null resource also removes the share icon, so the right side ends up empty.
        callback.context.getSyvimexActionBar()?.setShareResource(null)
    }

    private fun hideHeadView(callback: JavaScriptCallback) {
        // When there is no custom action bar, the binding's actionbar view is hidden instead;
        // showHeadView below uses the same fallback.
        if (callback.context.getSyvimexActionBar() == null) {
            callback.context.getBinding2()?.apply {
                this.actionbar.visibility = View.GONE
            }
        } else {
            callback.context.getSyvimexActionBar()?.visibility = View.GONE
        }
    }

    private fun showHeadView(callback: JavaScriptCallback) {
        if (callback.context.getSyvimexActionBar() == null) {
            callback.context.getBinding2()?.apply {
                this.actionbar.visibility = View.VISIBLE
            }
        } else {
            callback.context.getSyvimexActionBar()?.visibility = View.VISIBLE
        }
    }

    private fun restoreWebView(callback: JavaScriptCallback) {
        // The progress display is turned on or off to match whether refresh is enabled.
        callback.context.setShowProgress(callback.context.isRefreshEnabled())
    }

    private fun postIntentTransactionEvent() {
        EventBus.getDefault().post(IntentTransactionEvent())
    }

    /**
     * Logged-in users get the upgrade dialog, with avatar, name and the formatted recharge text
     * built from total_recharge_str and user_growth_value. Its three buttons go to the VIP page,
     * to recharge, or close the dialog. Users who are not logged in get a toast and the login
     * screen.
     */
    private fun showVipUpgradeDialog(activity: Activity, total_recharge_str: String?, user_growth_value: String?, welfare_type: String?, growth_value: String?) {
        if (UserInfoManager.getCurrentUser()?.isLogin() == true) {
            val user = UserInfoManager.getCurrentUser()
            VipUpgradeDialog.Builder(activity)
                .setAvatarUrl(user?.getAvatar()).setUserName(user?.getNickname())
                .setCumulativeRecharge(ConfigUtils.fromHtml(String.format(activity.getString(R.string.cumulative_recharge), total_recharge_str, user_growth_value)), user_growth_value)
                .setUpgradeVip(welfare_type, growth_value)
                .setBuyCardListener { di, i -> jumpToPageOnConfirm(activity, di, i) }
                .setRechargeListener { di, i -> rechargeWithGrowth(user_growth_value, growth_value, di, i) }
                .setCancelListener { di, i -> dismissAlert(di, i) }
                .create().show()
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.not_logged_in))
            RouterUtils.navigate("/userCenter/LoginActivity")
        }
    }

    /**
     * The dialog is dismissed after navigation to AppRuntimeState.VIP_JUMP_URL has started.
     */
    private fun jumpToPageOnConfirm(activity: Activity, di: DialogInterface?, i: Int) {
        RouterUtil.jumpToPage(activity, AppRuntimeState.VIP_JUMP_URL, null)
        di?.dismiss()
    }

    private fun rechargeWithGrowth(user_growth_value: String?, growth_value: String?, di: DialogInterface?, i: Int) {
        di?.dismiss()
        val bundle = Bundle()
        GrowthValueHelper().apply {
            // When GrowthValueHelper is enabled, the converted user growth value is sent to the
            // recharge screen; otherwise the page's growth_value is sent unchanged.
            if (this.isEnabled()) bundle.putString("growthValue", this.convert(user_growth_value)) else bundle.putString("growthValue", growth_value)
        }
        RouterUtils.navigateWithBundle(bundle, "/userCenter/BmRechargeActivity")
    }

    private fun dismissAlert(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}
