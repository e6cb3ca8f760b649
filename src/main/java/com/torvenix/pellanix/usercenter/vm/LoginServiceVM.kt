/*
 * A ViewModel that sends login, token refresh, user check, one-key registration, user info and
 * push client id requests on viewModelScope, and hands each result to the UI through a
 * MutableLiveData. Repository calls return flows; each is collected and its value posted, while
 * failures post null, print the stack trace or go to handlerError, depending on the method. Two
 * switch lookups call Retrofit services directly. One posts a Boolean, and the other stores a
 * "mod_switch" preference chosen by the app channel. detachObservers lets a LifecycleOwner drop
 * its observers from the result LiveData.
 */
package com.torvenix.pellanix.usercenter.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ChannelUtils
import app.common.LoginParamsFactory
import app.common.SharedPrefsHelper
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseServiceVM
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import app.api.RewardApi
import java.net.URLDecoder

class LoginServiceVM : BaseServiceVM() {
    /**
     * Created on first use, so the repository is not built until a request method runs.
     */
    private val repository: LoginRepo by lazy { LoginRepo() }
    /**
     * Receives null when the token request fails, so observers must handle a null token as
     * failure.
     */
    val tokenLiveData = MutableLiveData<BmUserToken>()
    val userInfoLiveData = MutableLiveData<BmUserInfo>()
    /**
     * On failure the error is only printed and nothing is posted, so observers get no value for a
     * failed check.
     */
    val checkUserLiveData = MutableLiveData<Int>()
    val oneKeyRegisterLiveData = MutableLiveData<OnekeyRegisterEntity>()
    val newUserInfoLiveData = MutableLiveData<BmNewUserInfo>()

    fun refreshToken(params: Map<String, String>) {
        viewModelScope.launch {
            repository.tokenLogin(params)
                .catch { tokenLiveData.postValue(null) }
                .collect {
                tokenLiveData.postValue(it)
            }
        }
    }

    fun checkUser(params: Map<String, String>) {
        viewModelScope.launch {
            repository.checkUser(params)
                .catch { it.printStackTrace() }
                .collect {
                checkUserLiveData.postValue(it)
            }
        }
    }

    fun getOneKeyRegisterSwitch(){
        // Request params are built synchronously before launching, with "code" set to
        // "auto_register" on top of the factory's common params.
        val data = LoginParamsFactory.getParams(
            BaseApplication.baseApplication
        ).apply {
            put("code", "auto_register")
        }
        viewModelScope.launch {
            flow {
                val apiService = BmUserDomanRetrofit.getInstance().getApiService(RewardApi::class.java)
                val result = apiService.getOneKeyRegisterSwitch(data)
                emit(result.data())
            }.catch {
                it.printStackTrace()
                oneKeyRegisterSwitchLiveData.postValue(false)
            }.collect {
                // Only a literal true counts as on; null or any other value posts false, the same
                // as a failed request.
                oneKeyRegisterSwitchLiveData.postValue(it == true)
            }
        }
    }

    fun getVowSwitch(code:String) {
        viewModelScope.launch {
            flow {
                val apiService = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                val result = apiService.getVowSwitch(code)
                // A null response emits null, which makes the applier return without touching the
                // stored flag.
                emit(result?.data())
            }.catch { }.collect {
                VowSwitchModApplier.applyVowSwitch(it)
            }
        }
    }

    private object VowSwitchModApplier {
        suspend fun applyVowSwitch(content: CommonSwitchContent?) {
            val modSwitchEntity = content?.mod_switch
            // A missing or empty switch value leaves the stored preference unchanged rather than
            // resetting it.
            if (modSwitchEntity == null || TextUtils.isEmpty(modSwitchEntity.value)) return

            try {
                // The switch value is URL-encoded JSON holding a string-to-string map; any decode
                // or parse exception is silently caught, leaving the old flag.
                val json = URLDecoder.decode(modSwitchEntity.value, "UTF-8")
                val type = object : TypeToken<Map<String, String>>() {}.type
                val modSwitch = Gson().fromJson<Map<String, String>>(json, type)

                val channel = ChannelUtils.getChannel(BaseApplication.baseApplication)
                // 百度渠道 判断处理
                if (TextUtils.equals("baidu", channel)) {
                    // For example, channel "baidu" with map {"baidu":"on"} stores true, while
                    // {"baidu":"off"} or no "baidu" key stores false.
                    if (modSwitch.containsKey("baidu") && "on" == modSwitch["baidu"]) {
                        SharedPrefsHelper.putCommonBoolean("mod_switch", true)
                    } else {
                        SharedPrefsHelper.putCommonBoolean("mod_switch", false)
                    }
                } else if (TextUtils.equals("baidu2", channel)) {
                    if (modSwitch.containsKey("baidu2") && "on" == modSwitch["baidu2"]) {
                        SharedPrefsHelper.putCommonBoolean("mod_switch", true)
                    } else {
                        SharedPrefsHelper.putCommonBoolean("mod_switch", false)
                    }
                } else {
                    // Channels other than "baidu" and "baidu2" always store false, whatever the
                    // map holds.
                    SharedPrefsHelper.putCommonBoolean("mod_switch", false)
                }


            } catch (e: Exception) {
            }
        }
    }
    fun oneKeyRegister(params: Map<String, String>) {
        viewModelScope.launch {
            repository.oneKeyRegister(params)
                .catch { oneKeyRegisterLiveData.postValue(null) }
                .collect {
                    oneKeyRegisterLiveData.postValue(it)
                }
        }
    }

    fun byTokenGetUserInfo(map: Map<String, String>) {
        viewModelScope.launch {
            repository.byTokenGetUserInfo(map)
                .catch {
                    // Errors go to the base class handler and nothing is posted to
                    // newUserInfoLiveData.
                    handlerError(it)
                }
                .collect {
                    newUserInfoLiveData.postValue(it)
                }
        }
    }
    // 新登录接口
    fun newLogin(params: Map<String, String>){
        viewModelScope.launch {
            repository.newLogin(params)
                .catch {
                    // Failure is reported as a null user info value.
                    userInfoLiveData.postValue(null)
                }
                .collect {
                    userInfoLiveData.postValue(it)
                }

        }
    }
    /**
     * Covers only the five LiveData fields declared at the top of the class.
     */
    fun detachObservers(owner: LifecycleOwner) {
        tokenLiveData.removeObservers(owner)
        userInfoLiveData.removeObservers(owner)
        checkUserLiveData.removeObservers(owner)
        oneKeyRegisterLiveData.removeObservers(owner)
        newUserInfoLiveData.removeObservers(owner)
    }
    /**
     * Declared after the methods, but property initializers run at construction, so it exists
     * before any request can post to it.
     */
    val oneKeyRegisterSwitchLiveData = MutableLiveData<Boolean>()

    /**
     * 个推CID上报
     */
    fun sendPushClientId(map: Map<String, String>) {
        viewModelScope.launch {
            // Success is only logged; the response value is not stored or posted.
            repository.sendPushClientId(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    Log.i("PushClient", "个推Cid上报成功")
                }
        }
    }



}
