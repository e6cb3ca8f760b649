/*
 * Fetches the usage records of one voucher by its id and sends the outcome to one of three
 * LiveData streams. A non-empty list goes to useVouchers, a null or empty response goes to
 * emptyEvent, and a failed flow goes to errorMessage, so observers must watch all three.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

class VoucherUseDetailsVM : BaseViewModel() {
    
    val repository: MineRepo by lazy {
        MineRepo()
    }
    
    val useVouchers = MutableLiveData<List<UseVoucherBean>>()
    val errorMessage = MutableLiveData<String>()
    val emptyEvent = MutableLiveData<Unit>()
    
    fun voucherUseList(id: Long) {
        // The request starts from the app-wide public parameters, with the id added as a string
        // under the key id.
        val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        map["id"] = id.toString()
        viewModelScope.launch {
            repository.queryUseVouchers(map)
                .catch { error ->
                    if (error is ApiException) {
                        // Only ApiException errors carry a message to the UI; any other failure
                        // shows the error page too, with an empty message.
                        errorMessage.postValue(error.errorMsg)
                    } else {
                        errorMessage.postValue("")
                    }
                }
                .collect { response ->
                    // A missing or empty list is reported through the empty event
                    if (!response.isNullOrEmpty()) {
                        // Null entries are dropped before posting. A list made only of nulls still
                        // reaches useVouchers, as an empty list.
                        useVouchers.postValue(response.filterNotNull())
                    } else {
                        emptyEvent.postValue(Unit)
                    }
                }
        }
    }
}
