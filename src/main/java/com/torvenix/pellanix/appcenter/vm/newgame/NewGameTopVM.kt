/*
 * Builds each page request for one app column: it starts from the shared public parameters, adds
 * dataId, the current pageIndex and a fixed page size of 10, and returns the repository's flow of
 * app entries.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class NewGameTopVM : BasePageLoadViewModel<AppInfoEntity>() {

    var dataId: String? = "0"

    private val service by lazy { AppRepo() }


    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {

        val params: MutableMap<String, String> =
            PublicParamsUtils.getPublicParams(getContext())
        // A null dataId is sent as an empty string, so the dataId key is always present in the
        // request.
        params["dataId"] = dataId ?: ""
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        return service.getAppColumnList(params)
    }


}
