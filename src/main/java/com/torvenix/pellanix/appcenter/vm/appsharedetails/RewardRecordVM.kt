/*
 * Supplies pages of share reward records to the base paging view model, which drives loadPageData
 * with its pageIndex. Each request is scoped to the APP_SHARE module and the current targetId.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.download.bean.ShareRewardBean
import kotlinx.coroutines.flow.Flow
import helper.IntPairMapHelper

class RewardRecordVM : BasePageLoadViewModel<ShareRewardBean>() {

    val apiService by lazy { AppRepo() }

    /**
     * Defaults to 0 and is read on every page request, so set it before the first load.
     */
    var targetId = 0L

    override suspend fun loadPageData(): Flow<List<ShareRewardBean>> {
        val map: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(getContext())
        map["systemModule"] = "APP_SHARE"
        map["targetId"] = targetId
        // Adds the paging parameters to the request
        IntPairMapHelper.putIntPair(pageIndex, map, "pageNum", 10, "pageSize")
        return apiService.getShareRewardList(map)
    }

}
