package com.torvenix.pellanix.appcenter.vm.homepage

import app.repo2.BmSearchRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel

class ColumnTemplateVM : BasePageLoadViewModel() {

    private val service: Lazy<BmSearchRepo> = lazy { BmSearchRepo() }

    var params: MutableMap<String, Any> = hashMapOf()

    private val bmSearchRepo: BmSearchRepo
        get() = service.value


    override suspend fun loadData(): Any? {
        // Overwrites any earlier page number in the shared params map, so each load sends the
        // current page index as a string.
        params["pageNum"] = pageIndex.toString()

        return bmSearchRepo.getCommonList(params)
    }

}
