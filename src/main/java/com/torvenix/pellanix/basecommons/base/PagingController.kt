package com.torvenix.pellanix.basecommons.base

import androidx.lifecycle.LiveData
import data.repo.PagingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Paging for screens whose request takes a mutable parameter map: the common parameters with
 * pageNum and pageSize come in, the request adds its own and returns the page. Results arrive in
 * [data] as [PagingRequestController] reports them.
 */
class PagingController<T>(
    scope: CoroutineScope,
    pageSize: Int = 10,
    private val request: suspend (params: MutableMap<String, Any>) -> Flow<List<T>?>?
) {
    private val controller = PagingRequestController<T>(scope, pageSize) { params ->
        val map = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) map[key] = value }
        request(map)
    }

    val data: LiveData<PagingResult<T>> = controller.resultLiveData

    fun refresh() = controller.refresh()

    /** Loads the first page again with the request's current parameters. */
    fun reload() = controller.refresh()

    fun loadMore() = controller.loadNextPage()
}
