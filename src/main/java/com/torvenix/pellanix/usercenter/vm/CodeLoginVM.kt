/*
 * Exposes SMS code sending, password reset and code-based login to the UI by launching each
 * repository flow in viewModelScope and turning its outcome into LiveData. Sending a code reports
 * through the shared countdown and errorMessage fields, while setPassword and smsCaptcha return a
 * fresh LiveData per call. Every failure passes through handlerError first.
 */
package com.torvenix.pellanix.usercenter.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import helper.LiveDataHelper

class CodeLoginVM : BaseViewModel() {

    /**
     * The repository is built only when a method first reads service, so an instance that never
     * sends a request creates none.
     */
    private val serviceLazy: Lazy<LoginRepo> = lazy { LoginRepo() }
    private val service: LoginRepo
        get() = serviceLazy.value


    val countdown = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    /**
     * 登录 短信验证码发送至手机号
     */
    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            service.send2Mobile(map).catch { // catch 只能捕捉上游流抛出的异常
                    error ->
                handlerError(error)
                // An ApiException with a non-empty message shows that text; any other error, or an
                // empty message, falls back to the network error string.
                if (error is ApiException && !TextUtils.isEmpty(error.getErrorMsg())) {
                    errorMessage.postValue(error.getErrorMsg())
                }else{
                    errorMessage.postValue(BaseApplication.appInstance.getString(R.string.network_err))
                }
            }.collect{
                // 发送成功后通知开始倒计时
                LiveDataHelper.postIntValue(1, countdown)
            }
        }
    }

    /**
     * 重设密码
     */
    fun setPassword(map: Map<String,Any>): MutableLiveData<String> {
        // Each call returns its own LiveData, so the result reaches only whoever observes this
        // return value.
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            service.setPassword(map).catch { // catch 只能捕捉上游流抛出的异常
                    error ->
                handlerError(error)
                data.postValue("fail")
            }.collect {
                data.postValue("success")
            }
        }
        return data
    }

    /**
     * 登录-免密登录
     */
    fun smsCaptcha(map: Map<String, String>): MutableLiveData<BmUserInfo?> {
        val data = MutableLiveData<BmUserInfo?>()
        viewModelScope.launch {
            service.smsCaptcha(map).catch { error ->
                handlerError(error)
                // Posting null marks failure, which observers can tell apart from a successful
                // BmUserInfo.
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }


}
