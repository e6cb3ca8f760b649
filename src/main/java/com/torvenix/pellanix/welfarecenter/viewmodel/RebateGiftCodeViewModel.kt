package com.torvenix.pellanix.welfarecenter.viewmodel

import app.common.PublicParamsUtils
import app.rebate.RebateApiRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.ApiResponse

/**
 * Paged list of rebate gift codes.
 */
class RebateGiftCodeViewModel : BasePageLoadViewModel() {
    private val rebateApi = RebateApiRepo.getInstance()

    /**
     * Sends the common parameters with the current pageIndex as "pageNum" for each page.
     */
    override suspend fun fetchPageData(): ApiResponse<*> {
        val body = PublicParamsUtils.getCommonParams(context).apply {
            put("pageNum", pageIndex)
        }
        return rebateApi.getRebateGiftCodeData(body)
    }
}
