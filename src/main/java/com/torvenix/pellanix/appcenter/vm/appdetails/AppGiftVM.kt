/*
 * Asks the repository for a game's gift packs, for CDK codes and for point-based exchanges, and
 * posts each result to LiveData for the screen to observe. Each call starts its own coroutine in
 * viewModelScope and collects one repository flow. On failure, the matching LiveData receives null
 * so observers can tell the request ended without data. Exchange and CDK errors also show a toast.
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
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 礼包信息
 */
class AppGiftVM : BaseViewModel() {

    /**
     * The repository is created on first use, not when the view model is built.
     */
    private val serviceLazy = lazy { AppRepo() }

    private val service: AppRepo
        get() = serviceLazy.value

    val giftData: MutableLiveData<GameGiftEntity> = MutableLiveData()

    /**
     * Shared by getCdk and bmdExchange, so an observer cannot tell which of the two produced a
     * value.
     */
    val cdkData: MutableLiveData<String> = MutableLiveData()

    fun bmdExchange(map: MutableMap<String, Any>, cost: Int) {
        viewModelScope.launch {
            // Passes a HashMap copy of the caller's map to the repository.
            service.bmdExchange(HashMap(map))
                .catch {
                    it.printStackTrace()
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showText(BaseApplication.appInstance, it.errorMsg)
                    } else {
                        ToastUtils.showRes(BaseApplication.appInstance, R.string.network_err)
                    }
                    cdkData.postValue(null)
                }
                .collect {
                    cdkData.postValue(it?.goodsContent)
                    val user = SystemUserCache.loadCache()
                    // Deduct the exchange cost only when the user has enough points
                    val minusLeft = (user?.points ?: AppConstants.pendingIndex) - cost
                    // Example: 100 cached points and a cost of 30 store 70; 20 points and a cost
                    // of 30 give -10, so the cache stays unchanged.
                    if (minusLeft >= 0) {
                        SystemUserCache.setPoints(minusLeft)
                    }
                }
        }
    }

    /**
     * Posts null to giftData on any error, with no toast.
     */
    fun getAppGiftList(map: Map<String, Any>){
            viewModelScope.launch {
                service.getGameGift(map)
                    .catch {
                        it.printStackTrace()
                        giftData.postValue(null)
                    }
                    .collect {
                        giftData.postValue(it)
                    }
            }

    }

    fun getCdk(map: Map<String, Any>){
        viewModelScope.launch {
            service.getAppGiftCdk(map)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException) {
                        ToastUtils.showText(BaseApplication.appInstance, it.errorMsg)
                    } else {
                        ToastUtils.showRes(BaseApplication.appInstance, R.string.network_err)
                    }
                    cdkData.postValue(null)
                }
                .collect {
                    cdkData.postValue(it?.cdk)
                }
        }
    }
}
