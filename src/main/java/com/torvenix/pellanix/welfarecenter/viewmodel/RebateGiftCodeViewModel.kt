/*
 * Supplies paged rebate gift code data. The base class calls loadPageData for each page, and it
 * uses pageIndex and the shared public parameters.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import app.common.PublicParamsUtils
import app.rebate.RebateApiRepo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RebateGiftCodeViewModel : BasePageLoadViewModel<RebateGiftCodeBean>() {
    private val rebateApi = RebateApiRepo.getInstance()

    override suspend fun loadPageData(): Flow<List<RebateGiftCodeBean>?> {
        val body = PublicParamsUtils.buildParamsAny(getContext()).apply {
            put("pageNum", pageIndex)
        }
        // Null entries are dropped from each page, and a null page list stays null.
        return rebateApi.getRebateGiftCodeData(body).map { it?.filterNotNull() }
    }
}
