/*
 * Supplies the paged income statement to BasePageLoadViewModel. loadPageData builds the shared
 * request params, adds the current pageIndex as pageNum, and maps the repository flow to drop null
 * entries, leaving a null list as null.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import app.rebate.WelfareNetRepo
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IncomeDetailsViewModel : BasePageLoadViewModel<IncomeDetailsEntity>() {

    private val repository: WelfareNetRepo = WelfareNetRepo.getInstance()

    override suspend fun loadPageData(): Flow<List<IncomeDetailsEntity>?> = PublicParamsUtils.buildParamsAny(getContext()).apply { put("pageNum", pageIndex) }.let {
        repository.incomeStatement(it).map { list -> list?.filterNotNull() }
    }
}
