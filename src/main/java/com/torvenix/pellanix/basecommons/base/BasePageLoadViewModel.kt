/*
 * Drives paged list loading. A subclass emits one page as a Flow from loadPageData, using
 * pageIndex to pick the page, and load collects it into LiveData events for the UI. refresh resets
 * to page 1, and loadNextPage advances pageIndex unless isEndReached is set, then reloads. A
 * failure on page 1 becomes an errorMessage, while a failure on a later page sets the end flag and
 * posts failureEvent. Each emission replaces dataList's value, so dataList holds only the latest
 * page's items.
 */
package com.torvenix.pellanix.basecommons.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class BasePageLoadViewModel<T> : BaseViewModel() {
    val application = BaseApplication.baseApplication

    var pageIndex = 1//当前页码
    private var isEndReached = false

    val dataList = MutableLiveData<List<T>>()//数据源
    val errorMessage = MutableLiveData<String>()//错误提示
    val emptyState = MutableLiveData<Unit>()//空布局状态
    val loadMoreEmpty = MutableLiveData<Unit>()//没有更多数据了
    val failureEvent = MutableLiveData<Unit>()//加载更多布局状态
    val hasMore = MutableLiveData<Boolean>()//loadNextPage()是否还有更多数据

    abstract suspend fun loadPageData(): Flow<List<T>?>

    fun getContext(): Application {
        return application
    }

    /**
     * 供给外部修改是否到达尾部帖子
     */
    fun setEndReached(isEndReached: Boolean) {
        this.isEndReached = isEndReached
    }

    fun load() {
        viewModelScope.launch {
            loadPageData()
                .catch {
                    it.printStackTrace()
                    // On the first page, a failure shows ApiException's own text, or else the
                    // generic busy string.
                    if (pageIndex == 1) {
                        if (it is ApiException){
                            errorMessage.postValue(it.errorMsg)
                        }else{
                            errorMessage.postValue(getContext().getString(R.string.the_system_busy))
                        }
                    }
                    else {
                        // With the flag set, the next loadNextPage loads the same page again
                        // instead of skipping it: if page 3 fails, pageIndex stays 3.
                        isEndReached = true
                        failureEvent.postValue(Unit)
                    }
                }
                .collect {
                    if (pageIndex == 1) {
                        // Any successful emission clears the end flag, so the following
                        // loadNextPage advances again.
                        isEndReached = false
                        //第一页有没有数据
                        if (it.isNullOrEmpty()){
                            emptyState.postValue(Unit)
                        }else{
                            dataList.postValue(it)
                        }
                    } else {
                        isEndReached = false
                        if (it.isNullOrEmpty()){
                            loadMoreEmpty.postValue(Unit)
                        }else{
                            dataList.postValue(it)
                        }
                    }
                    // A page of at least 10 items means more may follow: 10 gives true and 7 gives
                    // false. A null page leaves hasMore unchanged. This uses value, not postValue,
                    // which relies on viewModelScope collecting on the main thread.
                    it?.run {
                        hasMore.value = size >= 10
                    }
                }
        }
    }

    open fun loadNextPage(){
        // Stays on the current page after a failed load, so the retry requests it again.
        if (!isEndReached){
            pageIndex += 1
        }
        load()
    }
    open fun refresh() {
        // Returning to page 1 switches load back to first-page handling of empty and failed
        // results.
        pageIndex = 1
        load()
    }

}
