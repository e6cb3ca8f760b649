/*
 * Pages the watch list the same way, sending pageIndex as pageNum, and also removes entries:
 * unwatch collects the repository's unwatch flow and posts Unit to unwatchResult for each emitted
 * value. Errors go to the base class's handlerError and post nothing.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import accounttransaction.http.AccountTransactionRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FollowListViewModel : BasePageLoadViewModel<FollowPriceBean>() {
    val unwatchResult = MutableLiveData<Unit>()
    override suspend fun loadPageData(): Flow<List<FollowPriceBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["pageNum"] = pageIndex
        return AccountTransactionRepo.getInstance().watchList(params)
    }


    /**
     * The caller supplies the full request map; no common parameters are added here, unlike
     * loadPageData.
     */
    fun unwatch(map : MutableMap<String, Any>) {
        viewModelScope.launch {
            AccountTransactionRepo.getInstance().unwatch(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    unwatchResult.postValue(Unit)
                }
        }
    }
}
