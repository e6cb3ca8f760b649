/*
 * Loads a user's VIP status and a gift bag from a lazily created AppRepo and exposes each as
 * LiveData. Each call launches a coroutine in viewModelScope and posts every value the repository
 * flow emits.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VipGiftDetailsVM : BaseViewModel() {

    private val giftBagLive = MutableLiveData<GiftBagEntity?>()

    private val vipStatusLive = MutableLiveData<BmUserVipStatusInfo>()

    /**
     * The repository is created only when service is first read.
     */
    private val serviceLazy = lazy { AppRepo() }
    private val service get() = serviceLazy.value

    val vipStatus: MutableLiveData<BmUserVipStatusInfo> get() = vipStatusLive
    val giftBag: MutableLiveData<GiftBagEntity?> get() = giftBagLive
    fun checkVip(map: Map<String, Any>) {
        viewModelScope.launch {
            // On failure vipStatus keeps its old value; the toast shows errorMsg for an
            // ApiException with a non-empty message, otherwise the generic busy text.
            service.getVipStatus(map).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    ToastUtils.showToast( BaseApplication.appInstance,it.errorMsg)
                } else {
                    ToastUtils.showToastRes(BaseApplication.appInstance,R.string.the_system_busy)
                }
            }.collect {
                vipStatusLive.postValue(it)
            }
        }
    }
    fun vipGiftDetail( map: Map<String, Any>) {
        viewModelScope.launch {
            service.getGiftBag(map).catch {
                it.printStackTrace()
                // Unlike checkVip, a failure here posts null instead of showing a toast, so
                // observers still get an update.
                giftBagLive.postValue(null)
            }.collect {
                giftBagLive.postValue(it)
            }
        }
    }
}
