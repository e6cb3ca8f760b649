package com.torvenix.pellanix.welfarecenter.viewmodel

import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import app.common.PublicParamsUtils
import app.rebate.WelfareNetRepo

class IncomeDetailsViewModel : BasePageLoadViewModel() {

    private val repository: WelfareNetRepo = WelfareNetRepo.getInstance()

    /**
     * pageIndex from the base class is sent as pageNum, so each call asks for the page the base
     * class is currently on.
     */
    override suspend fun loadData(): Any? = PublicParamsUtils.requestParams(context).apply { put("pageNum", pageIndex) }.let {
        repository.incomeStatement(it)
    }
}
