/*
 * Runs the gift screen's network requests and publishes each result through its own LiveData
 * field. Each public method launches a coroutine in viewModelScope, asks AppRepo for a Flow,
 * handles upstream failures in a catch block and hands emitted values to a matching inner
 * FlowCollector that posts them. Failures split three ways: an ApiException with a message shows a
 * toast and fires errorSignal, other failures post null to that request's own field, and the VIP
 * check only shows a toast. The coin exchange collector also lowers the cached coin balance after
 * posting its result.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.constants.AppConstants
import app.repo2.AppRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftDetailsVM : BaseViewModel() {
    
    val giftDetails = MutableLiveData<GiftDetailsEntity>()
    val rechargeGiftDetails = MutableLiveData<RechargeGiftDetailsEntity>()
    val appGiftCdk = MutableLiveData<AppGiftCdkEntity>()
    val bmdGiftCdk = MutableLiveData<BmdGiftCdkEntity>()
    val vipStatus = MutableLiveData<BmUserVipStatusInfo>()
    /**
     * Carries no data. It is posted only after an ApiException message has been shown as a toast,
     * so observers can tell an already-reported error apart from a null result.
     */
    val errorSignal = MutableLiveData<Unit>()
    
    /**
     * The repository is built on first use, by whichever request method runs first.
     */
    private val apiService by lazy { 
        AppRepo()
    }
    
    /**
     * 加载礼包详情。
     */
    fun giftDetails(map: Map<String, Any>) {
        viewModelScope.launch {
                apiService.getGiftDetails(map)
        .catch { 
            it.printStackTrace()
            giftDetails.postValue(null) 
        }
            .collect(GiftDetailsCollector())
        }
    }
    
    /**
     * 领取充值礼包明细。
     */
    fun receiveGift(map: Map<String, Any>) {
        viewModelScope.launch {
        apiService.getRechargeGiftDetails(map).catch {
            it.printStackTrace()
            // An ApiException whose errorMsg is null or empty falls back to the same null post as
            // any other exception type.
            when (it) {
                is ApiException -> {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(
                            BaseApplication.appInstance,
                            it.errorMsg
                        )
                        errorSignal.postValue(Unit)
                    } else {
                        rechargeGiftDetails.postValue(null)
                    }
                }

                else -> {
                    rechargeGiftDetails.postValue(null)
                }
            }

        }
            .collect(ReceiveGiftCollector())
        }
    }
    
    /**
     * 领取礼包码。
     */
    fun getGiftCdk(map: Map<String, Any>) {
        viewModelScope.launch {
        // Unlike the handlers in giftDetails, receiveGift and checkVip, this one does not print
        // the stack trace before branching.
        apiService.getAppGiftCdk(map).catch {
            when (it) {
                is ApiException -> {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(
                            BaseApplication.appInstance,
                            it.errorMsg
                        )
                        errorSignal.postValue(Unit)
                    } else {
                        appGiftCdk.postValue(null)
                    }
                }

                else -> {
                    appGiftCdk.postValue(null)
                }
            }
        }.collect(GiftCdkCollector())
        }
    }

    /**
     * 夯币兑换cdk。
     */
    fun bmdExchange(map: MutableMap<String, Any>,bmd:Int) {
        viewModelScope.launch {
        // A new HashMap copied from the caller's map is sent, so the request does not hold the
        // caller's mutable instance.
        apiService.bmdExchange(HashMap(map)).catch {
            when (it) {
                is ApiException -> {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(
                            BaseApplication.appInstance,
                            it.errorMsg
                        )
                        errorSignal.postValue(Unit)
                    } else {
                        bmdGiftCdk.postValue(null)
                    }
                }

                else -> {
                    bmdGiftCdk.postValue(null)
                }
            }
        }.collect(BmdExchangeCollector(bmd))
        }
    }
    
    /**
     * 查询VIP状态。
     */
    fun checkVip(map: Map<String, Any>) {
        viewModelScope.launch {
        apiService.getVipStatus(map).catch {
            it.printStackTrace()
            // No branch here posts to vipStatus, so a failed check leaves the last value in place.
            // A non-API error, or an empty message, shows the generic busy string.
            when {
                it is ApiException && !TextUtils.isEmpty(it.errorMsg) ->{
                    ToastUtils.showToast(BaseApplication.appInstance, it.errorMsg)
                }
                else -> {
                    ToastUtils.showToast(BaseApplication.appInstance, R.string.the_system_busy)
                }

            }
        }.collect(CheckVipCollector())
        }
    }
    
    // ========== 收集器 ==========
    
    internal inner class GiftDetailsCollector : FlowCollector<GiftDetailsEntity?> {
        /**
         * postValue lets emission happen off the main thread. If several values are posted before
         * the main thread runs, observers may see only the latest.
         */
        override suspend fun emit(value: GiftDetailsEntity?) = handleEntity(value)
        private fun handleEntity(entity: GiftDetailsEntity?) {
            giftDetails.postValue(entity)
        }
    }
    
    internal inner class ReceiveGiftCollector : FlowCollector<RechargeGiftDetailsEntity?> {
        override suspend fun emit(value: RechargeGiftDetailsEntity?) = handleEntity(value)
        private fun handleEntity(entity: RechargeGiftDetailsEntity?) {
            rechargeGiftDetails.postValue(entity)
        }
    }
    
    internal inner class GiftCdkCollector : FlowCollector<AppGiftCdkEntity?> {
        override suspend fun emit(value: AppGiftCdkEntity?) = handleEntity(value)
        private fun handleEntity(entity: AppGiftCdkEntity?) {
            appGiftCdk.postValue(entity)
        }
    }

    /**
     * The bmd cost passed to bmdExchange is kept here so the deduction can run once a result
     * arrives.
     */
    internal inner class BmdExchangeCollector(private val bmd:Int) : FlowCollector<BmdGiftCdkEntity?> {
        override suspend fun emit(value: BmdGiftCdkEntity?) = handleEntity(value)
        private fun handleEntity(entity: BmdGiftCdkEntity?) {
            bmdGiftCdk.postValue(entity)
            //领取成功，本地修改夯币数量
            val userInfo = SystemUserCache.getUserCache()
            // With no cached user, AppConstants.pendingIndex is used as the balance for the
            // comparison below.
            val points = userInfo?.points ?: AppConstants.pendingIndex
            // The deduction runs after the post, whatever value arrived, and only when the balance
            // covers the cost. A balance of 500 with bmd 120 stores 380, while a balance of 100
            // with bmd 120 leaves the cache unchanged.
            if (points >= bmd) {
                SystemUserCache.setPoints(points - bmd)
            }
        }
    }

    /**
     * Only successful responses reach this collector. Failures in checkVip produce toasts instead
     * of a post.
     */
    internal inner class CheckVipCollector : FlowCollector<BmUserVipStatusInfo?> {
        override suspend fun emit(value: BmUserVipStatusInfo?) = handleInfo(value)
        private fun handleInfo(entity: BmUserVipStatusInfo?) {
            vipStatus.postValue(entity)
        }
    }
}
