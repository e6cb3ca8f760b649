package com.torvenix.community.vm

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.community.bean.CommunityUserSearchEntity
import helper.IntPairMapHelper

class CommunityUserVM: BasePageLoadViewModel<CommunityUserSearchEntity>() {

    private val api by lazy { CommunityRepo() }

    /**
     * 查询关键词
     */
    var keyword: String?=null

    /**
     * Builds one page request for user search from the shared parameters, the current keyword and
     * the paging values.
     */
    override suspend fun loadPageData(): Flow<List<CommunityUserSearchEntity>?> {
        val body = PublicParamsUtils.requestParams(getContext()).also {
            // A null keyword is sent as an empty string.
            it["keyword"] = keyword.orEmpty()
            // The current pageIndex and a size of 10 go into the body under the pageNum and
            // pageSize keys.
            IntPairMapHelper.putIntPair(pageIndex, it, "pageNum", 10, "pageSize")
        }
        return api.searchUpUser(body)
    }
}
