/*
 * Loads pages of usage records for one relationId, using string-valued common params, the current
 * pageIndex as pageNum and a page size of 10, and returns MineRepo's flow.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.StringMapHelper
import usercenter.repo.MineRepo

/**
 * 使用记录viewModel
 */
class UseRecordsVM : BasePageLoadViewModel<UseRecordsBean>() {

    private val apiFactory = lazy { MineRepo() }
    val api: MineRepo by apiFactory

    var relationId: String? = null

    override suspend fun loadPageData(): Flow<List<UseRecordsBean>?> {
        val map = PublicParamsUtils.commonStringParams(getContext())
        StringMapHelper.putIntAndString(pageIndex, map, "pageNum", "pageSize", "10")
        // Calling toString() on a null relationId sends the literal text "null", so relationId
        // needs to be set before the first load.
        map["relationId"] = relationId.toString()
        return api.queryUseRecords(map)
    }

}
