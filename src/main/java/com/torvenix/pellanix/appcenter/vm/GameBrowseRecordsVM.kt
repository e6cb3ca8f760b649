/*
 * Loads one page of browse-history entries from AppRepo and publishes them through LiveData.
 * request() starts from the shared public params, adds a page size of 10 and the current pageNum,
 * then collects the repository flow in viewModelScope. Observers read the outcome through
 * getRecords().
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo

class GameBrowseRecordsVM : BaseViewModel() {
    val apiService: AppRepo by lazy {
        AppRepo()
    }
    private val records = MutableLiveData<List<BrowseHistoryEntity>?>()
    /**
     * Sent as the page number, but request() never changes it, so callers must set it before each
     * call to move to another page.
     */
    var pageNum = 1

    fun request() {
        val params = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)
        params["pageSize"] = "10"
        params["pageNum"] = pageNum.toString()
        viewModelScope.launch {
            val flow = apiService.getBrowseHistoryList(params)
            flow.catch { exception ->
                exception.printStackTrace()
                // Posting null on failure lets observers tell an error apart from a successful
                // empty list.
                records.postValue(null)
            }.collect { entityList ->
                records.postValue(entityList)
            }
        }
    }

    fun getRecords() = records
}
