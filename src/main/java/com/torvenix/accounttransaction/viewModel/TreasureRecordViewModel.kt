package com.torvenix.accounttransaction.viewModel

import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import accounttransaction.http.AccountTransactionRepo

/**
 * @ClassName:      TreasureRecordViewModel
 * @Description:     夺宝记录
 */
class TreasureRecordViewModel : BasePageLoadViewModel() {

    private val repository = AccountTransactionRepo.getInstance()

    override suspend fun fetchRecords(): Any {
        val map = PublicParamsUtils.getPublicParams(context)
        // pageIndex is the current page from the base class, with a fixed size of 10 records per
        // page.
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        return repository.getTreasureRecord(map)
    }
}
