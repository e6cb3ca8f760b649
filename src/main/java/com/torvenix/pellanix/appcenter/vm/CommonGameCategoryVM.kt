/*
 * Loads game-category data from ThreeClassificationRepo into three LiveData holders that the UI
 * reads through the getters. Each load method starts a coroutine in viewModelScope, collects the
 * repository flow and posts each emitted value to its holder. On failure it posts null, so
 * observers must treat null as the error case. gameTagList and gameTagListByCategory call the same
 * repository method but post to separate holders, so two screens can observe their results
 * independently.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.ThreeClassificationRepo
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommonGameCategoryVM : BaseViewModel() {
    /**
     * Created on first use and shared by all three load methods.
     */
    private val apiService: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }
    private val gameCategoryList = MutableLiveData<List<GameCategoryEntity>>()
    private val gameTagList = MutableLiveData<FilterCriteriaCollectionEntity>()

    private val gameTagListByCategory = MutableLiveData<FilterCriteriaCollectionEntity>()

    fun customCategory(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            apiService.customCategory(map)
                    .catch {
                        it.printStackTrace()
                        // Null is posted as the failure signal, so observers receive it as a
                        // value.
                        gameCategoryList.postValue(null)
                    }
                    .collect {
                        // postValue may merge rapid emissions, so observers can see only the
                        // latest list.
                        gameCategoryList.postValue(it)
                    }
        }
    }

    /**
     * 筛选标签
     */
    fun gameTagList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            apiService.gameTagList(map)
                    .catch { gameTagList.postValue(null) }
                    .collect { gameTagList.postValue(it) }
        }
    }

    /**
     * 游戏分类页中的分类标签查询接口
     */
    fun gameTagListByCategory(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Same repository call as gameTagList; only the target LiveData differs.
            apiService.gameTagList(map)
                    .catch { gameTagListByCategory.postValue(null) }
                    .collect {
                        gameTagListByCategory.postValue(it)
                    }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also post into it.
     */
    fun getGameTagListByCategory(): MutableLiveData<FilterCriteriaCollectionEntity> {
        return gameTagListByCategory
    }

    fun getGameCategoryList(): MutableLiveData<List<GameCategoryEntity>> {
        return gameCategoryList
    }

    fun getGameTagList(): MutableLiveData<FilterCriteriaCollectionEntity> {
        return gameTagList
    }

}
