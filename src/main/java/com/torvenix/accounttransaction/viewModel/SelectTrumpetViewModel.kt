package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import com.torvenix.accounttransaction.bean.TrumpetEntity
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 *  选择大号viewModel
 */
class SelectTrumpetViewModel : BaseListViewModel() {
    // 为 true 时 type 传 1，否则传 2
    var typeFlag = false
    var taurusGameId = ""

    /**
     * 请求Api，没有 taurusGameId 时返回空的 Flow
     */
    override suspend fun loadRequest(): Flow<*> {
        // Without a game id no request is made, and the returned flow completes without emitting.
        return if (!TextUtils.isEmpty(taurusGameId)) {
            val params = PublicParamsUtils.getPublicParams(context)
            params["pageNum"] = page
            params["pageSize"] = 10
            params["taurusGameId"] = taurusGameId
            // With typeFlag true the request sends type 1, otherwise type 2.
            val type = (if (typeFlag) 1 else 2)
            params["type"] = type
            service.selectTrumpet(params)
        } else flow<List<TrumpetEntity>> { }
    }
}
