/*
 * Drives the rebate application record screen and its lookups. The paged record list comes from
 * loadPageData, which the base class calls with its current pageIndex. Separate one-shot calls
 * fetch a customer service config, reward details and gift codes, and each posts its result to its
 * own LiveData. Each request body starts from the shared public parameters, and one key is added
 * per call. The only shared state is the two API handles.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.rebate.RebateApiRepo
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RebateApplyRecordViewModel : BasePageLoadViewModel<RebateApplyRecordNewBean>() {

    private val rebateApi = RebateApiRepo.getInstance()
    private val configApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)

    val customerServiceLiveData = MutableLiveData<CommonSingleConfig>()
    val rewardDetailsLiveData = MutableLiveData<List<RewardDetailsEntity>>()
    val giftCdkLiveData = MutableLiveData<List<GiftCdkEntity>>()


    /**
     * Builds the request for the current page from the public parameters, with pageNum taken from
     * the base class pageIndex.
     */
    override suspend fun loadPageData(): Flow<List<RebateApplyRecordNewBean>?> {
        val body = PublicParamsUtils.buildParamsAny(getContext()).apply {
            put("pageNum", pageIndex)
        }
        // Null elements are dropped, and a null list stays null. For example, [a, null, b] becomes
        // [a, b].
        return rebateApi.applicationRecord(body).map { it?.filterNotNull() }
    }

    /**
     * Fetches one config entry by key and posts it to customerServiceLiveData. Errors go to
     * handlerError and post nothing.
     */
    fun getCustomerService(key: String) {
        viewModelScope.launch {
            flow {
                val response = configApi.getCommonSingleConfig(key)
                // If the response is null, result is null, so observers receive a null config.
                val result = response?.data()
                emit(result)
            }.catch {
                handlerError(it)
            }.collect {
                customerServiceLiveData.postValue(it)
            }
        }
    }

    /**
     * Loads reward details for one application into rewardDetailsLiveData.
     */
    fun rewardDetails(applicationId: Int) {
        val body = PublicParamsUtils.buildParamsAny(getContext()).apply {
            put("applicationId", applicationId)
        }
        viewModelScope.launch {
            rebateApi.rewardDetails(body)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty message shows a toast. Any other error
                    // is just logged.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            ToastUtils.showToast(getContext(), it.errorMsg)
                        }
                    }
                    // Posting null on failure lets observers tell a failed load from a list that
                    // is still loading.
                    rewardDetailsLiveData.postValue(null)
                }.collect {
                    // Null entries are removed before posting, the same way as in the page load.
                    rewardDetailsLiveData.postValue(it?.filterNotNull())
                }
        }
    }

    /**
     * Loads gift codes for one application into giftCdkLiveData, with the same error handling as
     * rewardDetails.
     */
    fun giftCdkList(applicationId: Int) {
        val body = PublicParamsUtils.buildParamsAny(getContext()).apply {
            put("applicationId", applicationId)
        }
        viewModelScope.launch {
            rebateApi.giftCdkList(body)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            ToastUtils.showToast(getContext(), it.errorMsg)
                        }
                    }
                    giftCdkLiveData.postValue(null)
                }.collect {
                    // The list is posted as received, and null entries are not filtered here.
                    giftCdkLiveData.postValue(it)
                }
        }
    }

    fun openGiftCodePage(view: View) {
        val intent = Intent(view.context, RebateGiftCodeActivity::class.java)
        // Started from the clicked view's context with no extras, so the gift code page loads its
        // own data.
        ContextCompat.startActivity(view.context, intent, null)
    }
}
