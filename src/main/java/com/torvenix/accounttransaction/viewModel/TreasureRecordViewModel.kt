/*
 * Loads treasure record pages ten at a time. Each call puts the base class's current pageIndex and
 * a fixed pageSize into the public parameter map, then returns the repository's flow for that
 * page.
 */
package com.torvenix.accounttransaction.viewModel

import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import kotlinx.coroutines.flow.Flow

/**
 * @ClassName:      TreasureRecordViewModel
 * @Description:     夺宝记录
 */
class TreasureRecordViewModel : BasePageLoadViewModel<TreasureRecordBean>() {

    private val repository = AccountTransactionRepo.getInstance()

    override suspend fun loadPageData(): Flow<List<TreasureRecordBean>?> {
        val map = PublicParamsUtils.buildParamsAny(getContext())
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        return repository.getTreasureRecord(map)
    }
}
