/*
 * Launches a QQ mini game through MiniSDK, gating it behind anti-addiction checks and a WeChat
 * login. launchGame decides whether the real-name and age checks apply, then hands off to
 * startQqMiniGame. That method starts the game only when a cached WeChat open id exists and its
 * token expiry is still in the future; otherwise it asks the user to authorize WeChat.
 * requestWxAuth fetches the auth scope and state from the server on the IO dispatcher and sends a
 * SendAuth request on the main thread. The context has to be an Activity, because it is cast to
 * one both to start the game and to check whether WeChat is installed.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qqmini.sdk.MiniSDK
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.api.UserApiService
import app.constants.AppConstants
import app.dialog2.AntiAddictionDialog
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.model.ClickLogEvent
import app.model.DurationHolder
import app.util3.RealNameStatus
import app.util3.SystemUserCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

/**
 * QQ 小游戏启动工具。
 */
object QQMiniGameLauncher {

    /**
     * Created once, when this object is first used, and shared by every auth request.
     */
    private val apiService = BmUserDomanRetrofit.instance1.getApiService(UserApiService::class.java)

    /**
     * 未实名弹窗到实名工具页
     */
    private fun showRealNameDialog(context: Context) {
        AntiAddictionDialog.create(context, 1)
            .setTitleText(context.getString(R.string.apk_real_name_prompt))
            .setContentText(context.getString(R.string.apk_small_purchase_real_content))
            .setTimeText(SharedPrefsHelper.getStringOrEmpty("anti_addiction_copywriting"))
            .setRealNameText(context.getString(com.torvenix.pellanix.basecommons.R.string.apk_go_real_name_authentication))
            .apply {
                // Tapping the real-name button opens RealNameActivity by class name, so the game
                // is not started from this path.
                realNameCallback = {
                    // 弹窗内点击实名认证
                    val bundle = Bundle().apply {
                        putString("moduleCode", "common_real_name_type")
                        val commonRealNameType = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                        // Falls back to AppConstants.pendingIndex when no real-name type has been
                        // stored.
                        putInt("authentication_type", commonRealNameType ?: AppConstants.pendingIndex)
                        putBoolean("stand_alone_game_real_name", true)
                    }
                    ActivityLauncher.startActivityWithBundle(
                        bundle,
                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                        context
                    )
                }
            }
            .show()
    }

    private fun startQqMiniGame(context: android.content.Context, qqGameEntity: AppQqGameEntity?) {
        val systemUserCache = SystemUserCache.loadCache()
        // A missing cache or expiry becomes 0, which is always in the past, so the authorization
        // dialog is shown instead.
        val expire = systemUserCache?.wechatAccessTokenExpire ?: 0L
        val systemUserCache2 = SystemUserCache.loadCache()
        // Both conditions must hold: an open id is present and the expiry, compared in epoch
        // milliseconds, is later than now; an expiry 1000 ms ahead still launches.
        if (!TextUtils.isEmpty(systemUserCache2?.wechatOpenId) && expire - System.currentTimeMillis() > 0L) {
            Log.i("Demo.Dev", "qqAppId = ${qqGameEntity?.qqAppId}")
            MiniSDK.startMiniAppById(context as Activity, qqGameEntity?.qqAppId.toString())
            // Posts the game's appId for duration tracking, or 0 when the entity or its appId is
            // null.
            EventBus.getDefault().post(DurationHolder(qqGameEntity?.appId?.toLong() ?: 0L))
        } else {
            DialogFactory.createConfirmDialog(
                context,
                "微信授权",
                "应游戏方要求，授权微信后即可体验精彩游戏",
                "取消",
                "确定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, i: Int) {
                        // Only click code 3 continues to authorization; any other code does
                        // nothing in this listener.
                        if (3 == i) {
                            if (UMShareAPI.get(context)?.isInstall(context as Activity, SHARE_MEDIA.WEIXIN) == true) {
                                // The click log is posted before the auth request starts, so it is
                                // recorded even if authorization later fails.
                                EventBus.getDefault().post(ClickLogEvent(qqGameEntity?.appId.toString(), qqGameEntity?.qqAppId.toString()))
                                requestWxAuth(context)
                            } else {
                                Logger.showMessage("请先安装微信客户端")
                            }
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * 先判断防沉迷开关，开了再走实名 / 成年弹窗，否则直接启动游戏。
     */
    fun launchGame(context: android.content.Context?, appInfo: AppEntity?, appQqGameEntity: AppQqGameEntity?) {
        context ?: return
        appInfo ?: return

        // The checks apply only when the flag equals AppConstants.pendingIndex; any other value
        // starts the game directly.
        if (appInfo.antiAddictionGameFlag != AppConstants.pendingIndex) {
            startQqMiniGame(context, appQqGameEntity)
        } else {
            // Only category ids 2 and 8 go through real-name and age checks; every other category
            // starts immediately.
            if (!(appInfo.categoryId == 2 || appInfo.categoryId == 8)) {
                startQqMiniGame(context, appQqGameEntity)
                return
            }

            // Verified users go straight to the age check; unverified users continue only when the
            // stored adult status is exactly 1, otherwise they get the real-name dialog and the
            // game does not start.
            if (!RealNameStatus.isVerified()) {
                // 未实名且未标记为成年时，先引导实名认证
                val adultStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                if (adultStatus != 1) {
                    showRealNameDialog(context)
                    return
                }
            }
            // Both branches end in startQqMiniGame, but when a tip is needed the game starts only
            // from the age dialog's callback.
            AgeGateHelper.checkAgeTip(context) { needAgeDialog ->
                if (needAgeDialog) {
                    AgeGateHelper.showAgeTip(
                        context,
                        appInfo.ageRating,
                        appInfo.id.toLong(),
                        1
                    ) {
                        startQqMiniGame(context, appQqGameEntity)
                    }
                } else {
                    startQqMiniGame(context, appQqGameEntity)
                }
            }
        }
    }

    // 请求微信授权
    private fun requestWxAuth(context: Context) {
        // Runs the configuration request off the main thread, then sends the auth request on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // The request parameters are built on the main thread before the network call is moved
            // to IO.
            val params = LoginParamsFactory.createParams(context)
            params["packageName"] = AppUtils.getPackageName(context)
            // flowOn(Dispatchers.IO) runs this block, including the network call, off the main
            // thread, while collect still runs on the main dispatcher.
            flow {
                val httpResponse = apiService.getConfigurationInformation(
                    AppConstants.wechatSource,
                    params
                )
                emit(httpResponse.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    Logger.showMessage("授权失败，请稍后重试")
                }
                .collect {
                    // Null data ends the flow quietly: no auth request and no message.
                    if (it != null) {
                        AppConstants.autoSyncEnabled = false
                        // The WeChat API is created and registered with the same app id on every
                        // successful request.
                        val api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_share_appid), true)
                        api.registerApp(context.getString(R.string.wx_share_appid))
                        val req = SendAuth.Req().also { req ->
                            req.scope = it.scope
                            req.state = it.state
                        }
                        // Hands the request to WeChat; its response is not handled in this method.
                        api.sendReq(req)
                    }
                }
        }
    }
}
