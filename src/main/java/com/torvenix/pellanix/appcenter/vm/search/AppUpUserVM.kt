/*
 * Loads one page of user search results by adding the keyword, pageIndex and a page size of 10 to
 * the common parameters and returning the repository's flow; a null keyword is sent as an empty
 * string.
 */
package com.torvenix.pellanix.appcenter.vm.search

import app.common.PublicParamsUtils
import app.repo2.CloudStorageRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.appcenter.data.bean.search.AppUpUserSearchEntity
import kotlinx.coroutines.flow.Flow

class AppUpUserVM:BasePageLoadViewModel<AppUpUserSearchEntity>() {
    var keyword:String?=null

    private val repository: CloudStorageRepo by lazy {
        CloudStorageRepo()
    }


    override suspend fun loadPageData(): Flow<List<AppUpUserSearchEntity>?> {
        val map = PublicParamsUtils.buildParamsAny(getContext())
        map["keyword"] = keyword ?: ""
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        return repository.searchUpUser(
            map
        )
    }
}
