/*
 * Pages through the already-purchased list and, on every refresh, also fetches totals for child
 * accounts and spending. Both requests send the current type, so set type before refreshing or the
 * list and totals can disagree. refresh signals refreshLiveData first, then lets the base class
 * reload pages, then launches the totals request, whose results arrive later on their own
 * LiveData.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.ChannelUtils
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.bean.InAuditBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 已购买大号的viewModel
 */
class PurchasedTrumpetViewModel : BasePageLoadViewModel<InAuditBean>() {
    // 服务
    private val service: AccountTransactionRepo = AccountTransactionRepo.getInstance()
    // 子账号
    val childCountLiveData = MutableLiveData<String>()
    // 统计
    var statisticsLiveData = MutableLiveData<String>()
    // 支出
    val expensesLiveData = MutableLiveData<String>()
    // 刷新
    val refreshLiveData = MutableLiveData<Unit>()
    // 请求类型
    var type = 0

    /**
     * 加载已购大号
     */
    override suspend fun loadPageData(): Flow<List<InAuditBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["pageNum"] = pageIndex
        // Pages are fixed at 10 rows; pageNum comes from the base class's pageIndex.
        params["pageSize"] = 10
        params["type"] = type
        return service.alreadyPurchased(ChannelUtils.getChannelCodeFinal(getContext()), params)
    }

    /**
     * 刷新
     */
    override fun refresh() {
        refreshLiveData.postValue(Unit)
        super.refresh()
        // 加载统计
        alreadyPurchasedStatistics()
    }

    /**
     *  已购大号(统计)
     */
    fun alreadyPurchasedStatistics() {
        // Runs in viewModelScope, so a pending totals request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny(getContext())
            params["type"] = type
            service.alreadyPurchasedStatistics(params)
                .catch {
                    // Failures go to handlerError, and the child count and expense values keep
                    // their last posted text.
                    handlerError(it)
                }
                .collect { value ->
                    // 子账号
                    childCountLiveData.postValue(value?.totalChildUserId.toString())
                    // 支出
                    expensesLiveData.postValue("-${MoneyFormat.format(value?.totalExpensesAmount)}")
                }
        }
    }
}
