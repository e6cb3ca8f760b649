/*
 * Fetches paged app entries for a column: caller-set params plus the current page number go to the
 * search repository's list query.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import app.repo2.BmSearchRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class ColumnTemplateVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val service: Lazy<BmSearchRepo> = lazy { BmSearchRepo() }

    var params: MutableMap<String, Any> = hashMapOf()

    private val bmSearchRepo: BmSearchRepo
        get() = service.value


    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        // Overwrites any caller-set pageNum with the base class's current index, as text.
        params["pageNum"] = pageIndex.toString()

        return bmSearchRepo.getCommonList(params)
    }

}
