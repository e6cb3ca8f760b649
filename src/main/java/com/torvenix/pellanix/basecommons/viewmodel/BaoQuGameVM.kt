/*
 * Requests the current user's real-name authentication status for one module and publishes it on
 * moduleAuthLiveData. The request runs in viewModelScope, and observers receive null both when the
 * call fails and when the response holds no data.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import app.common.AppUtils
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.util3.SystemUserCache
import app.api.ApiService

/**
 * 宝趣游戏
 */
class BaoQuGameVM : BaseViewModel() {
    // 模块请求数据
    val moduleAuthLiveData: MutableLiveData<ModuleUserAuthenBean?> = MutableLiveData()

    /**
     * Created once per view model from the shared Retrofit instance.
     */
    private val apiService: ApiService =
        BmUserDomanRetrofit.getInstance().getApiService(ApiService::class.java)

    /**
     * 获取刷新用户实名状态 并返回实体类
     */
    fun moduleUserAuthentication(context: Context) {
        viewModelScope.launch {
            val map = PublicParamsUtils.buildParams(context)
            // With no cached user, an empty token is still sent rather than skipping the request.
            val token =
                SystemUserCache.getCurrentInstance()?.token ?: ""
            map["token"] = token
            map["packageName"] = AppUtils.getPackageName(context)
            map["moduleCode"] = "common_real_name_type"
            // The flow emits exactly once, so collect posts a single value per call.
            flow {
                emit(apiService.getModuleUserAuthen(map)?.data())
            }.catch {
                // Errors end here as null, so observers cannot tell a failed call from an empty
                // answer.
                moduleAuthLiveData.postValue(null)
            }.collect { data -> moduleAuthLiveData.postValue(data) }
        }
    }
}
