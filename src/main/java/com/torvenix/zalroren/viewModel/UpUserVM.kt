/*
 * Searches users by keyword one page at a time, building a fresh public-params map for every load
 * instead of reusing state.
 */
package com.torvenix.zalroren.viewModel

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.zalroren.bean.UpUserSearchEntity
import helper.IntPairMapHelper
import kotlinx.coroutines.flow.Flow
import zalroren.storage.ZalroRenStorageRepo

class UpUserVM : BasePageLoadViewModel<UpUserSearchEntity>() {
    var keyword: String? = null
    private val service: ZalroRenStorageRepo by lazy { ZalroRenStorageRepo() }
    override suspend fun loadPageData(): Flow<List<UpUserSearchEntity>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        // A null keyword is sent as an empty string, so the key is always present.
        params["keyword"] = keyword ?: ""
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        return service.searchUpUser(params)
    }
}
