/*
 * Runs two account calls on the view-model scope and reports each outcome through LiveData:
 * setting a username and password, and logging in again. Errors show a toast, using the server's
 * message when present and a fixed text otherwise, then post a failure value.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo

class SetAccountPwVM : BaseViewModel() {

    val context: Application = BaseApplication.appInstance
    val service: LoginRepo by lazy { LoginRepo() }
    val userInfoLiveData = MutableLiveData<BmUserInfo?>()
    /**
     * Gets true for each element the modify flow emits, and false after an error.
     */
    val resultLiveData = MutableLiveData<Boolean>()


    fun modifyUsernamePassword(map: Map<String, Any>) {
        //设置密码
        viewModelScope.launch {
            service.modifyUsernamePassword(map)
                .catch {
                    // Only an ApiException with a non-empty errorMsg shows the server text; any
                    // other error falls back to the fixed failure message.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.show(context, it.errorMsg)
                    } else {
                        ToastUtils.show(context, "设置失败")
                    }
                    resultLiveData.postValue(false)
                }.collect {
                    resultLiveData.postValue(true)
                }
        }
    }

    fun newLogin(params: Map<String, String>) {
        viewModelScope.launch {
            service.newLogin(params)
                .catch { e ->
                    e.printStackTrace()
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.show(context, e.errorMsg)
                    } else {
                        ToastUtils.show(context, "重新登录失败")
                    }
                    // Null marks a failed re-login for observers, distinct from a BmUserInfo
                    // posted on success.
                    userInfoLiveData.postValue(null)
                }
                .collect {
                    // Posts each user info the login flow emits.
                    userInfoLiveData.postValue(it)
                }
        }
    }
}
