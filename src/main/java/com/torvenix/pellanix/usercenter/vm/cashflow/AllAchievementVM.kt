package com.torvenix.pellanix.usercenter.vm.cashflow

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.MineRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean

class AllAchievementVM : BasePageLoadViewModel<AchievementWayBean>() {

    val service by lazy { MineRepo() }

    var cursor: String? = null


    /**
     * Sends only the public params and never reads cursor, so every page load issues the same
     * request.
     */
    override suspend fun loadPageData(): Flow<List<AchievementWayBean>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        return service.queryAchievementWays(params)
    }

}
