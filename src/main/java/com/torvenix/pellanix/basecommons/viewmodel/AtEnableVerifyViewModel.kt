/*
 * Reads and toggles an account transaction verification switch through AtCommonRepo, mirroring it
 * into a shared-preferences flag and LiveData. The preference key
 * "account_transaction_verify_enable_status" is the state that loading and updating share.
 * loadVerifyEnable writes it from the server config, and updateVerifyEnable writes it after a
 * non-null reply. setVerifyState is separate: it sends switchType and type and reports only
 * through enableLiveData.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.repo.AtCommonRepo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AtEnableVerifyViewModel : BaseViewModel() {
    private val atCommonRepo: AtCommonRepo = AtCommonRepo.getInstance()

    /**
     * Seeded from the stored flag, so observers see the last persisted setting before any request
     * finishes.
     */
    val verifyEnableResult: MutableLiveData<Boolean> =
        MutableLiveData(SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status"))

    val enableLiveData  : MutableLiveData<Boolean> = MutableLiveData()

    val verifyLiveData : MutableLiveData<AccountTransactionVerifyBean> = MutableLiveData()

    private val application: Application = BaseApplication.getAppInstance()

    fun updateVerifyEnable(enable: Boolean) {
        viewModelScope.launch {
            val map = PublicParamsUtils.getRequestParamsAny(application)
            map.apply {
                // The boolean is sent as an integer, true as 1 and false as 0.
                this["recycleSwitch"] = if (enable) 1 else 0
            }
            atCommonRepo.enableAccountTransactionVerify(map)
                .catch {
                    // On failure the preference has not been written, so re-posting it reverts the
                    // UI to the last persisted value.
                    verifyEnableResult.postValue(SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status"))
                }.collect {
                    // The flag is persisted only on a non-null reply.
                    if (it != null) {
                        SharedPrefsHelper.putCommonBoolean("account_transaction_verify_enable_status", enable)
                    }
                    // verifyEnableResult is posted with the stored flag on every emission, so a null
                    // result leaves the UI showing the persisted setting.
                    verifyEnableResult.postValue(SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status"))

                }

        }
    }

    fun loadVerifyEnable(){
        viewModelScope.launch {
            val map = PublicParamsUtils.getRequestParamsAny(application)
            // Failures are swallowed by the empty catch, so nothing is posted and the stored flag
            // stays unchanged.
            atCommonRepo.getSystemConfig(map)
                .catch {
                }.collect {
                    if (it != null) {
                        // Only a recycleSwitch of exactly 1 counts as enabled; 0 or any other
                        // value stores false.
                        SharedPrefsHelper.putCommonBoolean("account_transaction_verify_enable_status", it.recycleSwitch == 1)
                        verifyEnableResult.postValue(it.recycleSwitch == 1)
                        verifyLiveData.postValue(it)

                    }


                }
        }
    }

    /**
     * 修改账号校验开关
     * switchType 是否开启 0:关闭 1:开启
     */
    fun setVerifyState(switchType: Boolean, id: Int) {
        val map = PublicParamsUtils.getRequestParamsAny(application)
        map.apply {
            this["switchType"] = if (switchType) 1 else 0
            this["type"] = id
        }
        viewModelScope.launch {
            atCommonRepo.switchGoodsConfig(map)
                .catch {
                      // Unlike the other requests, a failure here is passed to handlerError and
                      // enableLiveData is not posted.
                      handlerError(it)
                }.collect {
                    // The requested switchType is posted for every emission, whatever the emitted
                    // value is, including null.
                    enableLiveData.postValue(switchType)
                }
        }
    }

    /** The same request as [loadVerifyEnable], under the name the trading screens call. */
    fun loadVerifyInfo() = loadVerifyEnable()
}
