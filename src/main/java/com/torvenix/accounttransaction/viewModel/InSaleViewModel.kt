/*
 * Backs a paged list of items on sale and the seller actions on them. loadPageData combines common
 * params with pageNum and a page size of 10, then returns the repository's inSale flow for the
 * current channel code. Each action launches in viewModelScope and sends flow errors to
 * handlerError. On success it sets one LiveData field, and on error nothing is set.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InSaleViewModel : BasePageLoadViewModel<InAuditBean>() {

    val repository = AccountTransactionRepo.getInstance()
    val reasonList = MutableLiveData<List<ReportReasonEntity>>()
    val bargainResult = MutableLiveData<Unit>()
    val offShelvesResult = MutableLiveData<Boolean>()
    val priceResult = MutableLiveData<Unit>()

    override suspend fun loadPageData(): Flow<List<InAuditBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext()).apply {
            // pageIndex is the base class's current page, so each page load requests only that
            // slice.
            put("pageNum", pageIndex)
            put("pageSize", 10)
        }
        return repository.inSale(
            ChannelUtils.getChannelCodeFinal(getContext()),
            params
        )
    }

    fun modifyBargain(map: Map<String, Any>) {  //是否可以还价
        viewModelScope.launch {
            repository.modifyBargain(map)
                .catch {
                    // catch only handles exceptions from the repository flow; an exception thrown
                    // inside the collect block would not reach handlerError.
                    handlerError(it)
                }
                .collect {
                    bargainResult.postValue(Unit)
                }
        }

    }

    fun modifyPrice(map: Map<String, Any>) { //修改价格
        viewModelScope.launch {
            repository.modifyPrice(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    // Assigning value directly works because viewModelScope collects on the main
                    // thread by default, while postValue elsewhere delivers later.
                    priceResult.value = Unit
                }
        }

    }

    fun pullOffShelves(map: Map<String, Any>) { //下架
        viewModelScope.launch {
            repository.pullOffShelves(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    // Sets true on each success, so observers cannot tell two successive removals
                    // apart by value alone.
                    offShelvesResult.value = true
                }
        }

    }

    fun loadReasons() { //获取下架原因
        val params = PublicParamsUtils.buildParams(getContext()).apply {
            // This module key restricts the returned removal reasons to account transactions.
            put("module", "ACCOUNT_TRANSACTION")
        }

        viewModelScope.launch {
            repository.reaSonList(params)
                .catch {
                    handlerError(it)
                }
                .collect {
                    reasonList.postValue(it)
                }
        }
    }
}
