/*
 * Pages the recovery record list and loads record totals into recordLiveData as a separate
 * request. refresh does not call recordStatistics, so the screen must trigger it itself.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import accounttransaction.http.AccountTransactionRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 *  回收记录viewModel
 */
class RecoveryRecordViewModel : BasePageLoadViewModel<RecoveryRecordBean>() {
    // 服务
    val service: AccountTransactionRepo = AccountTransactionRepo.getInstance()
    // 记录统计
    val recordLiveData = MutableLiveData<RecoveryRecordStatisticsBean>()

    /**
     * 加载回收列表
     */
    override suspend fun loadPageData(): Flow<List<RecoveryRecordBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        // Only pageNum is added here, with no pageSize, unlike the purchased list.
        params["pageNum"] = pageIndex
        return service.recoveryRecord(params)
    }

    /**
     * 记录统计，失败时发送 null
     */
    fun recordStatistics() {
        viewModelScope.launch {
            // The totals request builds its parameters with getPublicParams, not buildParamsAny as
            // the list does.
            val params = PublicParamsUtils.getPublicParams(getContext())
            service.recordStatistics(params)
                .catch {
                    // The error is not passed to handlerError here, so observers must treat null
                    // as meaning no totals.
                    recordLiveData.postValue(null)
                }
                .collect { value ->
                    recordLiveData.postValue(value)
                }
        }
    }
}
