/*
 * Backs a paged withdrawal-history screen and three withdrawal actions, all sent through one
 * lazily created MineRepo. The base page-loading class calls loadPageData for each page. Cancel
 * and summary results are posted to LiveData for the UI to observe, and marking records read
 * resets a stored unread counter.
 */
package com.torvenix.pellanix.usercenter.vm.withdrawal

import kotlinx.coroutines.flow.Flow
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MmkvStore
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.StringMapHelper
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import usercenter.repo.MineRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalRecordsVM : BasePageLoadViewModel<WithdrawalRecordEntity>() {
    val api: MineRepo by lazy { MineRepo() }
    val totalAmount = MutableLiveData<TotalWithdrawalAmountEntity>()
    val cancelResult = MutableLiveData<Boolean>()
    override suspend fun loadPageData(): Flow<List<WithdrawalRecordEntity>?> {
        val requestParams = PublicParamsUtils.requestParams(getContext())
        // The base class's pageIndex and the string "10" are written into requestParams under the
        // pageNum and pageSize keys.
        StringMapHelper.putIntAndString(pageIndex, requestParams, "pageNum", "pageSize", "10")
        return api.withdrawalRecordList(requestParams)
    }
    //取消提现
    fun withdrawalCancel(params : Map<String, Any>){
        viewModelScope.launch {
            api.withdrawalCancel(params)
                .catch {
                    // Failures go to the base error handler, so cancelResult is only ever posted
                    // true.
                    handlerError(it)
                }.collect {
                    cancelResult.postValue(true)
                }
        }
    }

    //标记提现已读
    fun withdrawalRead(params : Map<String, Any>){
        viewModelScope.launch {
            api.withdrawalRead(params)
                .catch {
                    it.printStackTrace()
                }.collect {
                    //已读
                    MmkvStore.instance.put("withdrawal_unread_num", 0)
                    Log.i("Jordan.Vale","已读~~~")
                }
        }
    }

    fun withdrawalRecordSummary() {
        val requestParams = PublicParamsUtils.requestParams(getContext())
        viewModelScope.launch {
            api.withdrawalRecordSummary(requestParams)
                .catch {
                    // On failure the error is only printed and totalAmount keeps its last value.
                    it.printStackTrace()
                }.collect {
                    totalAmount.postValue(it)
                }
        }
    }
}
