package com.torvenix.pellanix.usercenter.vm.cashflow

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.MineRepo

class AllAchievementVM : BasePageLoadViewModel() {

    val service by lazy { MineRepo() }

    var cursor: String? = null


    /**
     * Sends only the public params and never reads cursor, so every page load issues the same
     * request.
     */
    override suspend fun loadData(): Any? {
        val params = PublicParamsUtils.getPublicParams(getContext())
        return service.queryAchievementWays(params)
    }

}
