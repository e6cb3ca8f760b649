/*
 * Runs an app search on the view model's scope and publishes each result to searchResult for
 * observers, or null after a failure.
 */
package com.torvenix.pellanix.appcenter.vm.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.BmSearchRepo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppSearchVM : BaseViewModel() {


    /**
     * Holds the latest search result; null means the last request failed.
     */
    val searchResult = MutableLiveData<MergeSearchEntity?>()

    var page = 1
    val repository: BmSearchRepo by lazy {
        BmSearchRepo()
    }


    var pending = false

    //获取应用搜索列表，出错时发送 null
    fun getAppSearchList(params: MutableMap<String, Any>) {
        // Each call starts its own coroutine, so overlapping calls post their results in
        // completion order, not call order.
        viewModelScope.launch {
            repository.getAppSearchList(
                params
            )
                .catch {
                    handlerError(it)
                    searchResult.postValue(null)
                }.collect {
                    searchResult.postValue(it)
                }
        }
    }
}
