/*
 * View model behind binding or rebinding a phone number. The click handlers validate the phone and
 * captcha LiveData, and for an empty field they post a tip text and set its visibility flag to
 * false. Otherwise they post requestSent, build a parameter map from the public params plus the
 * form values, and collect a LoginRepo flow inside viewModelScope. Each success posts a fixed code
 * to statusCode: 4 for the phone check, 12 for bind and rebind, and 1 for sendToMobile. Failures
 * post the server's errorMsg when it is non-empty, otherwise a localized fallback string, to
 * errorMessage.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.LiveDataHelper
import usercenter.repo.LoginRepo

//绑定手机
class BindTelVM : BaseViewModel() {

    /**
     * Application instance, so onMoreBindingClick can resolve strings and log events without a
     * view's context.
     */
    val context: Application = BaseApplication.appInstance

    // 请求结果状态码与错误提示
    val statusCode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    /**
     * JvmField exposes each of these as a plain Java field with no getter.
     */
    @JvmField

    val phone = MutableLiveData<String>()//  手机号
    @JvmField
    val smsCaptcha = MutableLiveData<String>()// 验证码
    @JvmField
    val phoneTip = MutableLiveData<String>()
    @JvmField
    val phoneTipVisible = MutableLiveData(true)
    @JvmField
    val captchaTip = MutableLiveData<String>()
    @JvmField
    val captchaTipVisible = MutableLiveData(true)
    /**
     * Posted just before every request is launched; it carries no data, so observers react only to
     * the event itself.
     */
    val requestSent = MutableLiveData<Unit>()


    // 数据仓库
    val loginRepo: LoginRepo by lazy { LoginRepo() }

    /**
     * Called from onSendCodeClick with the public params and the phone; a successful check posts 4
     * to statusCode.
     */
    private fun verifyPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            loginRepo.checkPhone(map).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    errorMessage.postValue(BaseApplication.appInstance.getString(R.string.network_err))
                }
            }.collect {
                // Posts once per item the flow emits, so a flow emitting twice posts 4 twice.
                LiveDataHelper.postIntValue(4, statusCode)
            }
        }
    }

    fun bindPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            loginRepo.bindPhone(map).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    errorMessage.postValue(BaseApplication.appInstance.getString(R.string.network_err))
                }
            }.collect {
                // The same code 12 is posted by onMoreBindingClick, so observers cannot tell a
                // first bind from a rebind by statusCode alone.
                LiveDataHelper.postIntValue(12, statusCode)
            }
        }
    }


    fun onBindClick(v: View) {
        EventTracker.helper.onEventWithValue(v.context, "我的_设置", "绑定手机号_确定")
        when {
            // The captcha is checked before the phone, so with both empty only the captcha tip is
            // shown.
            TextUtils.isEmpty(smsCaptcha.value) -> {
                captchaTip.postValue(v.context.getString(R.string.empty_identifying_code))
                captchaTipVisible.postValue(false)
            }
            TextUtils.isEmpty(phone.value) -> {
                phoneTip.postValue(v.context.getString(R.string.empty_tel))
                phoneTipVisible.postValue(false)
            }
            else -> {
                requestSent.postValue(Unit)
                val map = PublicParamsUtils.buildParams(v.context)
                val user = SystemUserCache.loadCache()
                // With no cached user, toString on the null token yields the text "null", unlike
                // the empty-string fallback used for rebinding.
                map["token"] = user?.token.toString()
                map["phone"] = phone.value.toString()
                map["smsCaptcha"] = smsCaptcha.value.toString()
                bindPhone(map)
            }
        }
    }

    fun onSendCodeClick(v: View) {
        when {
            TextUtils.isEmpty(phone.value) -> {
                phoneTip.postValue(v.context.getString(R.string.empty_tel))
                phoneTipVisible.postValue(false)
            }
            else -> {
                // Only the phone is required here; the captcha is not checked.
                requestSent.postValue(Unit)
                val map = PublicParamsUtils.buildParams(v.context)
                map["phone"] = phone.value.toString()
                verifyPhone(map)
            }
        }
    }


    /**
     * 更换绑定
     */
    fun onMoreBindingClick(v: View) {
        // Logs the same event label as onBindClick.
        EventTracker.helper.onEventWithValue(context, "我的_设置", "绑定手机号_确定")
        when {
            TextUtils.isEmpty(smsCaptcha.value) -> {
                captchaTip.postValue(context.getString(R.string.empty_identifying_code))
                captchaTipVisible.postValue(false)
            }

            TextUtils.isEmpty(phone.value) -> {
                phoneTip.postValue(context.getString(R.string.empty_tel))
                phoneTipVisible.postValue(false)
            }
            else -> {
                requestSent.postValue(Unit)
                viewModelScope.launch {

                    // The map is built inside the coroutine, so the cache is read when the
                    // coroutine runs rather than at click time.
                    val map = PublicParamsUtils.buildParams(context)
                    map["token"] = SystemUserCache.loadCache()?.token ?: ""
                    // The current number comes from the cached user's tel, while the new one comes
                    // from the form.
                    map["oldPhone"] = SystemUserCache.loadCache()?.tel ?: ""
                    map["newPhone"] = phone.value ?: ""
                    map["smsCaptcha"] = smsCaptcha.value ?: ""

                    loginRepo.moreBinding(map).catch {
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            errorMessage.postValue(it.errorMsg)
                        } else {
                            // Non-API failures are split by connectivity: with a network the
                            // message is the update-failure text, without one it is the network
                            // error text.
                            if (NetworkUtils.isNetworkAvailable()) {
                                errorMessage.postValue(context.getString(R.string.update_tel_failure))
                            } else {
                                errorMessage.postValue(context.getString(R.string.network_err))
                            }
                        }
                    }.collect {
                        LiveDataHelper.postIntValue(12, statusCode)
                    }
                }
            }
        }
    }

    /**
     * Takes a ready-made map from the caller; success posts 1 to statusCode and failure follows
     * the same errorMessage rule as bindPhone.
     */
    fun sendToMobile(map: Map<String, Any>) {
        viewModelScope.launch {
            loginRepo.send2Mobile(map).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    errorMessage.postValue(BaseApplication.appInstance.getString(R.string.network_err))
                }
            }.collect {
                LiveDataHelper.postIntValue(1, statusCode)
            }
        }
    }
}
