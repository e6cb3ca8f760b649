/*
 * Sends a verification code to the cached user's mobile and checks a code the user entered, each
 * in a viewModelScope coroutine that collects a repository flow. Results reach observers only
 * through the two LiveData fields, valued with the STATUS_ constants, and failures also show a
 * toast.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helper.LiveDataHelper
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AtVerifyCodeViewModel : AtBaseViewModel() {

    /**
     * Gets the status of whichever call succeeded: STATUS_CHECK after a checked code, STATUS_SEND
     * after a sent code.
     */
    val checkState = MutableLiveData<Int>()

    /**
     * Gets the status of whichever call failed, so observers read the value, not the field, to
     * tell the requests apart.
     */
    val sendState = MutableLiveData<Int>()

    companion object {
        const val STATUS_SEND = 1
        const val STATUS_CHECK = 2
    }

    fun checkVerifyCode(telOrEmail: String, code: String) {

        viewModelScope.launch {
            repository.checkIdentifyingCode(telOrEmail, code)
                .catch {
                    // Only an ApiException while the network is up shows the server's message; any
                    // other error shows a fixed text.
                    if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                        ToastUtils.showToast(it.errorMsg)
                    } else {
                        ToastUtils.showToast("网络开小差了,请稍候再试.")
                    }
                    LiveDataHelper.postIntValue(STATUS_CHECK, sendState)
                }
                .collect {
                    LiveDataHelper.postIntValue(STATUS_CHECK, checkState)
                }
        }

    }

    fun send2Mobile() {
        viewModelScope.launch {
            val params = PublicParamsUtils.requestParams(context)
            // With no cached user the request still goes out, with an empty mobile value.
            val tel = SystemUserCache.getCurrentInstance()?.tel ?: ""
            params["mobile"] = tel
            params["identityType"] = "pellanix"
            params["imei"] = SystemUtil.getImei(BaseApplication.appInstance)

            repository.send2Mobile(params)
                .catch {
                    if (NetworkUtils.isNetworkAvailable() && it is ApiException) {
                        ToastUtils.showToast(context, it.errorMsg)
                    } else {
                        ToastUtils.showToast(context, "发送失败")
                    }
                    LiveDataHelper.postIntValue(STATUS_SEND, sendState)
                }
                .collect {
                    LiveDataHelper.postIntValue(STATUS_SEND, checkState)
                }
        }
    }

}
