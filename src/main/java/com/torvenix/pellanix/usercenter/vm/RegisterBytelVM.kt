/*
 * Holds the phone-registration screen's state: it checks a remote config to decide whether
 * username registration is switched on for this install's channel, and runs four server requests:
 * send SMS, verify code, check phone and register. Each request is launched in viewModelScope and
 * collects a repository flow. On success it posts that request's event code to eventLiveData. On
 * failure it posts a Message to messageLiveData whose what is the same code, so the observer can
 * tell which step failed.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Application
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import app.common.ChannelUtils
import app.common.ToastUtils
import usercenter.repo.LoginRepo
import helper.LiveDataHelper
import app.api.RewardApi
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RegisterBytelVM : BaseViewModel() {

    /**
     * 事件码：1 短信已发送，2 验证码校验通过，3 注册成功，4 手机号校验通过
     */
    val eventLiveData = MutableLiveData<Int>()
    /**
     * Failure channel: for codes 1–3, obj holds a message string; for code 4, obj holds the API
     * status code, or -1 for any non-API error.
     */
    val messageLiveData = MutableLiveData<Message>()
    /**
     * True means the switch is on; it is posted as false only when the config lists this install's
     * channel code, and every failure path posts true.
     */
    val registerSwitchLiveData = MutableLiveData<Boolean>()

    /**
     * Created on first use, so the repository is built by whichever request runs first.
     */
    val repository: LoginRepo by lazy { LoginRepo() }
    val context: Application = BaseApplication.getAppInstance()

    fun getUserNameRegisterSwitch(code: String) {
        viewModelScope.launch {
            flow {
                val apiService = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                // A null response or null data() emits null, and the collector then posts true.
                emit(apiService.getCommonSingleConfig(code)?.data())
            }
                .catch {
                    registerSwitchLiveData.postValue(true)
                }
                .collect { info ->
                    info?.let { config ->
                        var map: Map<String, String>? = null
                        try {
                            // If the value is null or badly encoded, or the JSON is malformed, map
                            // stays null and the switch falls back to true below.
                            val value = URLDecoder.decode(config.value, "UTF-8")
                            // The decoded value must be a JSON object of string values, e.g.
                            // {"usernameStatisticsNos":"c1,c2"}.
                            map = GsonUtils.gson.fromJson(value, object : TypeToken<Map<String, String?>?>() {}.type)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        if (map != null) {
                            map["usernameStatisticsNos"]?.let { nos ->
                                val split = nos.split(",")
                                val channelCode = ChannelUtils.getChannelCode(BaseApplication.getAppInstance())
                                // With nos "c1,c2" and channel code "c2", the list contains the
                                // channel, so false is posted; with channel "c3", true is posted.
                                if (split.contains(channelCode)) {
                                    registerSwitchLiveData.postValue(false)
                                } else {
                                    registerSwitchLiveData.postValue(true)
                                }
                            } ?: let {
                                registerSwitchLiveData.postValue(true)
                            }
                        } else {
                            registerSwitchLiveData.postValue(true)
                        }
                    } ?: let {
                        registerSwitchLiveData.postValue(true)
                    }
                }
        }
    }

    /**
     * 发送短信
     */
    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.send2Mobile(map)
                .catch {
                    val msg = Message()
                    msg.what = 1
                    // The server's own error text is preferred; an empty errorMsg or any non-API
                    // exception falls back to the generic network error string.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        msg.obj = it.errorMsg
                    } else {
                        msg.obj = BaseApplication.getAppInstance().getString(com.torvenix.pellanix.usercenter.R.string.network_err)
                    }
                    messageLiveData.postValue(msg)
                }
                .collect {
                    // Code 1 tells the observer the SMS was sent; the collected value itself is
                    // ignored.
                    LiveDataHelper.postIntValue(1, eventLiveData)
                }
        }
    }

    /**
     * 手机号注册
     *
     */
    fun registerPhone(map: Map<String, String>) {
        viewModelScope.launch {
            repository.registerPhone(map)
                .catch {
                    val msg = Message()
                    msg.what = 3
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        msg.obj = it.errorMsg
                    } else {
                        msg.obj = BaseApplication.getAppInstance().getString(com.torvenix.pellanix.usercenter.R.string.network_err)
                    }
                    messageLiveData.postValue(msg)
                }
                .collect {
                    // Posted for each value the flow emits, not only once.
                    LiveDataHelper.postIntValue(3, eventLiveData)
                }
        }
    }

    /**
     * 校验验证码
     */
    fun checkIdentifyingCode(tel: String, identifyingCode: String) {
        viewModelScope.launch {
            repository.queryByIds(tel, identifyingCode)
                .catch {
                    val msg = Message()
                    msg.what = 2
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        msg.obj = it.errorMsg
                    } else {
                        msg.obj = BaseApplication.getAppInstance().getString(com.torvenix.pellanix.usercenter.R.string.network_err)
                    }
                    messageLiveData.postValue(msg)
                }
                .collect {
                    // Code 2 is posted without inspecting the emitted result, so any value that
                    // reaches collect counts as a pass.
                    LiveDataHelper.postIntValue(2, eventLiveData)
                }
        }
    }

    /**
     * Unlike the other requests, a failure here reports the numeric status code rather than text,
     * and shows any toast itself.
     */
    fun checkPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.checkPhone(map)
                .catch {
                    val msg = Message()
                    msg.what = 4
                    if (it is ApiException) {
                        msg.obj = it.statusCode

                        // For this single status code no toast is shown, but the code is still
                        // posted in msg.obj so the observer can handle it.
                        if (it.statusCode != 20902002) {
                            if (!TextUtils.isEmpty(it.errorMsg)) {
                                ToastUtils.show(it.errorMsg)
                            } else {
                                ToastUtils.show(BaseApplication.getAppInstance().getString(com.torvenix.pellanix.usercenter.R.string.network_err))
                            }
                        }
                    } else {
                        // Non-API failures show no toast and are reported only as -1.
                        msg.obj = -1
                    }
                    messageLiveData.postValue(msg)
                }
                .collect {
                    LiveDataHelper.postIntValue(4, eventLiveData)
                }
        }
    }

}
