/*
 * Loads paged app lists for this zone and handles two side requests, member privileges and gift
 * codes. Callers set dataId, searchKeyword and filterUserPlayed before a page load, because
 * loadPageData reads them when it builds the query alongside pageIndex and a fixed page size of
 * 10. allPrivilege runs only for a logged-in user and posts null on failure, so observers of
 * privilegeLiveData must accept null. getCdk posts codes to cdkLiveData but reports failures only
 * as toasts, never through LiveData.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.IntMapHelper
import app.common.ToastUtils

class OneYuanColumnVM : BasePageLoadViewModel<AppInfoEntity>() {

    var searchKeyword: String = ""
    var filterUserPlayed: Int = 0

    val privilegeLiveData = MutableLiveData<VipPricilegeBean?>()
    val cdkLiveData = MutableLiveData<AppGiftCdkEntity>()
    var dataId: Int = 0


    private val repository by lazy { ZeroYuanZoneRepo() }


    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val params: MutableMap<String, String> =
            PublicParamsUtils.getPublicParamsMap(getContext())
        IntMapHelper.putInt(dataId, params, "dataId")
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        // TextUtils.isEmpty treats an empty keyword as absent, so a blank search sends no
        // searchKeyword key at all, rather than an empty one.
        if (!TextUtils.isEmpty(searchKeyword)) {
            params["searchKeyword"] = searchKeyword
        }
        IntMapHelper.putInt(filterUserPlayed, params, "filterUserPlayed")
        return repository.getCommonList(params)
    }


    /**
     * 获取会员特权信息
     */
    fun allPrivilege(param: Map<String, String>) {
        val currentInstance = SystemUserCache.getCurrentInstance()
        // With no cached user, or a logged-out one, no request is made and nothing is posted, so
        // privilegeLiveData keeps whatever value it held before.
        if (currentInstance != null && currentInstance.loginStatus) {
            viewModelScope.launch {
                repository.allPrivilege(param).catch {
                    privilegeLiveData.postValue(null)
                }.collect {
                    privilegeLiveData.postValue(it)
                }
            }
        }
    }


    /**
     * 获取cdk
     */
    fun getCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getCdk(map).catch {
                it.printStackTrace()
                // An ApiException shows the message it carries, while any other error shows the
                // generic network error string.
                if (it is ApiException) {
                    ToastUtils.showToast(BaseApplication.getAppInstance(), it.errorMsg)
                } else {
                    ToastUtils.showToast(
                        BaseApplication.getAppInstance(),
                        R.string.network_err
                    )
                }
            }.collect {
                cdkLiveData.postValue(it)
            }
        }
    }

}
