/*
 * Drives a screen for adding an Alipay withdrawal account. It holds the form fields as LiveData,
 * validates them, and submits them through the repositories and the user API. When the cached user
 * has no phone number, sendCode checks the phone before a code is sent, and submit binds the phone
 * before the account is added. Name and ID card values shown masked with "*" are replaced by the
 * unmasked ones that getIDCardNumber stores in idInfo, so that call must finish before
 * paymentAccountAdd if masked values are on screen. A Handler-based countdown disables the
 * send-code button for 60 seconds after each code is sent.
 */
package com.torvenix.pellanix.usercenter.vm.withdrawal

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import usercenter.repo.MineRepo
import app.api2.UserApi

class AddWithdrawalAccountVM : BaseViewModel() {

    private val application:Application = BaseApplication.getAppInstance()

    /**
     * Unmasked real name and ID card number, filled only by getIDCardNumber; it stays null until
     * that call succeeds.
     */
    private var idInfo:BmUserIDInfo? = null
    /**
     * Seconds left before another code may be requested; it is reset to 60 when the countdown
     * ends.
     */
    private var countdown = 60// 60秒倒计时

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this view model. Each message decrements countdown and reposts itself one second
     * later. The first message, sent when a code is delivered, shows 59s at once; after 60 ticks
     * countdown reaches 0, goes back to 60 and the button is enabled again.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            countdown--
            val content = "<font color='#ff0000'>" + countdown + "s后</font><font color='#000000'>重新获取</font>"
            sendCodeText.value = TextFormatter.stringUtils.fromHtml(content)
            sendCodeEnabled.value = false
            if (countdown > 0) {
                val message = obtainMessage()
                sendMessageDelayed(message, 1000)
            } else {
                countdown = 60
                sendCodeText.value = TextFormatter.stringUtils.fromHtml(application.getString(R.string.get_identifying_code))
                sendCodeEnabled.value = true
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Drops pending countdown messages so no tick touches the LiveData after the view model is
        // cleared.
        handler.removeCallbacksAndMessages(null)
    }

    val mineRepo:MineRepo by lazy {
        MineRepo()
    }
    val loginRepo:LoginRepo  by lazy {
        LoginRepo()
    }

    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    val loading = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<Unit>()

    val userIdInfoLive = MutableLiveData<BmUserIDInfo?>() //用户真实姓名，身份证号信息
    val realNameLive = MutableLiveData<String?>()
    val idCardLive = MutableLiveData<String?>()
    val accountLive = MutableLiveData<String>() //提现账号
    val confirmAccountLive = MutableLiveData<String>() //确认提现账号
    val phoneLive = MutableLiveData<String>()
    val smsCodeLive = MutableLiveData<String>()
    val sendCodeText = MutableLiveData<Spanned>(TextFormatter.stringUtils.fromHtml("获取验证码"))
    val sendCodeEnabled = MutableLiveData<Boolean>(true)

