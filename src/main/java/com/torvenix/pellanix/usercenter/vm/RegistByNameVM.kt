/*
 * Runs the account check, username validation, registration, login and push-id upload requests by
 * passing each parameter map to a lazily built LoginRepo flow inside viewModelScope. Results reach
 * the UI in two ways: through shared LiveData fields that observers keep for the ViewModel's life,
 * or through a new LiveData returned by each call, which the caller must observe. Failures mostly
 * go to handlerError from BaseViewModel. checkUsername and registerName instead post a Message
 * with what = 3 on messageData.
 */
package com.torvenix.pellanix.usercenter.vm

import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import usercenter.repo.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RegistByNameVM : BaseViewModel() {
    /**
     * Built on first use, so a ViewModel that never sends a request never creates the repository.
     */
    private val loginRepo: LoginRepo by lazy {
        LoginRepo()
    }
    val newUserInfo = MutableLiveData<BmNewUserInfo>()
    val resultCode = MutableLiveData<Int>()
    /**
     * Only failures from checkUsername and registerName arrive here, with obj holding a String to
     * show.
     */
    val messageData= MutableLiveData<Message>()
    /**
     * 查询用户信息
     */
    fun byTokenGetUserInfo(params: Map<String, String>) {
        viewModelScope.launch {
            loginRepo.byTokenGetUserInfo(params)
                    .catch {e-> handlerError(e)}
                    .collect {
                        newUserInfo.postValue(it)
                    }
        }
    }


    /**
     * Each call returns its own LiveData. On failure only handlerError runs, so this LiveData is
     * never set, unlike newLogin, which posts null.
     */
    fun checkUser(params: Map<String, String>): MutableLiveData<Int?> {
        val data = MutableLiveData<Int?>()
        viewModelScope.launch {
            loginRepo.checkUser(params)
                    .catch { e ->
                        handlerError(e)
                    }
                    .collect {
                        data.postValue(it)
                    }
        }
        return data
    }
    /**
     *  校验用户名
     */
    fun checkUsername(params: Map<String, String>): MutableLiveData<Boolean?> {
        val data = MutableLiveData<Boolean?>()
        viewModelScope.launch {
            loginRepo
                .checkUsername(params)
                .catch { e ->
                    val msg = Message()
                    msg.what = 3
                    // The server text is used only for an ApiException with a non-empty errorMsg.
                    // Any other exception, or an empty message, falls back to the generic network
                    // error string.
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)){
                        msg.obj= e.errorMsg
                    }else{
                        msg.obj= BaseApplication.getAppInstance().getString(R.string.network_err)
                    }
                    messageData.postValue(msg)
                }
                .collect {
                    // Posts true whatever value the flow emits. A failure never touches this
                    // LiveData, so observers see either true or nothing.
                    data.postValue(true)
                }
        }
        return data
    }

    fun newLogin(params: Map<String, String>):MutableLiveData<BmUserInfo?>{
        val data = MutableLiveData<BmUserInfo?>()
        viewModelScope.launch {
            loginRepo.newLogin(params)
                .catch { e->
                    handlerError(e)
                    // Posting null lets the caller tell a failed login apart from one still in
                    // progress.
                    data.postValue(null)
                }
                .collect {
                    data.postValue(it)
                }
        }
        return data
    }
    fun oneKeyRegister(params: Map<String, String>): MutableLiveData<OnekeyRegisterEntity?> {
        val data = MutableLiveData<OnekeyRegisterEntity?>()
        viewModelScope.launch {
            loginRepo.oneKeyRegister(params)
                .catch { e->
                    handlerError(e)
                    data.postValue(null)
                }
                .collect {
                data.postValue(it)
            }
        }
        return data
    }


    /**
     * Returns nothing. Observers learn the outcome from resultCode (3 on success) or from
     * messageData on failure.
     */
    fun registerName(params: Map<String, String>): Unit {
        viewModelScope.launch {
            loginRepo
                    .registerName(params)
                    .catch {e->
                        val msg = Message()
                        msg.what = 3
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)){
                            msg.obj= e.errorMsg
                        }else{
                            msg.obj= BaseApplication.getAppInstance().getString(R.string.network_err)
                        }
                        messageData.postValue(msg)
                    }
                    .collect {
                        resultCode.postValue(3)
                    }
        }
    }
    /**
     * Nothing is reported to the UI; success is only written to the log.
     */
    fun sendPushClientId(params: Map<String, String>): Unit {
        viewModelScope.launch {
            loginRepo.sendPushClientId(params)
                .catch { e->
                    handlerError(e)

                }
                .collect {
                    Log.i("River.Stone","\u4e2a\u63a8Cid\u4e0a\u62a5\u6210\u529f")
                }
        }
    }
}
