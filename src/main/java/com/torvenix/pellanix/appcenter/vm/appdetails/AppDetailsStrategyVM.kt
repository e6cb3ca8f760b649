/*
 * Loads one page of strategy entries for the app whose id is stored in id, using the paging from
 * BasePageLoadViewModel.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import kotlinx.coroutines.flow.Flow
import helper.IntMapHelper
import helper.IntPairMapHelper

class AppDetailsStrategyVM : BasePageLoadViewModel<StrategyListInfo>() {
    var id = 0
    private val appRepo by lazy { AppRepo() }
    override suspend fun loadPageData(): Flow<List<StrategyListInfo>?> {
        // This is a new HashMap copy of the public parameters, so the page and id entries added
        // below stay out of the map that publicParams returned.
        val params: MutableMap<String, Any?> = HashMap(PublicParamsUtils.publicParams(getContext()))
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        IntMapHelper.putInt(id, params, "id")
        return appRepo.getStrategyList(params)

    }
}
