/*
 * Loads reward records page by page and fetches a reward total, both through RewardRepo. The base
 * class drives paging by calling loadPageData, while rewardSummary hands its total to a callback.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import app.repo.RewardRepo
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.download.bean.ShareRewardAllBean
import com.torvenix.pellanix.download.bean.ShareRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.HashMap

class RewordListVm : BasePageLoadViewModel<ShareRewardBean>() {
    val repository: RewardRepo by lazy { RewardRepo() }
    var params: MutableMap<String, Any> = HashMap()

    override suspend fun loadPageData(): Flow<List<ShareRewardBean>?> {
        // params is reused across loads, so keys set earlier stay and only the paging keys are
        // overwritten.
        params["pageNum"] = pageIndex
        params["pageSize"] = 10
        return repository.listRewardRecord(params)
    }

    fun rewardSummary(map: Map<String, Any>,callBack:(Long)->Unit){
        viewModelScope.launch{
            // A failed call, like a null summary, reports 0L instead of propagating the error.
            repository.rewardSummary(map).catch {
                callBack.invoke(0L)
            }.collect {shareRewardBean: ShareRewardAllBean? ->
                if (shareRewardBean != null) {
                    callBack.invoke(shareRewardBean.totalAmount)
                } else{
                    callBack.invoke(0L)
                }
            }
        }
    }
}
