/*
 * Supplies pages of games to BasePageLoadViewModel by querying the repository with a
 * caller-supplied filter map plus paging keys. Each loadPageData call writes pageNum and pageSize
 * into that map before requesting.
 */
package com.torvenix.pellanix.appcenter.vm

import android.util.Log
import app.repo2.ThreeClassificationRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class CommonGameListVM: BasePageLoadViewModel<AppInfoEntity>() {
    private val apiService: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }
    private var queryParams = mutableMapOf<String, Any>()

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        // Overwrites any pageNum or pageSize keys the caller put in the map.
        queryParams["pageNum"] = pageIndex
        queryParams["pageSize"] = 10
        Log.i("Jordan.Reed", "pageNum = $pageIndex")
        return apiService.getGameListByRule(queryParams)

    }

    /**
     * Returns the live map, so edits affect the next page load.
     */
    fun getQueryParams(): MutableMap<String, Any> {
        return queryParams
    }

    fun setQueryParams(queryParams: MutableMap<String, Any>) {
        // Stores the caller's map by reference, and later page loads write their paging keys into
        // it.
        this.queryParams = queryParams
    }

}
