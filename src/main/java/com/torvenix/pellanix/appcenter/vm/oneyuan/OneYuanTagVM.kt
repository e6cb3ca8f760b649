/*
 * Builds the request for one page of app entries and fetches it from ZeroYuanZoneRepo for the
 * paging base class. dataId and featurePropertyIds are read at each load, and every request sends
 * the base class's pageIndex as pageNum with a page size of ten.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import helper.IntMapHelper

class OneYuanTagVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repository by lazy { ZeroYuanZoneRepo() }
    var dataId = 0
    var featurePropertyIds: String? = null

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        IntMapHelper.putInt(dataId, params, "dataId")
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        // A null or empty filter leaves the key out of the request entirely.
        if (featurePropertyIds.isNullOrEmpty().not()) {
            params["featurePropertyIds"] = featurePropertyIds.toString()
        }

        return repository.getCommonList(params)
    }
}
