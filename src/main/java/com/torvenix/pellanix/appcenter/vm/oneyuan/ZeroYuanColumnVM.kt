package com.torvenix.pellanix.appcenter.vm.oneyuan

import app.common.PublicParamsUtils
import app.repo2.ZeroYuanZoneRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.IntMapHelper

/**
 * Paged list for one column, identified by dataId.
 */
class ZeroYuanColumnVM : BasePageLoadViewModel() {
    private val repository by lazy { ZeroYuanZoneRepo() }
    var dataId = 0

    override suspend fun fetchPage(): Any {
        val params = PublicParamsUtils.getPublicParams(context)
        // Unlike the tag filters, this request always carries dataId and paging only.
        IntMapHelper.putInt(dataId, params, "dataId")
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()
        return repository.getCommonList(params)
    }
}