    //获取用户真实姓名，身份证号等信息
    fun getUserRealNameInfo(
        map: Map<String, Any>
    ) {
        viewModelScope.launch {
            // Runs the request on the IO dispatcher and emits the response's data, or null if the
            // response itself is null.
            flow {
                val response = apiService.getRealName(map)
                emit(response?.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    handlerError(it)
                    // After the error is handled, observers get null on failure, the same as for
                    // an empty response.
                    userIdInfoLive.postValue(null)
                }
                .collect {
                    userIdInfoLive.postValue(it)
                }
        }
    }

    /**
     * Always sends paymentMode "alipay"; missing fields become empty strings rather than stopping
     * the request.
     */
    fun paymentAccountAdd(){
        loading.value = true
        val map = PublicParamsUtils.getPublicParams(application)
        map["paymentMode"] = "alipay"
        // Without idInfo the typed values are sent as they are, even if they contain "*".
        if (idInfo == null) {
            map["realName"] = realNameLive.value ?: ""
            map["idCardNumber"] = idCardLive.value ?: ""
        }else{
            // A value containing "*" is treated as the masked display of stored data, so the
            // unmasked value from idInfo is sent; for example, a name field holding "张*" sends
            // idInfo.realName instead.
            if (realNameLive.value?.contains("*") == true) {
                map["realName"] = idInfo?.realName ?: ""
            } else {
                map["realName"] = realNameLive.value ?: ""
            }

            if (idCardLive.value?.contains("*") == true) {
                map["idCardNumber"] = idInfo?.idCardNumber ?: ""
            } else {
                map["idCardNumber"] = idCardLive.value ?: ""
            }
        }
        map["account"] = accountLive.value ?: ""
        map["smsCaptcha"] = smsCodeLive.value ?: ""

        viewModelScope.launch {
            mineRepo.paymentAccountAdd(map)
                .catch {
                    // loading is cleared on both failure and success so the progress state does
                    // not stay on after the request ends.
                    loading.value = false
                    handlerError(it)
                }
                .collect {
                    loading.value = false
                    finishEvent.postValue(Unit)
                }
        }
    }



    //发送短信验证码
    fun send2Mobile(context: Context) {
        val map = PublicParamsUtils.getPublicParams(context)
        // A masked phone means the number shown came from the cached user, so the cached tel is
        // sent in place of the masked text.
        if (phoneLive.value?.contains("*") == true) {
            val systemUser = SystemUserCache.loadCache()
            map["mobile"] = systemUser?.tel ?: ""
        } else {
            map["mobile"] = phoneLive.value ?: ""
        }
         map["identityType"] = "pellanix"
        map["imei"] = SystemUtil.getImei(context)
        loading.value = true
        viewModelScope.launch {
            loginRepo.send2Mobile(map)
                .catch {
                        if (it is ApiException) {
                            ToastUtils.show(it.errorMsg)
                        } else {
                            ToastUtils.show("发送失败")
                        }
                    loading.value = false
                }
                .collect {
                    // Starts the countdown only after the code was sent; a failure leaves the
                    // button enabled.
                    handler.sendMessage(
                        handler.obtainMessage()
                    )
                    loading.value = false
                    ToastUtils.showRes(R.string.send_identifying_code_to_tel_success)
                }
        }
    }

    /**
     * Checks the fields in order and shows only the first problem; an empty confirmation and a
     * mismatch give the same message.
     */
    fun submit(view: View) {
        if (TextUtils.isEmpty(realNameLive.value)) {
            ToastUtils.show("请输入您的真实姓名")
        } else if (TextUtils.isEmpty(idCardLive.value)) {
            ToastUtils.show("请输入身份证号")
        }else if (TextUtils.isEmpty(accountLive.value)){
            ToastUtils.show("请输入提现账户")
        } else if (TextUtils.isEmpty(confirmAccountLive.value)) {
            ToastUtils.show("确认账号与提现账号不一致")
        } else if (confirmAccountLive.value != accountLive.value) {
            ToastUtils.show("确认账号与提现账号不一致")
        } else if (TextUtils.isEmpty(phoneLive.value)) {
            ToastUtils.show("手机号不能为空")
        } else {
            // The code is required on both paths below.
            val smsCode = smsCodeLive.value
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show("验证码不能为空")
                return
            }
            val systemUser = SystemUserCache.loadCache()
            // A user without a cached phone must bind the entered phone first, and bindPhone then
            // calls paymentAccountAdd on success; otherwise the account is added directly.
            if (TextUtils.isEmpty(systemUser?.tel)) {
                val bindPhoneMap = PublicParamsUtils.getPublicParams(view.context)
                bindPhoneMap["token"] = SystemUserCache.loadCache()?.token.toString()
                bindPhoneMap["phone"] = phoneLive.value ?: ""
                bindPhoneMap["smsCaptcha"] = smsCode ?: ""
                bindPhone(bindPhoneMap, view.context)
            } else {
                paymentAccountAdd()
            }
        }
    }


    fun bindPhone(map: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            loginRepo.bindPhone(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.show(it.errorMsg)
                    } else {
                        ToastUtils.show(BaseApplication.getAppInstance().getString(R.string.network_err))
                    }
                }
                .collect {
                    // Caches the bound number so later submits skip binding and go straight to
                    // paymentAccountAdd.
                    SystemUserCache.setTel(phoneLive.value)
                    paymentAccountAdd()
                }
        }
    }


    fun checkPhone(map: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            loginRepo.checkPhone(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.show(it.errorMsg)
                    } else {
                        ToastUtils.show(BaseApplication.getAppInstance().getString(R.string.network_err))
                    }
                }
                .collect {
                    // The code is sent only after the phone check succeeds; a failed check shows
                    // the error and sends nothing.
                    send2Mobile(context)
                }
        }
    }

    fun sendCode(view: View) {
        if (TextUtils.isEmpty(phoneLive.value)) {
            ToastUtils.show("手机号不能为空")
        } else {
            val systemUser = SystemUserCache.loadCache()
            // Same branching as submit: an account without a cached phone checks the entered
            // number before a code is sent.
            if (TextUtils.isEmpty(systemUser?.tel)) {
                val map = PublicParamsUtils.getPublicParams(view.context)
                map["phone"] = phoneLive.value ?: ""

                checkPhone(map, view.context)
            } else {
                send2Mobile(view.context)
            }
        }
    }

    /**
     * 获取用户真实姓名/身份证号
     */
    fun getIDCardNumber(map: Map<String, Any?>) {
        viewModelScope.launch {
            flow {
                val response = apiService.getIdCardNumber(map)
                emit(response?.data())
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    handlerError(it)
                }.collect {
                    // Stored only, not posted to any LiveData; paymentAccountAdd reads it to
                    // replace masked fields.
                    idInfo = it
                }
        }
    }

}
