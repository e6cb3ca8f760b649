package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import usercenter.repo.MineRepo

class RevenueExpenditureVM : BasePageLoadViewModel() {

    val service: MineRepo by lazy { MineRepo() }
    var transFlag = 0

    /**
     * Builds a fresh common-parameter map each page and adds the paging fields; transFlag is read
     * at call time, so change it before reloading.
     */
    override suspend fun loadData(): Any {
        return service.queryFlowingList(
            PublicParamsUtils.getParams(BaseApplication.appInstance).apply {
                put("transFlag", transFlag)
                put("pageNum", pageIndex)
                // Fixed page size of 10.
                put("pageSize", 10)
            }
        )
    }

}
