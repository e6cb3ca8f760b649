/*
 * Fetches real-name verification data from a user-service API and publishes each result through
 * LiveData fields that screens observe. Each public method launches a coroutine in viewModelScope
 * and builds a flow that makes one API call and emits the response's data. Failures go to
 * handlerError or a fallback value, and the collected value is posted to the method's own
 * LiveData. Two methods build their parameters from PublicParamsUtils plus the package name, while
 * the others send the caller's map unchanged.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.api.UserApiService

class ModuleRealNameViewModel : BaseViewModel() {
    /**
     * Read once at construction; used only to build request parameters.
     */
    private val application: Application = BaseApplication.getAppInstance()

    private val apiService =
        BmUserDomanRetrofit.getInstance().getApiService(UserApiService::class.java)

    val errorMessage = MutableLiveData<String>()

    //是否实名
    val moduleUserAuthen = MutableLiveData<ModuleUserAuthenBean>()

    //获取用户实名信息
    val userIdInfo = MutableLiveData<BmUserIDInfo>()

    //获取认证配置
    val configurationInfo = MutableLiveData<ConfigurationInformationInfo>()

    //提交用户实名信息
    val submitResult = MutableLiveData<Unit>()

    /**
     * True only when both WeChat and official-account states equal 1. For example, wechatState 1
     * with officialState 0 posts false.
     */
    val wechatOfficialStatus = MutableLiveData<Boolean>()

    //获取实名配置
    fun loadConfiguration(identityType: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getCommonParams(application)
            params["packageName"] = AppUtils.getPackageName(application)
            // On failure, configurationInfo is not posted, so observers see no change.
            flow {
                val response = apiService.getConfiguration(identityType, params)
                emit(response.data())
            }.catch {
                handlerError(it)
            }.collect {
                configurationInfo.postValue(it)
            }
        }
    }


    //获取用户实名信息
    fun getUserRealNameInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                val response = apiService.getUserRealName(map)
                emit(response?.data())
            }.flowOn(Dispatchers.IO).catch {
                handlerError(it)
                // Posting null lets observers know the request ended even when it failed.
                userIdInfo.postValue(null)
            }.collect {
                userIdInfo.postValue(it)
            }
        }
    }

    //查询公众号
    fun getWechatOfficial(map: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                val response = apiService.getWechatOfficial(map)
                emit(response?.data())
            }.catch {
                // Every path posts a value, either false here or true or false below, so observers
                // always get an answer.
                it.printStackTrace()
                wechatOfficialStatus.postValue(false)
            }.collect {
                if (it == null) {
                    wechatOfficialStatus.postValue(false)
                } else {
                    if (it.wechatState == 1 && it.officialState == 1) {
                        wechatOfficialStatus.postValue(true)
                    } else {
                        wechatOfficialStatus.postValue(false)
                    }
                }
            }
        }
    }




    /**
     * 模块用户认证
     * @param mModuleCode
     */
    fun loadModuleUserAuthentication(
        mModuleCode: String
    ){
        viewModelScope.launch {
            val params = PublicParamsUtils.getSignedParams(application)
            val loggedInUser = SystemUserCache.getLoggedInUser()
            // Without a logged-in user the request is still sent, with an empty token.
            params["token"] = loggedInUser?.token ?: ""
            params["packageName"] = AppUtils.getPackageName(application)
            // An empty module code is left out of the request rather than sent as an empty string.
            if (!TextUtils.isEmpty(mModuleCode)){
                params["moduleCode"] = mModuleCode
            }
            flow {
                val response = apiService.getModuleUserAuthen(params)
                emit(response?.data())
            }.catch {
                // Posted before handlerError runs, and the message itself may be null.
                errorMessage.postValue(it.message)
                handlerError(it)
            }.collect {
                moduleUserAuthen.postValue(it)
            }
        }
    }


    /**
     * 提交用户实名信息
     */
    fun submitUserAuthentication(map: Map<String, String>) {
        viewModelScope.launch {
            flow {
                val response = apiService.submitUserAuthentication(map)
                emit(response?.data())
            }.catch {
                handlerError(it)
            }.collect {
                // Unit is posted for any completed response, even one with null data. Only an
                // exception skips it.
                submitResult.postValue(Unit)
            }
        }
    }

    /** The module's real-name state as the trading screens read it: the [moduleUserAuthen] answer. */
    val realNameLiveData: MutableLiveData<ModuleUserAuthenBean>
        get() = moduleUserAuthen

    /**
     * Same call as loadModuleUserAuthentication, so its result arrives in moduleUserAuthen, which
     * is the same object as realNameLiveData.
     */
    fun requestModuleAuthen(mModuleCode: String) = loadModuleUserAuthentication(mModuleCode)
}
