/*
 * Loads pages of app entries the same way as the column view model and also claims vouchers.
 * receiveVouchers starts a coroutine in viewModelScope that calls the repository and reports the
 * outcome as a string on resultLiveData: the server's errorMsg for an ApiException, localized
 * failure text for any other error, or "success" for each emitted value.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.IntMapHelper

class ZeroYuanTagVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repository by lazy { ZeroYuanZoneRepo() }
    var dataId = 0
    /**
     * Observers must compare against the literal "success" to tell success from failure, since
     * errors arrive as plain message text.
     */
    val resultLiveData = MutableLiveData<String>()

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        IntMapHelper.putInt(dataId, params, "dataId")
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        return repository.getCommonList(params)
    }

    fun receiveVouchers(voucherEntity: AppVoucherEntity?, params: Map<String, Any>) {
        viewModelScope.launch {
            repository.receiveVouchers(params)
                .catch {
                    if (it is ApiException) {
                        resultLiveData.postValue(it.errorMsg)
                    } else {
                        resultLiveData.postValue(getContext().getString(R.string.link_fail))
                    }
                }.collect {
                    resultLiveData.postValue("success")
                }
        }
    }
}
