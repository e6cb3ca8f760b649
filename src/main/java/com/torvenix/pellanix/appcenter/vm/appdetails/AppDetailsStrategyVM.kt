package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.IntMapHelper
import helper.IntPairMapHelper

class AppDetailsStrategyVM : BasePageLoadViewModel() {
    var id = 0
    private val appRepo by lazy { AppRepo() }
    override suspend fun request(): Any? {
        val params = PublicParamsUtils.publicParams(
            context
        )
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        IntMapHelper.putInt(id, params, "id")
        return appRepo.getStrategyList(params)

    }
}
