/*
 * Loads the user's appointment list page by page and offers two actions on it. Each action returns
 * a fresh MutableLiveData, starts a coroutine in viewModelScope and posts what the repository flow
 * emits. pageIndex and the paging flow come from BasePageLoadViewModel.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class MyAppointmentViewModel : BasePageLoadViewModel<AppInfoEntity>() {
    private val api by lazy {
        AppRepo()
    }

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val requestParams = PublicParamsUtils.getParams(getContext())
        // Page size is fixed at ten per request.
        requestParams["pageNum"] = pageIndex
        requestParams["pageSize"] = "10"
        return api.getMyAppointmentList(requestParams)
    }

    fun cancelGameAppointment(map: Map<String, String>) = MutableLiveData<String>().apply {
        viewModelScope.launch {
            // Failures go to handlerError and nothing is posted.
            AppRepo().getRebateString(map).catch {
                handlerError(it)
            }.collect {
                postValue(it)
            }
        }
    }

    fun wifiDownload(appId: String, subscribe: Boolean) = MutableLiveData<Boolean>().apply {
        viewModelScope.launch {
            val params = PublicParamsUtils.getParams(getContext())
            params["types"] = "3"
            params["appId"] = appId
            // false picks the cancel call; both share the same params with types set to "3".
            if (!subscribe) {
                api.cancelSubscriptionByTypes(params)
            } else {
                api.subscriptionByTypes(params)
            }.catch {
                // Errors are only printed, so observers get no value on failure.
                it.printStackTrace()
            }.collect {
                postValue(true)
            }
        }
    }
}
