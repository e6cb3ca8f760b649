/*
 * Exposes two sandbox install lookups as LiveData. Each call launches a coroutine in
 * viewModelScope, collects a SandboxRepo flow and posts every emitted value to its LiveData. A
 * failure goes to handlerError, then posts null, so observers get a signal on either outcome.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.AccelerateOrCloudEntity
import com.torvenix.pellanix.sandbox.bean.BmShareInfoBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**安装页面*/
class SandboxInstallVM : BaseViewModel() {

    val mShareData = MutableLiveData<BmShareInfoBean>()
    /**
     * Holds the checkArchive result, or null after a failure.
     */
    val mShowAccelerateOrCloudData = MutableLiveData<AccelerateOrCloudEntity>()

    fun checkArchive(appId: String) {
        viewModelScope.launch {
            // The shared request parameters are built first, then appId is set, replacing any
            // existing appId entry.
            val requestParams = PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
            requestParams["appId"] = appId
            SandboxRepo.checkArchive(requestParams)
                .catch { exception ->
                    this@SandboxInstallVM.handlerError(exception)
                    // Observers must treat null as the failure case.
                    mShowAccelerateOrCloudData.postValue(null)
                }
                .collect {
                    mShowAccelerateOrCloudData.postValue(it)
                }
        }
    }

    fun getShareInfo(params: Map<String, String>) {
        viewModelScope.launch {
            // The caller's params are passed unchanged, without the shared parameters that
            // checkArchive adds.
            SandboxRepo.getShareInfo(params)
                .catch { exception ->
                    this@SandboxInstallVM.handlerError(exception)
                    mShareData.postValue(null)
                }
                .collect {
                    mShareData.postValue(it)
                }
        }
    }

}
