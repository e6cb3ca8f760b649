/*
 * Loads pages of InAuditBean for the closed list: BasePageLoadViewModel calls loadPageData, which
 * builds the common request parameters, adds that class's pageIndex as pageNum and returns the
 * repository's closed flow.
 */
package com.torvenix.accounttransaction.viewModel

import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import accounttransaction.http.AccountTransactionRepo
import kotlinx.coroutines.flow.Flow

class ClosedViewModel : BasePageLoadViewModel<InAuditBean>() {

    val api = AccountTransactionRepo.getInstance()

    override suspend fun loadPageData(): Flow<List<InAuditBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["pageNum"] = pageIndex
        return api.closed(params)
    }
}
