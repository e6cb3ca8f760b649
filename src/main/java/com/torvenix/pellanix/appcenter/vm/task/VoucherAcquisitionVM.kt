/*
 * Exposes voucher and app-info requests as LiveData for a screen to observe. Each request method
 * launches a coroutine in viewModelScope, collects one AppRepo flow, and posts either the emitted
 * value or an error text into a LiveData field. Those fields are the only shared state. Calls can
 * overlap, so the last post wins, and coroutines stop when the ViewModel is cleared.
 */
package com.torvenix.pellanix.appcenter.vm.task

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VoucherAcquisitionVM : BaseViewModel() {

    /**
     * Gets the exception message when the not-logged-in list fails, and null when the logged-in
     * list fails.
     */
    val resultMessage = MutableLiveData<String>()
    /**
     * Gets the server's errorMsg for an ApiException, otherwise the throwable's own message, from
     * the receive and app-info calls.
     */
    val errorMessage = MutableLiveData<String>()
    val vouchers = MutableLiveData<GameVouchersBean>()
    /**
     * This class only posts false here, and only when a receive flow emits.
     */
    val isLoading = MutableLiveData<Boolean>()
    val clickEvent = MutableLiveData<Unit>()
    val appInfo = MutableLiveData<AppInfoEntity>()

    /**
     * Created on the first request, so building the ViewModel does not build a repository.
     */
    private val apiService by lazy { AppRepo() }
    //批量上报用户足迹
    fun batchVisitReport(map: Map<String,Any?>){
        // Results are discarded and failures are only printed, so callers get no feedback.
        viewModelScope.launch {
            apiService.praiseString(map)
                .catch { e->e.printStackTrace() }
                .collect {

            }
        }
    }

    //全部领取
    fun receiveWhole(map: Map<String,Any?>){
        viewModelScope.launch {
            apiService.getCommentString(map)
                .catch { e->
                    e.printStackTrace()
                    // Other exceptions fall back to their message, which may be null.
                    if(e is ApiException){
                        errorMessage.postValue(e.errorMsg)
                    } else {
                        errorMessage.postValue(e.message)
                    }

                }
                .collect {
                    isLoading.postValue(false)
                }

        }
    }
    fun exclusiveList(map: Map<String,Any?>){
        viewModelScope.launch {
            apiService.getGameVouchersList(map)
                .catch { e->
                    e.printStackTrace()
                    resultMessage.postValue(null)
                }
                .collect {
                    // The logged-in and not-logged-in list calls both feed this field, so the call
                    // that finishes last is shown.
                    vouchers.postValue(it)
                }
        }
    }
    fun exclusiveListNotLogin(map: Map<String,Any?>){
        viewModelScope.launch {
            apiService.fetchGameVouchers(map)
                .catch { e->
                    e.printStackTrace()
                    resultMessage.postValue(e.message)
                }
                .collect {
                    vouchers.postValue(it)
                }
        }
    }
    fun onClick(view: View){
        // setValue is synchronous and must run on the main thread, as view click handlers do.
        clickEvent.value = Unit
    }

    //领取优惠券
    fun receiveVouchers(map: Map<String, Any?>){
        viewModelScope.launch {
            apiService.getAppVipStatusString(map)
                .catch { e->
                    e.printStackTrace()
                    if(e is ApiException){
                        errorMessage.postValue(e.errorMsg)
                    } else {
                        errorMessage.postValue(e.message)
                    }
                }
                .collect{
                    // The emitted payload is ignored; only the fact that the flow emitted matters.
                    isLoading.postValue(false)
                }
        }
    }

    fun getByIdAppInfo(map: Map<String, Any?>){
        viewModelScope.launch {
            apiService.getAppInfo(map)
                .catch {
                    it.printStackTrace()
                    // Uses the same error mapping as the receive methods, written as one
                    // expression.
                    errorMessage.postValue(if (it is ApiException) it.errorMsg else it.message)
                }
                .collect{

                    appInfo.postValue(it)
                }
        }
    }
}
