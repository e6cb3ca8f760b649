/*
 * Runs paged list requests in the given scope and posts each outcome as a PagingResult on
 * resultLiveData. refresh and loadNextPage set pageNum and then call load, which sends the page
 * number and size with the public params. load then maps errors or emitted lists to a state code,
 * and pageNum == 1 makes an outcome count as a refresh.
 */
package com.torvenix.pellanix.basecommons.base

import androidx.lifecycle.MutableLiveData
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import data.repo.PagingResult
import helper.IntMapHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PagingRequestController<T> (

    private val scope: CoroutineScope,

    private val pageSize : Int = 10,

    /**
     * 发送网络请求，加载数据
     */
    private val request: suspend (params: Map<String, Any?>) -> Flow<List<T>?>?
) {
    // 数据通知
    val resultLiveData = MutableLiveData<PagingResult<T>>()

    // 分页序号
    var pageNum: Int = 1

    // 加载更多是否失败
    private var loadMoreFailed = false

    // 执行数据请求
    fun load() {
        // If request returns null, the safe calls skip both catch and collect, so no result is
        // posted for this load.
        scope.launch {
            // 组装请求参数
            val params = PublicParamsUtils.getPublicParams(BaseApplication.getContext())
            // 分页序号
            IntMapHelper.putInt(pageNum, params, "pageNum")
            // 每页个数
            IntMapHelper.putInt(pageSize, params, "pageSize")

            // 发送请求
            request.invoke(params)
                // 捕获异常
                ?.catch {
                    it.printStackTrace()
                    var msg : String? = null
                    // 请求结果：1 刷新失败，3 加载更多失败
                    val result = if (pageNum == 1) {
                        if (it is ApiException) msg = it.errorMsg
                        1
                    } else {
                        loadMoreFailed = true
                        3
                    }
                    resultLiveData.value  = PagingResult(result, null, msg)
                }
                // 解析数据
                ?.collect {
                    // Any emission clears the flag, so the next loadNextPage advances the page
                    // again.
                    loadMoreFailed = false
                    // 请求结果：0 刷新成功，5 刷新无数据，2 加载更多成功，4 加载更多无数据
                    val resultState = if (pageNum == 1) {
                        if (!it.isNullOrEmpty()) 0 else 5
                    } else {
                        if (!it.isNullOrEmpty()) 2 else 4
                    }
                    resultLiveData.value  = PagingResult(resultState, it, null)
                }
        }
    }

    /**
     * Example: if page 3 fails, pageNum stays 3, so this call requests page 3 again instead of
     * page 4.
     */
    fun loadNextPage() {
        // 加载更多失败时重新请求上次的页码
        if (!loadMoreFailed) pageNum++
        load()
    }

    fun refresh() {
        pageNum = 1
        load()
    }

}
