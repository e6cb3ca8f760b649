/*
 * A ViewModel that starts network requests in viewModelScope and hands the results to the UI
 * through LiveData. Most requests go through a lazily created WebViewRepo. The version report and
 * version check instead call RewardApi directly via ApiDomainRetrofit. Three long-lived LiveData
 * fields hold share, activity and H5 URL results. The other request methods build a new LiveData
 * on every call, so a caller must observe the instance it gets back. Errors go to handlerError
 * from BaseViewModel, except in the two report methods, which only log them.
 */
package com.torvenix.pellanix.webmodule.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import webview.repo.WebViewRepo
import app.api.RewardApi

class WebViewVM : BaseViewModel() {
    /**
     * The repo is built on the first getApiService call and then reused for the life of this
     * ViewModel.
     */
    private val serviceLazy = lazy {
        WebViewRepo()
    }
    private fun getApiService(): WebViewRepo {
        return serviceLazy.value
    }
    var activityContentLiveData = MutableLiveData<ActivityContentInfo>()
    var h5UrlLiveData = MutableLiveData<H5UrlInfo>()
    var activityShareLiveData = MutableLiveData<ActivityShareInfo>()

    fun getContent(activityCode: String) {
        viewModelScope.launch {
            // On failure nothing is posted, so observers keep their previous value.
            getApiService().getContent(activityCode).catch {
                handlerError(it)
            }.collect {
                activityShareLiveData.postValue(it)
            }
        }
    }

    fun getActivity(map: Map<String, Any>) {
        viewModelScope.launch {
            getApiService().getActivity(map).catch {
                handlerError(it)
            }.collect {
                activityContentLiveData.postValue(it)
            }
        }
    }

    fun getH5Url(userIdUrl: String, userId: String, userName: String) {
        // Request parameters for the H5 URL lookup; avatar is always sent as the fixed literal
        // "avatar", whatever the user.
        val map = HashMap<String, String>()
        map["urlPrefix"] = userIdUrl
        map["outId"] = userId
        map["username"] = userName
        map["avatar"] = "avatar"
        viewModelScope.launch {
            getApiService().getH5Url(map).catch {
                handlerError(it)
            }.collect {
                // The flag is set only on an emitted result, so observers can tell a successful
                // response apart from a default instance.
                it.isRequestSuccess = true
                h5UrlLiveData.postValue(it)
            }
        }
    }

    fun shareReport(map: Map<String, String>) {
        viewModelScope.launch {
            getApiService().shareReport(map).catch {
                // Share report failures are only logged and never reach handlerError, so the user
                // sees no error for them.
                BmLog.info("上报失败")
            }.collect {
                BmLog.info("上报成功")
            }
        }
    }

    fun versionUpdateReport(map: Map<String, String>) {
        viewModelScope.launch {
            // The direct Retrofit call is wrapped in a flow so that an exception it throws is
            // handled by catch instead of cancelling the coroutine.
            flow {
                val mapOfObject = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                            .versionUpdateReport(map)
                emit(mapOfObject)
            }.catch {
                it.printStackTrace()
                // Every failure prints a stack trace, but a log message is written only for an
                // ApiException whose errorMsg is not empty.
                if (it is ApiException) {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        Log.i("ReportLog", "上报失败:${it.errorMsg}")
                    }
                }
            }.collect {
                Log.i("ReportLog", "上报成功")
            }
        }
    }

    fun userAuthentication(map: Map<String, String>): MutableLiveData<Any> {
        // The coroutine posts into the LiveData that apply returns, so the result reaches the
        // caller only if it observes this exact instance; on error nothing is posted.
        return MutableLiveData<Any>().apply {
            viewModelScope.launch {
                getApiService().userAuthentication(map).catch {
                    handlerError(it)
                }.collect {
                    postValue(it)
                }
            }
        }
    }

    fun weChatBindAction(map: Map<String, String>): MutableLiveData<Any> {
        return MutableLiveData<Any>().apply {
            viewModelScope.launch {
                getApiService().weChatBindAction(map).catch {
                    handlerError(it)
                }.collect {
                    postValue(it)
                }
            }
        }
    }

    fun configuration(type: String, map: Map<String, String>): MutableLiveData<ConfigurationInformationInfo> {
        return MutableLiveData<ConfigurationInformationInfo>().apply {
            viewModelScope.launch {
                getApiService().configuration(type, map).catch {
                    handlerError(it)
                }.collect {
                    postValue(it)
                }
            }
        }
    }

    fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: Map<String, String>
    ):MutableLiveData<UpdateVersion> {
        return MutableLiveData<UpdateVersion>().apply {
            viewModelScope.launch {
                flow {
                    val mapOfObject = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .checkAppVersion(packageName, channel, versionNo, map)
                    emit(mapOfObject)
                }.catch {
                    handlerError(it)
                    // A failed check still posts an UpdateVersion built with false, so observers
                    // always receive a value and need not wait.
                    postValue(UpdateVersion(false))
                }.collect {
                    it.requestSuccess = true
                    // The explicit label makes sure the value goes to the LiveData returned by
                    // this method.
                    this@apply.postValue(it)
                }
            }
        }
    }


}
