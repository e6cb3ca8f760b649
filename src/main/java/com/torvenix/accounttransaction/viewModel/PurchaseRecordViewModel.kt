/*
 * Loads purchase records page by page. Each call builds the public parameters, adds the current
 * pageIndex with a fixed page size of ten, and returns the repository's flow to the base page
 * loader.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel

class PurchaseRecordViewModel : BasePageLoadViewModel<SuperValueAccountBean>() {
    override suspend fun loadPageData(): Flow<List<SuperValueAccountBean>?> = run {
        val map = PublicParamsUtils.buildParamsAny(getContext())
        map += "pageNum" to pageIndex
        map += "pageSize" to "10"
        AccountTransactionRepo.getInstance().getPurchaseRecordList(map)
    }
}
