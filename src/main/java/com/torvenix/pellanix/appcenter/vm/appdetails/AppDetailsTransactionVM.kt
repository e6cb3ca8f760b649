/*
 * Loads one page of "sale" transactions for the paged list, using the public string parameters
 * plus page, optional game and sort entries.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.repo.AtCommonRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import kotlinx.coroutines.flow.Flow

class AppDetailsTransactionVM : BasePageLoadViewModel<AtHomeBean>() {
    private val commonRepo = AtCommonRepo.getInstance()
    var gameId: Long = 0
    override suspend fun loadPageData(): Flow<List<AtHomeBean>?> {
        var map = PublicParamsUtils.publicStringParams(
            getContext()
        )
        map["pageNum"] = pageIndex.toString()
        // A gameId of 0 leaves the key out, so the request is sent without a game id.
        if (gameId != 0L)
            map["gameId"] = gameId.toString()
        // The sort mode is read on every load, so a change to AppConstants.currentMode applies to
        // the next page fetched.
        map["sortType"] = AppConstants.currentMode.toString()
        return commonRepo.getTransactionList("sale", map)
    }
}
