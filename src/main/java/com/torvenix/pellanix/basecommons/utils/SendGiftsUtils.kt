/*
 * Gates a reward flow behind a server check and SMS verification, then shows a RewardPopup.
 * rewardCheck calls the API, and on success either shows the reward popup directly or opens the
 * SMS popup. The SMS popup's listener calls reward, which checks the code or binds the phone
 * depending on needsBinding, records the phone in verifiedPhones, and then shows the reward popup.
 * Every failure goes through showError, which toasts an ApiException message and reports false to
 * callbacks that supplied one. The state lives on the instance, so callers reach it through
 * getInstance to share it.
 */
package com.torvenix.pellanix.basecommons.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.api.RewardApi
import app.common.DelayedRunner as MainThreadHelper
import app.common.ToastUtils
import com.lxj.xpopup.XPopup as PopupFactory
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// 打赏短信验证弹窗工具类
class SendGiftsUtils {

    /**
     * Used for rewardCheck and checkCode, while bindPhone goes through userApiService, a separate
     * RewardApi.create() instance.
     */
    private val apiService8: RewardApi = RewardApi.create()
    private val userApiService: RewardApi = RewardApi.create()
    /**
     * Picks both the branch rewardCheck takes and whether reward binds the phone or only checks
     * the code; starts false.
     */
    private var needsBinding = false
    /**
     * rewardCheck only tests whether a phone is a key here, and the only value ever written is
     * true.
     */
    private val verifiedPhones = mutableMapOf<String, Boolean>()
    /**
     * Passed as the fourth argument to every RewardPopup built in this class.
     */
    private var countdownSeconds = 60

    // 打赏校验,通过后展示打赏弹窗
    fun rewardCheck(
        context: Context,
        status: String,
        systemModule: String,
        targetUserId: String,
        targetId: String,
    ) {
        // The flow emits one value; catch passes a null callback to showError, so a failed check
        // only logs or toasts and no popup appears, and collect runs only when data() returned.
        MainScope().launch {
            flow {
                emit(
                    apiService8.rewardCheck(
                        hashMap = mapOf(
                            "targetUserId" to targetUserId,
                            "targetId" to targetId,
                            "systemModule" to systemModule
                        )
                    ).data()
                )
            }.catch { t: Throwable ->
                showError(t, null)
            }.collect {
                // The collected value itself is ignored, and the branch depends only on instance
                // state.
                if (needsBinding) {
                    (context as Activity).runOnUiThread {
                        // status is parsed as the popup's Int argument, with non-numeric text
                        // falling back to 0, e.g. "20" gives 20 and "abc" gives 0.
                        val rewardPopup = RewardPopup(
                            context,
                            status.toIntOrNull() ?: 0,
                            "",
                            countdownSeconds,
                        ) { amout, content ->
                            invokeUserReward(
                                systemModule = systemModule,
                                targetUserId = targetUserId,
                                targetId = targetId,
                                amout = amout,
                                size = content
                            )
                        }
                        // 延迟 800ms 展示打赏弹窗
                        MainThreadHelper.postDelayed({
                            // This configures and shows the popup built just above once the delay
                            // ends.
                            rewardPopup?.popupInfo =
                                PopupFactory.Builder(context).popupInfo.apply {
                                    hasShadowBg = true
                                    isDismissOnTouchOutside = true
                                    isDismissOnBackPressed = true
                                }
                            rewardPopup?.show()
                        }, 800L)
                    }
                } else {
                    // A null cache instance or tel makes phone null, which falls through to SMS
                    // verification below.
                    val phone = SystemUserCache.getInstance()?.tel // 当前用户手机号

                    // A null or empty phone, or one not yet verified by reward, always goes to the
                    // SMS popup.
                    if (!phone.isNullOrEmpty() && verifiedPhones.containsKey(phone)) {
                        // 手机号已验证,直接打赏
                        (context as Activity).runOnUiThread {
                            // Unlike the binding branch, this popup is configured and shown at
                            // once, with no 800ms delay.
                            val rewardPopup = RewardPopup(
                                context,
                                status.toIntOrNull() ?: 0,
                                "",
                                countdownSeconds,
                            ) { amout, content ->
                                invokeUserReward(
                                    systemModule = systemModule,
                                    targetUserId = targetUserId,
                                    targetId = targetId,
                                    amout = amout,
                                    size = content
                                )
                            }
                            rewardPopup?.popupInfo =
                                PopupFactory.Builder(context).popupInfo.apply {
                                    hasShadowBg = true
                                    isDismissOnTouchOutside = true
                                    isDismissOnBackPressed = true
                                }
                            rewardPopup?.show()
                        }
                    } else {
                        // 需要短信验证
                        showSmsPopupWithAmount(
                            context, systemModule, targetUserId, targetId, status)
                    }
                }
            }
        }
    }

    // 打赏弹窗确认金额后的回调
    private fun invokeUserReward(
        systemModule: String,
        targetUserId: String,
        targetId: String,
        amout: String,
        size: String,
    ) {
    }

