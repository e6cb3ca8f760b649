/*
 * Exposes recharge-gift data through LiveData. Each request launches a coroutine in
 * viewModelScope, collects one flow from the lazily created repository, and posts what it emits,
 * or a fallback on failure.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppRechargeGiftVM : BaseViewModel() {

    val giftListLiveData = MutableLiveData<List<RechargeGiftListEntity>>()
    val giftDetailsLiveData = MutableLiveData<RechargeGiftDetailsEntity>()

    /**
     * Carries no data; Unit is posted only as a signal when the server returns an error message,
     * which is also shown as a toast.
     */
    val resultLiveData = MutableLiveData<Unit>()

    private val api by lazy { AppRepo() }

    //领取赠送礼包
    fun receiveGift(map: Map<String, Any>) {
        viewModelScope.launch {
            api.getRechargeGiftDetails(map)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty message goes to the toast and
                    // resultLiveData; any other failure posts null here, so observers must treat
                    // null as failure.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.show(BaseApplication.appInstance, it.errorMsg)
                        resultLiveData.postValue(Unit)
                    } else {
                        giftDetailsLiveData.postValue(null)
                    }
                }
                .collect {
                    giftDetailsLiveData.postValue(it)
                }
        }
    }

    //充值礼包列表
    fun rechargeBagList(map: Map<String, Any>){
        viewModelScope.launch {
            api.getRechargeGiftList(map)
                .catch {
                    it.printStackTrace()
                    // A failed list request posts null rather than an empty list.
                    giftListLiveData.postValue(null)
                }
                .collect {
                    giftListLiveData.postValue(it)
                }
        }
    }
}
