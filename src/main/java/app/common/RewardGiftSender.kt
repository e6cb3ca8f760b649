/*
 * Runs a reward flow against the server: check whether a reward is allowed, show a popup with the
 * amount, then send the reward, first binding a phone by SMS code when the cached user has none.
 * showRewardDialog is the entry point and leads to rewardCheck, whose popup calls userReward on
 * confirm. Outcomes reach the caller through resultCallback. Every server call starts a new
 * MainScope coroutine that wraps a Retrofit call in a flow, so exceptions land in catch rather
 * than escaping. All popups and the callback are held on one shared instance, so a later dialog
 * replaces the state of an earlier one.
 */
package app.common

import android.content.Context
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import com.torvenix.pellanix.basecommons.weight.RewardSMSVerificationPopup
import com.lxj.xpopup.XPopup
import app.constants.AppConstants
import app.util3.SystemUserCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.api.RewardApi

/**
 * Used through the lazy instance, so the popups and resultCallback below are shared by every
 * caller in the process.
 */
class RewardGiftSender {

    companion object {

        /**
         * These values are sent to the server as systemModule and also passed to the popups and
         * the success toast.
         */
        const val APP_SHARE_MODULE = "APP_SHARE"
        const val UP_APP_MODULE = "UP_APP"
        const val POST_MODULE = "POST"
        const val POST_COMMENT_MODULE = "POST_COMMENT"

        /**
         * SYNCHRONIZED makes concurrent first accesses build only one instance.
         */
        val instance: RewardGiftSender by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardGiftSender()
        }
    }

    /**
     * Both services use the same RewardApi interface from two different Retrofit clients: reward
     * check and userReward use userApiService, and the other calls use apiService.
     */
    internal val apiService: RewardApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
    private val userApiService: RewardApi = BmUserDomanRetrofit.getInstance1().getApiService(RewardApi::class.java)

    private var needsBinding = false
    /**
     * Replaced on each successful check, so it refers only to the newest reward popup.
     */
    internal var rewardPopup: RewardPopup ?= null
    internal var smsPopup: RewardSMSVerificationPopup ?= null
    /**
     * Set by showRewardDialog and read later by asynchronous handlers. It receives true only from
     * a successful userReward, and false on check, bind or reward failures.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Asks the server whether this module, target and target user may be rewarded, and opens the
     * reward popup on success.
     */
    internal fun rewardCheck(
        context: Context,
        module: String,
        targetId: String,
        targetUid: String,
    ) {

        // Any unknown module falls to 0, the same as APP_SHARE_MODULE.
        val eventCode = when (module) {
            APP_SHARE_MODULE -> 0
            UP_APP_MODULE -> 1
            POST_MODULE -> 2
            POST_COMMENT_MODULE -> 3
            else -> 0
        }

        // The base parameters come from PublicParamsUtils, and the three keys here identify what
        // is being rewarded.
        val map = PublicParamsUtils.buildBaseParams(context).apply {
            put("systemModule", module)
            put("targetUserId", targetUid)
            put("targetId", targetId)
        }

        // The request runs without blocking the calling thread; the popups and callbacks below run
        // on the main thread once it returns.
        MainScope().launch {
            // Wrapping the single call in a flow lets catch turn network or parse exceptions into
            // the failure toast and a false result.
            flow { emit(userApiService.rewardCheck(map)) }
                .catch {
                    ToastUtils.showRewardToast(errorType = RewardToastHandler.ERROR_FAIL)
                    resultCallback?.invoke(false)
                }
                .collect { response ->
                    when (response.code) {
                        200 -> {
                            // The server's amount goes through RewardUtils.diamondRange, and the
                            // same string is shown in the popup and sent by userReward, so the
                            // shown and sent amounts match.
                            val amount = RewardUtils.diamondRange(response.data.second)
                            // The listener checks the session again at click time, because it may
                            // have become invalid while the popup was open, and sends nothing if
                            // it has.
                            rewardPopup = RewardPopup(
                                context = context,
                                systemModule = module,
                                rewardAmount = amount,
                                rewardListener = {
                                    if (SystemUserCache.logoutIfInvalid()) return@RewardPopup
                                    userReward(systemModule = module, targetUserId = targetUid, targetId = targetId, amount = amount, comment = "")
                                }
                            )
                            // The popup cannot be dismissed by tapping outside or by dragging, but
                            // back still closes it.
                            XPopup.Builder(context)
                                .hasShadowBg(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(true)
                                .enableDrag(false)
                                .asCustom(rewardPopup)
                                .show()
                        }
                        // 400 and 401 show the generic failure toast.
                        400 -> {
                            ToastUtils.showRewardToast(errorType = RewardToastHandler.ERROR_FAIL)
                            resultCallback?.invoke(false)
                        }
                        401 -> {
                            ToastUtils.showRewardToast(errorType = RewardToastHandler.ERROR_FAIL)
                            resultCallback?.invoke(false)
                        }
                        // 422 shows the server's own message, while the other codes show only the
                        // generic failure.
                        422 -> {
                            ToastUtils.showRewardToast(message = response.msg, errorType = RewardToastHandler.ERROR_FAIL)
                            resultCallback?.invoke(false)
                        }
                    }
                }
        }
    }

    /**
     * Entry point: ends at rewardCheck directly when a phone is cached, or after a successful SMS
     * bind when it is not.
     */
    fun showRewardDialog(
        context: Context,
        systemModule: String,
        targetId: String,
        targetUserId: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // An invalid session stops the flow before callback is stored, so the caller gets no
        // result.
        if (SystemUserCache.logoutIfInvalid()) return
        // The result is ignored, so this only adds a request before the dialog.
        rewardInfo(systemModule = systemModule)

        // The callback is stored before branching, so both the direct path and the bind path
        // report through it.
        resultCallback = callback
        val phone = SystemUserCache.loadCache()?.tel
        // A null or empty cached tel counts as no phone and starts the binding flow.
        if (phone.isNullOrEmpty()) {
            // This flag marks the phone-binding flow; userReward reports both success and failure
            // to resultCallback in either flow.
            needsBinding = true
            // The third lambda sends a code only when verifyPhoneRegistered reports true. The
            // fourth binds the phone with the entered code and continues to rewardCheck on
            // success.
            smsPopup = RewardSMSVerificationPopup(
                context,
                AppConstants.bindPhoneType,
                {},
                { _, _ -> },
                { mobile -> verifyPhoneRegistered(mobile) { success ->
                    if (success) {
                        // A null callback means the send result is not acted on here.
                        send2Mobile(mobile, null)
                    }
                } },
                { phone, code -> bindPhone(phone, code) { success ->
                    if (success) {
                        // After binding, the flow joins the normal path, so the server check still
                        // decides whether the reward popup appears.
                        rewardCheck(context, systemModule, targetId, targetUserId)
                        ToastUtils.showNormal(context, "绑定成功")
                    } else {
                        ToastUtils.showNormal(context, "绑定失败")
                        // A failed bind ends the flow with false, and no reward check is made.
                        resultCallback?.invoke(false)
                    }
                } }
            )
        } else {
            needsBinding = false
            // The return skips the SMS popup below, which is only shown in the bind path.
            rewardCheck(context, systemModule, targetId, targetUserId)
            return
        }

        // Reached only in the bind path, where smsPopup was just assigned.
        smsPopup?.let { it ->
            XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Requires an SMS code check before showing a reward popup for a fixed amount. The send action
     * uses the cached tel rather than any number typed into the popup.
     */
    private fun showSmsPopupWithAmount(
        context: Context,
        systemModule: String,
        targetId: String,
        targetUid: String,
        amount: Int
    ) {
        // 发送验证码
        val sendMobile: ((String) -> Unit) = {
            val phone = SystemUserCache.loadCache()?.tel
            send2Mobile(phone) { consumed ->
                if (consumed) smsPopup?.let { popup -> popup.dismiss() }
            }
        }
        smsPopup = RewardSMSVerificationPopup(
            context,
            AppConstants.maxRetries,
            sendMobile,
            { phone, code ->
                checkCode(phone, code) { status ->
                    if (status) {
                        // The integer amount is turned into text, because RewardPopup and
                        // userReward take it as a string.
                        rewardPopup = RewardPopup(
                            context = context,
                            systemModule = systemModule,
                            rewardAmount = "$amount",
                            rewardListener = {
                                userReward(
                                    systemModule = systemModule,
                                    targetUserId = targetUid,
                                    targetId = targetId,
                                    amount = "$amount",
                                    comment = ""
                                )
                            }
                        )

                        // The SMS popup is dismissed before the reward popup opens, so only one is
                        // on screen.
                        smsPopup?.let { pop -> pop.dismiss() }

                        rewardPopup?.let { pop ->
                            XPopup.Builder(context)
                                .hasShadowBg(true)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(pop)
                                .show()
                        }
                    }
                }
            }
        )

        smsPopup?.let { popup ->
            XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Gives true only when the code is 200 and data.second is exactly the string "true". Any other
     * code or value, or an exception, gives false.
     */
    private fun verifyPhoneRegistered(phone: String, callback: (Boolean) -> Unit) {
        val map = PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication()).apply {
            put("phone", phone)
        }
        MainScope().launch {
            flow { emit(apiService.phoneRegVerify(map)) }
                .catch { callback(false) }
                .collect {
                    when (it.code) {
                        200 -> {
                            if (it.data.second == "true") {
                                callback(true)
                            } else {
                                callback(false)
                            }
                        }
                        else -> callback(false)
                    }
                }
        }
    }

    /**
     * Gives true only for a 200 response, and false for other codes or an exception.
     */
    private fun checkCode(
        phone: String,
        smsCaptcha: String,
        callback: (Boolean) -> Unit
    ) {
        MainScope().launch {
            flow { emit(apiService.checkCode(phone, smsCaptcha)) }
                .catch { callback(false) }
                .collect {
                    callback(it.code == 200)
                }
        }
    }

    /**
     * Sends the reward and reports the outcome through the toast and resultCallback.
     */
    internal fun userReward(
        systemModule: String,
        targetUserId: String,
        targetId: String,
        amount: String,
        comment: String
    ) {
        // Unlike the other requests, this uses the overload of buildBaseParams that takes no
        // context.
        val map = PublicParamsUtils.buildBaseParams().apply {
            put("systemModule", systemModule)
            put("targetId", targetId)
            put("targetUserId", targetUserId)
            put("amount", amount)
            // An empty comment leaves the key out of the request, and every call here passes an
            // empty one.
            if (comment.isNotEmpty()) {
                put("comment", comment)
            }
        }
        MainScope().launch {
            flow { emit(userApiService.userReward(map)) }
                .catch {
                    // An exception shows the failure toast but, unlike 422 and 400, does not call
                    // resultCallback.
                    ToastUtils.showRewardToast(
                        angActivity = false,
                        errorType = RewardToastHandler.ERROR_FAIL
                    )
                }
                .collect { response ->
                when (response.code) {
                    // Only this branch passes the module to the toast, so the success message can
                    // depend on it.
                    200 -> {
                        ToastUtils.showRewardToast(
                            module = systemModule,
                            errorType = RewardToastHandler.SUCCESS
                        )
                        // Success is reported to resultCallback in both flows.
                        resultCallback?.invoke(true)
                    }
                    422 -> {
                        ToastUtils.showRewardToast(
                            angActivity = false,
                            errorType = RewardToastHandler.ERROR_FAIL
                        )
                        resultCallback?.invoke(false)
                    }
                    400 -> {
                        ToastUtils.showRewardToast(
                            angActivity = false,
                            errorType =  RewardToastHandler.ERROR_FAIL
                        )
                        resultCallback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * 获取火种配置信息
     */
    fun rewardInfo(systemModule: String){
        // Fire-and-forget request: every branch and the catch are empty, so nothing changes on any
        // outcome.
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication()).apply {
            put("systemModule", systemModule)
        }
        MainScope().launch {
            flow { emit(apiService.rewardInfo(params)) }
                .catch {  }
                .collect {
                    when (it.code) {
                        200 -> {
                            //成功
                        }
                        400 -> {
                            //其他错误
                        }
                        401 -> {
                            //身份校验失败
                        }
                        422 -> {
                            //系统繁忙
                        }
                    }
                }
        }
    }

    internal var countdownSeconds = 90
    internal val verifiedPhones = HashMap<String, Boolean>()

    /**
     * A null mobile is sent as an empty string. The optional callback gets true only for a 200
     * response and false for other codes or an exception.
     */
    internal fun send2Mobile(
        mobile: String?,
        consumeAfterSuccess: ((Boolean) -> Unit)?
    ) {
        val publicParams = PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication()).apply {
            put("mobile", mobile ?: "")
            put("identityType", "pellanix")
            // The device identifier from SystemUtil is sent along with the mobile number.
            put("imei", SystemUtil.getImei(BaseApplication.getBaseApplication()))
        }
        MainScope().launch {
            flow { emit(apiService.send2Mobile(publicParams)) }
                .catch {
                    consumeAfterSuccess?.invoke(false)
                }
                .collect { resp ->
                    if (resp.code == 200) {
                        consumeAfterSuccess?.invoke(true)
                    } else {
                        consumeAfterSuccess?.invoke(false)
                    }
                }
        }
    }

    /**
     * The token is read from the cached user when the call is made, so binding depends on the
     * current session.
     */
    private fun bindPhone(phone: String, smsCaptcha: String, callback: (Boolean) -> Unit) {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication()).apply {
            put("token", SystemUserCache.loadCache()?.token.toString())
            put("phone", phone)
            put("smsCaptcha", smsCaptcha)
        }
        MainScope().launch {
            flow { emit(apiService.bindPhone(params)) }
                .catch { callback(false) }
                .collect {
                    // Only a 200 response counts as bound, and every other code gives false.
                    when (it.code) {
                        200 -> {
                            callback(true)
                        }
                        else -> callback(false)
                    }
                }
        }
    }
}