    /**
     * 校验验证码或绑定手机号
     */
    fun reward(
        code: String,
        phone: String,
        success: (Boolean) -> Unit,
    ) {
        // needsBinding is read at call time, so it decides between a plain code check and a bind
        // request.
        if (!needsBinding) {
            // 手机号无需绑定,校验验证码
            checkCode(phone, code) { result ->
                if (result) {
                    // Recording the phone lets a later rewardCheck for the same number skip the
                    // SMS popup while needsBinding is false.
                    verifiedPhones[phone] = true // 表示已验证
                }
                // On failure, result is false because checkCode's catch passes this callback to
                // showError.
                success.invoke(result)
            }
        } else {
            // The server receives the phone under "tel" and the code under "code".
            bindPhone(
                mapOf(
                    "tel" to phone,
                    "code" to code
                )
            ) { result ->
                if (result) {
                    verifiedPhones[phone] = true // 表示已验证
                }
                success.invoke(result)
            }
        }
    }

    // 显示短信验证弹窗
    fun showSmsPopupWithAmount(
        activity: Context,
        systemModule: String,
        targetUserId: String,
        targetId: String,
        priceValue: String,
    ) {
        // priceValue is the status string rewardCheck forwarded, so the same value feeds setCharge
        // here and RewardPopup below.
        val smsPopup = ReWardSmsCodeBottomPopupView(activity)
        smsPopup.setPhoneCacheKey("large_popup_phone")
        smsPopup.setCharge(priceValue)
        // Showing is posted to the main thread, so the listener below is registered before the
        // popup appears.
        MainThreadHelper.post {
            smsPopup.popupInfo =
                PopupFactory.Builder(activity).popupInfo.apply {
                    hasShadowBg = true
                    isDismissOnTouchOutside = true
                    isDismissOnBackPressed = true
                }
            smsPopup.show()
        }
        // 点击打赏按钮
        smsPopup.setOnRewardListener { phone, code ->
            smsPopup.showLoading()
            // Argument order is code first, then phone, matching reward's signature.
            reward(code, phone,
                success = {
                    if (it) {
                        // 保存手机号到缓存
                        smsPopup.savePhoneToCache(phone)
                        smsPopup.dismiss() //隐藏验证弹窗
                        // The price text is parsed like status in rewardCheck, with a non-numeric
                        // value becoming 0.
                        RewardPopup(activity, priceValue.toIntOrNull() ?: 0, "",
                            countdownSeconds) { amout, content ->
                            invokeUserReward(
                                systemModule = systemModule,
                                targetUserId = targetUserId,
                                targetId = targetId,
                                amout = amout,
                                size = content
                            )
                        }.let { popup ->
                            // 先隐藏验证弹窗
                            smsPopup.dismiss()
                            smsPopup.hideLoading()
                            (activity as Activity).runOnUiThread {
                                // Showing is deferred to a later main-loop pass, after the dismiss
                                // and hideLoading calls above have run.
                                MainThreadHelper.post {
                                    popup.popupInfo =
                                        PopupFactory.Builder(activity).popupInfo.apply {
                                            hasShadowBg = true
                                            isDismissOnTouchOutside = true
                                            isDismissOnBackPressed = true
                                        }
                                    popup.show()
                                }
                            }
                        }
                    } else {
                        // On failure only the loading state is cleared and the SMS popup stays
                        // open, so the user can enter the code again.
                        smsPopup.hideLoading()
                    }
                })
        }
    }

    /**
     * 绑定手机
     */
    private fun bindPhone(
        hashMap: Map<String, Any>,
        unit: (Boolean) -> Unit,
    ) {
        // Any emitted value reports true, while a thrown error reports false through showError.
        MainScope().launch {
            flow {
                emit(
                    userApiService.bindPhone(
                        hashMap = hashMap
                    ).data()
                )
            }.catch { t: Throwable ->
                showError(t, unit)
            }.collect {
                unit.invoke(true)
            }
        }
    }

    /**
     * 校验验证码是否正确
     *
     */
    private fun checkCode(
        tel: String,
        code: String,
        unit: (Boolean) -> Unit,
    ) {
        // As in bindPhone, success depends only on data() not throwing, and the returned value is
        // ignored.
        MainScope().launch {
            flow {
                emit(
                    apiService8.checkCode(
                        tel = tel,
                        code = code
                    ).data()
                )
            }.catch { t: Throwable ->
                showError(t, unit)
            }.collect {
                unit.invoke(true)
            }
        }
    }

    // 统一错误处理
    private fun showError(
        throwable: Throwable,
        unit: ((Boolean) -> Unit)?,
    ) {
        // Every error is logged, but a toast appears only for an ApiException with a non-empty
        // errorMsg.
        throwable.printStackTrace()
        if (throwable is ApiException) {
            if (!TextUtils.isEmpty(throwable.errorMsg)) {
                MainThreadHelper.post {
                    showErrorMessage(throwable)
                }
            }
        }
        // rewardCheck passes null, so nothing is reported there, while checkCode and bindPhone
        // callers receive false.
        if (unit != null) {
            unit(false)
        }
    }

    private fun showErrorMessage(throwable: Throwable) {
        // The cast relies on showError having checked the type, since that is the only caller.
        ToastUtils.show((throwable as ApiException).errorMsg)
    }

    companion object {
        /**
         * Every caller shares one instance, together with its verifiedPhones and needsBinding
         * state.
         */
        fun getInstance(): SendGiftsUtils =
            Singleton.instanceLazy.value
    }

    object Singleton {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        val instanceLazy = lazy {
            SendGiftsUtils()
        }
    }
}
