/*
 * Fetches one page of app entries from ZeroYuanZoneRepo for the paging base class, sending dataId,
 * the base class's pageIndex as pageNum and a fixed page size of ten.
 */
package com.torvenix.pellanix.appcenter.vm.oneyuan

import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import helper.IntMapHelper

class ZeroYuanColumnVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repository by lazy { ZeroYuanZoneRepo() }
    /**
     * Read on every page load, so set it before the first load.
     */
    var dataId = 0

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        IntMapHelper.putInt(dataId, params, "dataId")
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        return repository.getCommonList(params)
    }
}
