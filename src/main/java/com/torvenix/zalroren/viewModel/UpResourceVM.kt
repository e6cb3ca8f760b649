/*
 * Loads pages of results for one appId through getSameApp, sending the public params, the appId
 * and paging values with a page size of 10.
 */
package com.torvenix.zalroren.viewModel

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import helper.IntMapHelper
import helper.IntPairMapHelper
import kotlinx.coroutines.flow.Flow
import zalroren.storage.ZalroRenStorageRepo

class UpResourceVM : BasePageLoadViewModel<AppInfoEntity>() {

    /**
     * This is read at each page load, and the default 0 is sent if the caller never sets it.
     */
    var appId: Int = 0
    private val apiLazy = lazy {
        ZalroRenStorageRepo()
    }
    private val api: ZalroRenStorageRepo get() = apiLazy.value

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val paramsMap = PublicParamsUtils.buildParamsAny(getContext()).apply {
            IntMapHelper.putInt(appId, this, "appId")
            IntPairMapHelper.putIntPair(pageIndex,this,"pageNum",10,"pageSize")
        }
        return api.getSameApp(paramsMap)

    }
}
