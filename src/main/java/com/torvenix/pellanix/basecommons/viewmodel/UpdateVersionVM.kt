/*
 * Sends three requests to the reward API service, each wrapped in a one-value flow launched in
 * viewModelScope, so work stops when the ViewModel is cleared. The version check hands its result
 * back through LiveData. The release-space and update-report calls return nothing; they only log
 * or toast the outcome.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.api.RewardApi

class UpdateVersionVM : BaseViewModel() {
    fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: Map<String, String>
    ): MutableLiveData<UpdateVersion> {
        // A new LiveData is made on every call and returned before the request finishes, so each
        // caller observes only its own result.
        val data = MutableLiveData<UpdateVersion>()
        viewModelScope.launch {
            // The flow runs the suspend API call once when collected, so anything it throws
            // reaches the catch below.
            flow {
                emit(
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .checkAppVersion(packageName, channel, versionNo, map)
                )
            }
                .catch {
                    handlerError(it)
                    // Posting an object with requestSuccess=false lets observers tell a failed
                    // request from a real response.
                    data.postValue(UpdateVersion(requestSuccess = false))
                }.collect {
                    // The flag is set on the response object itself before it is posted.
                    it.requestSuccess = true
                    data.postValue(it)
                }
        }
        return data
    }

    /**
     * 释放老的存储空间
     */
    fun replaceUploadSpace(map: Map<String, String>) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .replaceUploadSpace(map)
                )
            }
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty message is logged; other errors print
                    // just a stack trace.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            Log.i("Jordan.Vale", "释放失败:" + it.errorMsg)
                        }
                    }
                }.collect {
                    // Reached only when the call returned without throwing.
                    ToastUtils.showToast("释放成功~")
                }
        }

    }


    /**
     * 上报版本更新
     */
    fun versionUpdateReport(map: Map<String, String>) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                        .versionUpdateReport(map)
                )
            }
                .catch {
                    it.printStackTrace()
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            Log.i("Jordan.Vale", "上报失败:" + it.errorMsg)
                        }
                    }
                }.collect {
                    // Success is only logged; callers get no signal either way.
                    Log.i("Jordan.Vale", "上报成功")

                }
        }
    }


}
