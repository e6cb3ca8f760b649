/*
 * Supplies one page of cash-flow entries at a time to the paged-list base class, filtered by
 * transFlag and sent with the shared public request parameters.
 */
package com.torvenix.pellanix.usercenter.vm

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import usercenter.repo.MineRepo

class RevenueExpenditureVM : BasePageLoadViewModel<FlowingInfo>() {

    val service: MineRepo by lazy { MineRepo() }
    /**
     * Read on every page request, so changing it affects the next load; sent as the transFlag
     * filter.
     */
    var transFlag = 0

    override suspend fun loadPageData(): Flow<List<FlowingInfo>?> {
        return service.flowingList(
            PublicParamsUtils.buildParamsAny(BaseApplication.appInstance).apply {
                put("transFlag", transFlag)
                put("pageNum", pageIndex)
                // Page size is fixed at 10 entries per request.
                put("pageSize", 10)
            }
        )
    }

}
