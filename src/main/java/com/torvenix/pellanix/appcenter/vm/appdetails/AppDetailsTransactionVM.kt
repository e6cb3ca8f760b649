package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.repo.AtCommonRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel

class AppDetailsTransactionVM : BasePageLoadViewModel() {
    private val commonRepo = AtCommonRepo.getInstance()
    var gameId: Long = 0
    override suspend fun request(): Any? {
        var map = PublicParamsUtils.publicStringParams(
            context
        )
        map["pageNum"] = pageIndex.toString()
        if (gameId != 0L)
            map["gameId"] = gameId.toString()
        map["sortType"] = AppConstants.currentMode.toString()
        return commonRepo.getTransactionList("sale", map)
    }
}
