/*
 * Loads achievement way entries page by page, asking the repository for each page with the shared
 * public parameters plus the current page number.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.MineRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean

class AllAchievementVM : BasePageLoadViewModel<AchievementWayBean>() {

    /**
     * Built lazily, so the repository is created on the first page load and then reused for every
     * later page.
     */
    val service by lazy { MineRepo() }

    var cursor: String? = null


    /**
     * Sends the public params with the page to load (pageIndex as "pageNum").
     */
    override suspend fun loadPageData(): Flow<List<AchievementWayBean>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        params["pageNum"] = pageIndex.toString()
        // The returned flow's list type is nullable, so an emission may be null rather than a
        // list.
        return service.queryAchievementWays(params)
    }

}
