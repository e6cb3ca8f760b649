/*
 * Loads game category and filter data for a screen by collecting repository flows in
 * viewModelScope and posting each emitted value to LiveData. Category pages use a fresh LiveData
 * per call, while custom categories and tag filters share fields that later calls overwrite. Every
 * failure path posts null, so observers must accept null values.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.PlayOnlineRepo
import app.repo2.ThreeClassificationRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PlayOnlineVm : BaseViewModel() {

    /**
     * Created on first access, so no repository exists until a load method runs.
     */
    private val repository: PlayOnlineRepo by lazy { PlayOnlineRepo() }
    val api: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }

    private val categoryListData = MutableLiveData<List<GameCategoryEntity>>()
    private val filterCriteriaData = MutableLiveData<FilterCriteriaCollectionEntity>()
    val categoryList:MutableLiveData<List<GameCategoryEntity>> get() = categoryListData
    val filterCriteria:MutableLiveData<FilterCriteriaCollectionEntity> get() = filterCriteriaData

    fun loadCategoryList(pageCode: String): MutableLiveData<BmIndicatorEntity> {
        // Each call returns a new LiveData that only this call's coroutine writes to, so callers
        // must observe the returned object rather than a field.
        return MutableLiveData<BmIndicatorEntity>().apply {
            viewModelScope.launch {
                repository.categoryList(pageCode)
                    .catch { e->
                        handlerError(e)
                        // Null is posted after handlerError so observers still receive a result
                        // when loading fails.
                        postValue(null)
                    }.collect {
                        postValue(it)
                    }
            }
        }
    }
    fun loadCustomCategory(map: Map<String, Any>) {
        viewModelScope.launch {
            api.customCategory(map)
                .catch { e->
                    e.printStackTrace()
                    categoryListData.postValue(null)
                }
                .collect{
                    categoryListData.postValue(it)
                }
        }
    }

    fun loadGameTagList(map: Map<String, Any>) {
        viewModelScope.launch {
            // A failure here is not logged; it only sets filterCriteria to null.
            api.gameTagList(map)
                .catch { e->
                    filterCriteriaData.postValue(null)
                }
                .collect {
                    filterCriteriaData.postValue(it)
                }
        }
    }
}
