/*
 * Exposes three repository queries as LiveData. Each method creates a fresh MutableLiveData and
 * collects the repository flow in viewModelScope, so collection stops when the ViewModel is
 * cleared. Each emitted list is posted, and a failure goes to handlerError followed by a posted
 * null.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.ThreeClassificationRepo

class ThreeClassificationVM : BaseViewModel(){

    /**
     * Built lazily on the first query, so it is not created if no query runs.
     */
    private val repository by lazy {
        ThreeClassificationRepo()
    }

    fun getClassifyByParentId(params: Map<String, Any>): MutableLiveData<List<BmIndicatorChildEntity>> {
        val data = MutableLiveData<List<BmIndicatorChildEntity>>()
        viewModelScope.launch {
            repository.getClassifyByParentId(params).catch {
                handlerError(it)
                // Null marks failure, so observers must treat a null list apart from an empty one.
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        // Returned at once and empty until the coroutine posts. Every call makes a new instance,
        // so observe the one returned.
        return data
    }

    fun getInfiniteAppList(params: MutableMap<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val data = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repository.getCommonList(params).catch {
                handlerError(it)
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    fun getTabByCode(params: Map<String, Any>): MutableLiveData<List<TagListEntity>> {
        val data = MutableLiveData<List<TagListEntity>>()
        viewModelScope.launch {
            repository.getTabByCode(params).catch {
                handlerError(it)
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }
}
