/*
 * View model for managing withdrawal accounts: it loads one page of payment accounts, removes an
 * account, sends a verification code to the cached user's phone and checks a submitted code. Each
 * public method launches a coroutine in viewModelScope and collects a repository flow with a
 * private FlowCollector that holds this view model. Results reach the UI through MutableLiveData
 * fields via postValue. Errors are caught before collection. A successful removal calls
 * paymentAccountList again, so the account list refreshes without the caller asking.
 */
package com.torvenix.pellanix.usercenter.vm.withdrawal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import usercenter.repo.MineRepo

/**
 * 提现账户管理
 */
class WithdrawalAccountManageVM : BaseViewModel() {

    /**
     * Both repositories are built on first access, so an instance that never makes a request
     * creates neither.
     */
    val accountApi by lazy {
        MineRepo()
    }

    val withdrawApi by lazy {
        LoginRepo()
    }

    /** 提现账户LiveData */
    val paymentAccounts = MutableLiveData<List<PaymentAccountEntity>>()
    /**
     * These carry Unit as one-shot signals: observers learn only that the send or verify flow
     * emitted, never what it returned.
     */
    val sendCodeSuccess = MutableLiveData<Unit>()
    val verifySuccess = MutableLiveData<Unit>()

    /**
     * Any emitted value counts as success, whatever its content. The server message is shown only
     * when the network is connected and the error is an ApiException; otherwise a generic message
     * is shown.
     */
    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            withdrawApi.queryByIds(telOrEmail, code)
                .catch { error ->
                    if (NetworkUtils.isNetworkConnected() && error is ApiException) {
                        ToastUtils.show(error.errorMsg)
                    } else {
                        ToastUtils.show("网络开小差了,请稍候再试.")
                    }
                }
                .collect(VerifyCodeCollector(this@WithdrawalAccountManageVM))
        }
    }

    /**
     * 加载提现账户信息
     */
    fun paymentAccountList() {
        val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        // Only page 1 with 20 items is requested, so accounts past the twentieth are never loaded.
        params["pageNum"] = 1
        params["pageSize"] = 20
        viewModelScope.launch {
            accountApi.paymentAccountList(params)
                .catch {
                    // A failure posts null, the same value a null emission would post, so
                    // observers should read null as no list.
                    paymentAccounts.postValue(null)
                }.collect(PaymentListCollector(this@WithdrawalAccountManageVM))
        }
    }

    /**
     * 删除提现账户
     */
    fun paymentAccountRemove(map: Map<String, Any>) {
        viewModelScope.launch {
            accountApi.paymentAccountRemove(map)
                .catch {
                    handlerError(it)
                }.collect(PaymentRemoveCollector<String?>(this@WithdrawalAccountManageVM))
        }
    }

    fun send2Mobile() {
        viewModelScope.launch {
            val params = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
            // With no cached user, the request still goes out, with an empty mobile.
            params["mobile"] = SystemUserCache.getCurrentInstance()?.tel ?: ""
            params["identityType"] = "pellanix"
            params["imei"] = SystemUtil.getImei(BaseApplication.baseApplication)
            withdrawApi.send2Mobile(params)
                .catch {
                    if (NetworkUtils.isNetworkConnected() && it is ApiException) {
                        ToastUtils.show(it.errorMsg)
                    } else {
                        ToastUtils.show("发送失败")
                    }
                }
                .collect(SendCodeCollector(this@WithdrawalAccountManageVM))
        }
    }

    private class VerifyCodeCollector(
        val vm: WithdrawalAccountManageVM
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@VerifyCodeCollector.vm.verifySuccess.postValue(Unit)
        }
    }

    private class PaymentListCollector(
        val vm: WithdrawalAccountManageVM
    ) : FlowCollector<List<PaymentAccountEntity>?> {
        override suspend fun emit(value: List<PaymentAccountEntity>?) {
            vm.paymentAccounts.postValue(value)
        }
    }

    /** 删除成功后重新加载账户列表 */
    private class PaymentRemoveCollector<T : String?>(
        val vm: WithdrawalAccountManageVM
    ) : FlowCollector<T> {
        /**
         * The emitted value is ignored; each emission reloads the list, which later posts to
         * paymentAccounts.
         */
        override suspend fun emit(value: T) {
            vm.paymentAccountList()
        }
    }

    private class SendCodeCollector(
        val vm: WithdrawalAccountManageVM
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            vm.sendCodeSuccess.postValue(Unit)
        }
    }
}
