/*
 * Loads a paged list of app entries and runs one-off requests for tab status, privileges and
 * voucher claiming through one lazily built repository. loadPageData merges the common public
 * parameters with dataId, the inherited pageIndex and a fixed page size of 10, then returns the
 * repository flow. The tab-status and privilege calls each hand back a new LiveData filled by a
 * coroutine in viewModelScope. Voucher results instead go to the shared toastMessage.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class ZeroYuanZoneVM : BasePageLoadViewModel<AppInfoEntity>() {
    
    private val apiService: ZeroYuanZoneRepo by lazy { 
        ZeroYuanZoneRepo()
    }

    val toastMessage = MutableLiveData<String>()

    /**
     * Chooses which list the paged request fetches; set it before loading, because loadPageData
     * reads it on every call.
     */
    var dataId = 0

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        // Common request parameters plus paging for the current data id
        val params = PublicParamsUtils.getPublicParams(getContext())
        params["dataId"] = "$dataId"
        params["pageNum"] = "$pageIndex"
        params["pageSize"] = 10.toString()
        return apiService.getCommonList(params)
    }

    /**
     * Each call returns a new LiveData, so observers must use the returned instance; a failure
     * posts null rather than an error, so observers must handle null.
     */
    fun getZeroYuanTabStatus(params: Map<String, @JvmSuppressWildcards Any>): MutableLiveData<ZeroYuanTabStatus> {
        val liveData = MutableLiveData<ZeroYuanTabStatus>()
        viewModelScope.launch {
            apiService.getZeroYuanTabStatus(params)
                .catch {
                    liveData.postValue(null)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    /**
     * Works like getZeroYuanTabStatus: a new LiveData per call, with null posted on failure.
     */
    fun allPrivilege(param: Map<String, String>): MutableLiveData<VipPricilegeBean> {
        val liveData = MutableLiveData<VipPricilegeBean>()
        viewModelScope.launch {
            apiService.allPrivilege(param)
                .catch {
                    liveData.postValue(null)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    fun receiveVouchers(
        voucherEntity: AppVoucherEntity?,
        params: Map<String, @JvmSuppressWildcards Any>,
    ) {
        viewModelScope.launch {
            // An ApiException shows the server's error text, and any other failure shows the
            // generic link-failure string; each emitted result posts "success".
            apiService.receiveVouchers(params).catch { e ->
                if (e is ApiException) {
                    toastMessage.postValue(e.errorMsg)
                } else {
                    toastMessage.postValue(getContext().getString(R.string.link_fail))
                }
            }.collect {
                toastMessage.postValue("success")
            }
        }
    }
}
