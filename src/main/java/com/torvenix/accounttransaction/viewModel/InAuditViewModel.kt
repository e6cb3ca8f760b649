/*
 * Loads paged in-audit items and the report reasons from the account transaction repository, and
 * cancels sales. Each request builds on the public parameter map. Results reach the UI through
 * LiveData, and stream errors go to handlerError.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.accounttransaction.bean.InAuditBean
import helper.IntMapHelper
import helper.LiveDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InAuditViewModel : BasePageLoadViewModel<InAuditBean>() {
    val repository = AccountTransactionRepo.getInstance()
    /**
     * One instance is shared by every cancelSale call. It holds the status passed in by the
     * caller, not a value from the server.
     */
    private val cancelStatus = MutableLiveData<Int>()
    /**
     * 举报的类别
     */
    val reasons:MutableLiveData<List<ReportReasonEntity>> = MutableLiveData()

    override suspend fun loadPageData(): Flow<List<InAuditBean>?> {
        val map = PublicParamsUtils.getPublicParams(getContext())
        // The current page index is sent under the key "pageNum".
        IntMapHelper.putInt(pageIndex,map,"pageNum")
        return repository.inAudit(map)
    }

    /**取消出售*/
    fun cancelSale(
        map: Map<String,Any>, status:Int) : LiveData<Int> {
        viewModelScope.launch {
            repository.cancelSale(map).catch {
                handlerError(it)
            }.collect {
                // The caller's status is posted for each value the stream emits. On an error,
                // nothing is posted.
                LiveDataHelper.postIntValue(status,cancelStatus)
            }
        }
        return cancelStatus
    }
    /**
     * 获取下架原因
     */
    fun loadReasons() {
        val map = PublicParamsUtils.getPublicParams(getContext())
        // This key tags the reason request with the account transaction module.
        map["module"] = "ACCOUNT_TRANSACTION"
        viewModelScope.launch {
            repository.reaSonList(map).catch {
                handlerError(it)
            }.collect {
                reasons.postValue(it)
            }
        }
    }
}
