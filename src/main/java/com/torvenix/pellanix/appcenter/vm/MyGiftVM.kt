/*
 * Backs the gift screens with paged loading of rebate gift codes through the base page-load view
 * model, plus two one-off requests for available gift bags and received CDK info. The base class
 * drives loadPageData using pageIndex, and each loaded bean is also pushed to rebateGiftList. Both
 * one-off methods launch in viewModelScope and return a fresh LiveData that receives the result,
 * or null when the request fails.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform

class MyGiftVM : BasePageLoadViewModel<RebateGiftCodeBean>() {

    private val api by lazy { AppRepo() }


    val rebateGiftList = MutableLiveData<RebateGiftCodeListBean>()

    override suspend fun loadPageData(): Flow<List<RebateGiftCodeBean>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        params["pageNum"] = pageIndex.toString()
        // Page size is fixed at 10 per request.
        params["pageSize"] = 10.toString()
        // Emits the page's gift list, then publishes the whole bean
        return api.getRebateGiftCodeList(params).transform {
            // A null response emits a null list, and rebateGiftList then receives null too.
            emit(it?.rebatePropsInfo)
            rebateGiftList.postValue(it)
        }
    }


    /**
     * Each call returns a new LiveData, so callers must observe this returned instance; a failure
     * posts null rather than an error.
     */
    fun getCanDrawList(map: Map<String, Any>): MutableLiveData<AvailableGiftBagEntity> {
        val liveData = MutableLiveData<AvailableGiftBagEntity>()
        viewModelScope.launch {
            api.getAvailableGiftBag(map)
                .catch {
                    it.printStackTrace()
                    liveData.postValue(null)
                }.collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }


    /**
     * Same pattern as getCanDrawList, with null signalling a failed request.
     */
    fun userCdkList(map: Map<String, Any>): MutableLiveData<ReceivedGiftCdkInfo> {
        val liveData = MutableLiveData<ReceivedGiftCdkInfo>()
        viewModelScope.launch {
            api.getReceivedGiftCdk(map)
                .catch {
                    it.printStackTrace()
                    liveData.postValue(null)
                }.collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

}
