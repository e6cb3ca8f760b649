/*
 * Runs phone verification-code requests through LoginRepo flows in viewModelScope and reports each
 * outcome as an integer code on one of two LiveData fields: codeSentState on success, verifyState
 * on failure. The code names the request: 2 for checking a code, 1 for sending one and 13 for
 * unbinding a phone. Observers of either field can therefore tell which call finished. Every
 * failure also shows a toast, which uses the server's message only for an ApiException while the
 * network is up.
 */
package com.torvenix.pellanix.usercenter.vm.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import helper.LiveDataHelper
import app.util3.NetworkUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo

class IdentifyingCodeVM:BaseViewModel() {

    private val repository = LoginRepo()

    /**
     * Posted after a request's flow emits; the value is the request code, not the server response.
     */
    val codeSentState = MutableLiveData<Int>()
    val verifyState = MutableLiveData<Int>()

    private val application = BaseApplication.getAppInstance()

    fun checkIdentifyingCode(tel:String, identifyingCode:String){
        viewModelScope.launch {
            repository.queryByIds(tel,identifyingCode)
                .catch { e ->
                    // Server message when connected, generic network error otherwise
                    if (NetworkUtils.isNetworkConnected() && (e is ApiException)) {
                        ToastUtils.showToast(application,e.errorMsg)
                    }else
                        ToastUtils.showToastRes(application,R.string.network_err)
                    // A failed check posts 2 to verifyState, so an observer can tell it apart from
                    // a failed send (1) by value alone.
                    LiveDataHelper.postIntValue(2, verifyState)
                }.collect {
                    // Posts once per emitted item; a flow that completes without emitting leaves
                    // both fields untouched.
                    LiveDataHelper.postIntValue(2, codeSentState)
                }
        }
    }

    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.send2Mobile(map)
                .catch { e ->
                    if (NetworkUtils.isNetworkConnected() && (e is ApiException)) {
                        ToastUtils.showToast(application,e.errorMsg)
                    }else
                        ToastUtils.showToastRes(application,R.string.network_err)
                    LiveDataHelper.postIntValue(1, verifyState)
                }.collect {
                    // Only sending a code shows a toast on success.
                    ToastUtils.showToastRes(application,R.string.send_identifying_code_to_tel_success)
                    LiveDataHelper.postIntValue(1, codeSentState)
                }
        }
    }

    fun unbindPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.unbindPhone(map)
                .catch { e ->
                    if (NetworkUtils.isNetworkConnected() && (e is ApiException)) {
                        ToastUtils.showToast(application,e.errorMsg)
                    }else
                        ToastUtils.showToastRes(application,R.string.network_err)
                    LiveDataHelper.postIntValue(13, verifyState)
                }.collect {
                    LiveDataHelper.postIntValue(13, codeSentState)
                }
        }
    }

}
