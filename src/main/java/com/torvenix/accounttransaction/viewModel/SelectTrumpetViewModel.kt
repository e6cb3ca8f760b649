/*
 * Loads a game's selectable accounts page by page through BaseListViewModel and exposes the first
 * page and error text as read-only LiveData. Call updateGameId before loadTrumpetList, which only
 * calls refresh.
 */
package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import com.torvenix.accounttransaction.bean.TrumpetEntity
import app.common.PublicParamsUtils
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 *  选择大号viewModel
 */
class SelectTrumpetViewModel : BaseListViewModel<TrumpetEntity>() {
    // 为 true 时 type 传 1，否则传 2
    var typeFlag = false
    var taurusGameId = ""

    /**
     * 请求Api，没有 taurusGameId 时返回空的 Flow
     */
    override suspend fun fetchPage(): Flow<List<TrumpetEntity>?> {
        // TextUtils.isEmpty is true for an empty id; the fallback flow then emits nothing, so no
        // request is sent.
        return if (!TextUtils.isEmpty(taurusGameId)) {
            val params = PublicParamsUtils.buildParamsAny(context)
            // Each request asks for 10 rows of the current page.
            params["pageNum"] = page
            params["pageSize"] = 10
            params["taurusGameId"] = taurusGameId
            val type = (if (typeFlag) 1 else 2)
            params["type"] = type
            repository.selectTrumpet(params)
        } else flow<List<TrumpetEntity>?> { }
    }

    /** 选号页与出售页读的小号列表：第一页 */
    val trumpetListLiveData: LiveData<List<TrumpetEntity>> get() = firstPage

    val message: LiveData<String> get() = errorMessage

    fun updateGameId(gameId: String) {
        taurusGameId = gameId
    }

    fun loadTrumpetList() = refresh()
}
