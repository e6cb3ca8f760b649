/*
 * Loads paged keyword search results. Each page request adds the keyword, search source, app
 * version name and code, paging values and a search-module value taken from
 * AppConstants.minVersion to the public params.
 */
package com.torvenix.zalroren.viewModel

import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import helper.IntMapHelper
import kotlinx.coroutines.flow.Flow
import helper.IntPairMapHelper
import zalroren.storage.ZalroRenStorageRepo

class UpResourceSearchVM : BasePageLoadViewModel<AppInfoEntity>() {
    /**
     * Both fields are read on every page load, so change them before the base class reloads.
     */
    var searchActionSource: Int = 0
    var keyword: String? = null
    private val apiLazy = lazy {
        ZalroRenStorageRepo()
    }
    private val api: ZalroRenStorageRepo get() = apiLazy.value

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val paramsMap = PublicParamsUtils.buildParamsAny(getContext()).apply {
            // A null keyword is sent as an empty string rather than left out, and so is a missing
            // version name.
            this["keyword"] = keyword ?: ""
            this["searchActionSource"] = searchActionSource
            this["version"] = ChannelUtils.getVersionName(getContext()) ?: ""
            IntMapHelper.putInt(ChannelUtils.getVersionCode(getContext()), this, "versionNo")
            IntPairMapHelper.putIntPair(pageIndex, this, "pageNum", 10, "pageSize")
            IntMapHelper.putInt(AppConstants.minVersion , this, "searchModule")
        }
        return api.searchByKeyword(paramsMap)
    }


}
