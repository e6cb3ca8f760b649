/*
 * Loads app lists through the search repository in two ways: the base class's paging calls
 * loadPageData, and getCommonList runs a one-shot request whose results land in appList.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.BmSearchRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppCommonVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val service by lazy { BmSearchRepo() }

    // 请求参数
    var params: MutableMap<String, Any> = HashMap()
    var pageNum: Int = 1
    val appList = MutableLiveData<List<AppInfoEntity>?>()

    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        // Writes the base class's current page index into the shared params map before each page
        // request, replacing the previous page value.
        params["pageNum"] = pageIndex.toString()
        return service.getCommonList(params)
    }


    /**
     * Uses the map passed in rather than the params field, so paging state is untouched.
     */
    fun getCommonList(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            service
                .getCommonList(params)
                .catch {
                    handlerError(it)
                    appList.postValue(null)
                }.collect {
                    appList.postValue(it)
                }
        }
    }
}
