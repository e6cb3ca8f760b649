/*
 * Backs the real-name anti-addiction screen by opening a help page in a web view and fetching the
 * user's real-name info. The fetch runs the API call on the IO dispatcher inside a flow. It posts
 * the result, or null on error, into one LiveData that the screen reads through getUserIdInfo, and
 * each new fetch overwrites that same holder.
 */
package com.torvenix.pellanix.usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ActivityLauncher
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.api.UserApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RealNameAntiAddictionVM : BaseViewModel() {
    private val apiService: UserApiService =
        BmUserDomanRetrofit.getInstance().getApiService(UserApiService::class.java)

    private val userIdInfo = MutableLiveData<BmUserIDInfo>()

    fun openFaq(view: View) {
        //打开常见问题
        val bundle = Bundle()
        bundle.putString("url",AppConstants.smrzHfcmUrl)
        bundle.putString("title","常见问题")
        // The web activity is started by its class-name string, with the url and title passed in
        // the bundle and the clicked view's context.
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context
        )
    }

    fun fetchUserRealNameInfo(map:Map<String,Any>) {
        viewModelScope.launch {
            flow {
                val response = apiService.getUserRealNameInfo(map)
                // A null response emits null, so observers see null both when the call returns
                // nothing and when it throws.
                emit(response?.data())
            }.flowOn(Dispatchers.IO).catch {
                handlerError(it)
                userIdInfo.postValue(null)
            }.collect {
                userIdInfo.postValue(it)
            }
        }
    }

    /**
     * Returns the same instance every time, so an observer attached once receives every later
     * fetch result.
     */
    fun getUserIdInfo(): MutableLiveData<BmUserIDInfo> {
        return userIdInfo
    }



}
