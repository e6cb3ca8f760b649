/*
 * Loads one page of keyword search results: loadPageData adds the keyword, search source, version
 * name and code, pageIndex, a fixed page size of 10 and the search module to the public
 * parameters, then returns the repository's flow. Set keyword and searchSource before a load.
 */
package com.torvenix.pellanix.appcenter.vm.search

import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.repo2.CloudStorageRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class AppUpResourceSearchVM: BasePageLoadViewModel<AppInfoEntity>() {

    var keyword:String?=null
    var searchSource:Int=0

    val repository: CloudStorageRepo by lazy {
        CloudStorageRepo()
    }

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        // Copies the base parameters into a new HashMap, so the keys added below do not change the
        // map that baseParams returned.
        val map: MutableMap<String, Any> = HashMap(PublicParamsUtils.baseParams(getContext()))
        map["keyword"] = keyword ?: ""
        map["searchActionSource"] = searchSource
        map["version"] = ChannelUtils.getVersionName(getContext()) ?: ""
        map["versionNo"] = ChannelUtils.getVersionCode(getContext())
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        map["searchModule"] = AppConstants.appHome
        return repository.searchByKeyword(map)
    }


}
