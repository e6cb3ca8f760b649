/*
 * Sends a password reset request through LoginRepo and posts the outcome to resetState: 6 for each
 * emitted result, or null after a failure, which also goes to handlerError from BaseViewModel.
 */
package com.torvenix.pellanix.usercenter.vm.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helper.LiveDataHelper
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo

class ResetPasswordVM:BaseViewModel() {

    val context = BaseApplication.getAppInstance()
    val repository = LoginRepo()

    val resetState = MutableLiveData<Int>()


    fun resetPassword(map: Map<String, Any>, mStatus: String) {
        viewModelScope.launch {
            repository.sendRequest(map, mStatus)
                .catch { e ->
                    handlerError(e)
                    // Failure is marked by null rather than a code, so observers must accept a
                    // null value.
                    resetState.postValue(null)
                }.collect {
                    LiveDataHelper.postIntValue(6, resetState)
                }
        }
    }


}
