/*
 * Loads one cash coupon's details from MineRepo using the caller's request map and publishes each
 * emitted result through details, so observers receive either the coupon bean or null.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

class VoucherDetailsVM : BaseViewModel() {

    val repository: MineRepo by lazy {
        MineRepo()
    }

    val details: MutableLiveData<CashCouponDetailsBean?> = MutableLiveData()

    fun voucherDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.queryCashCouponDetails(map).catch {
                handlerError(it)
                // Posting null on failure still notifies observers, so the screen can react to a
                // failed load.
                details.postValue(null)
            }.collect {
                details.postValue(it)
            }
        }
    }
}
