/*
 * Loads VIP privilege data, the user's VIP status, a gift CDK and a VIP gift list, each through a
 * coroutine in viewModelScope that collects a flow from one shared AppRepo and posts every result
 * to its own LiveData. The four loaders share no other state and can be called in any order.
 * Privilege and gift-list failures post null, so observers can react to them. Status and CDK
 * failures show a toast instead and post nothing.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppVipGiftVM : BaseViewModel() {
    /**
     * Created on first use by whichever loader runs first, then reused by all four.
     */
    private val api by lazy { AppRepo() }
    /**
     * Null here means the last gift-list load failed.
     */
    val vipGiftLiveData = MutableLiveData<AppVipGiftEntity?>()
    /**
     * Never set on failure, so observers keep the previous status and the user sees only the
     * toast.
     */
    val vipStatusLiveData = MutableLiveData<BmUserVipStatusInfo>()
    val privilegeLiveData = MutableLiveData<VipPrivilegeEntity?>()
    val cdkLiveData: MutableLiveData<AppGiftCdkEntity> = MutableLiveData()

    fun allPrivilege(jsonObject: Map<String, Any?>) {
        // The coroutine is cancelled when the ViewModel is cleared, so no value is posted after
        // that.
        viewModelScope.launch {
            api.getVipPrivilege(jsonObject)
                .catch {
                    it.printStackTrace()
                    privilegeLiveData.postValue(null)
                }
                .collect { privilegeLiveData.postValue(it) }
        }
    }

    fun checkVip(params: Map<String, Any>) {
        viewModelScope.launch {
            api.getVipStatus(params)
                .catch {
                    it.printStackTrace()
                    // A server message is shown only when it is non-empty; anything else falls
                    // back to the generic busy text.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(BaseApplication.appInstance, it.errorMsg)
                    } else {
                        ToastUtils.showToastRes(BaseApplication.appInstance, R.string.the_system_busy)
                    }
                }
                .collect { vipStatusLiveData.postValue(it) }
        }
    }

    fun getCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            api.getAppGiftCdk(map)
                .catch {
                    it.printStackTrace()
                    // Any ApiException shows its errorMsg directly, with no empty check; all other
                    // errors show the network-error text.
                    if (it is ApiException) {
                        ToastUtils.showToast(BaseApplication.appInstance, it.errorMsg)
                    } else {
                        ToastUtils.showToastRes(BaseApplication.appInstance, R.string.network_err)
                    }
                }
                .collect { cdkLiveData.postValue(it) }
        }
    }

    fun vipGiftList(map: Map<String, Any>) {
        viewModelScope.launch {
            api.getAppVipGift(map)
                .catch {
                    it.printStackTrace()
                    vipGiftLiveData.postValue(null)
                }
                .collect { vipGiftLiveData.postValue(it) }
        }
    }

}
