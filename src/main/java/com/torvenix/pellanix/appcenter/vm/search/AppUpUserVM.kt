package com.torvenix.pellanix.appcenter.vm.search

import app.common.PublicParamsUtils
import app.repo2.CloudStorageRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel

class AppUpUserVM:BasePageLoadViewModel() {
    var keyword:String?=null

    private val repository: CloudStorageRepo by lazy {
        CloudStorageRepo()
    }


    override suspend fun fetchPage(): Any {
        val map = PublicParamsUtils.baseParams(context)
        // A null keyword is sent as an empty string; results arrive ten per page at pageIndex.
        map["keyword"] = keyword ?: ""
        map["pageNum"] = pageIndex
        map["pageSize"] = 10
        return repository.searchUpUser(
            map
        )
    }
}
