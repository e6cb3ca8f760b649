package com.torvenix.zalroren.viewModel

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import helper.IntPairMapHelper
import zalroren.storage.ZalroRenStorageRepo

class UpUserVM : BasePageLoadViewModel() {
    var keyword: String? = null
    private val service: ZalroRenStorageRepo by lazy { ZalroRenStorageRepo() }
    override suspend fun loadPageData(): Any? {
        val params = PublicParamsUtils.getPublicParams(context)
        // A null keyword is sent as an empty string.
        params["keyword"] = keyword ?: ""
        // Puts pageIndex under pageNum and a page size of 10 under pageSize.
        IntPairMapHelper.putIntPair(pageIndex, params, "pageNum", 10, "pageSize")
        return service.getUpUserList(params)
    }
}
