/*
 * Pages through a user's resource list with CommunityRepo, and switches to a word-command list
 * whenever the params map contains "wordCommand". It also sends share or use reports and fetches
 * reward info. Paging reuses the instance map and overwrites the page number, userId and size on
 * every load. The other two methods build fresh public params and run in viewModelScope.
 */
package com.torvenix.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.community.bean.CommunityUserRewardEntity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class UpUserResourceVM : BasePageLoadViewModel<UpUserResInfoBean>() {

    var enabled = false

    private val api by lazy { CommunityRepo() }

    /**
     * Sent as "userId" on every load, so set it before the first page is requested.
     */
    var userId = "0"
    var params: MutableMap<String, Any> = HashMap()

    override suspend fun loadPageData(): Flow<List<UpUserResInfoBean>?> {
        params["pageNum"] = pageIndex.toString()
        params["userId"] = userId
        params["pageSize"] = "10"
        // Only the presence of the key matters, not its value. The key stays until it is removed,
        // so later pages keep using the word-command list.
        return if (params.containsKey("wordCommand")) {
            api.getUpUserWordofcommandList(params)
        } else {
            api.getUpUserResourceList(params)
        }

    }

    fun shareOrUseReport(shareId: Long, type: Int) {
        // A new map, kept apart from the paging params.
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        params["appId"] = shareId
        params["action"] = type

        viewModelScope.launch {
            // Errors are caught and dropped, and any emitted result is ignored.
            api.shareOrUseReport(params).catch { }.collect { }
        }
    }

    /**
     * Returns a new LiveData on each call. It later receives the reward info, or null if the flow
     * fails, posted from the coroutine.
     */
    fun userRewardInfo(): MutableLiveData<CommunityUserRewardEntity> {
        val data = MutableLiveData<CommunityUserRewardEntity>()
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        viewModelScope.launch {
            api.userRewardInfo(params)
                .catch {

                    it.printStackTrace()
                    data.postValue(null)
                }
                .collect {
                    data.postValue(it)
                }
        }
        return data
    }
}
