/*
 * A view model that feeds a search screen from three repository flows: a list picked by data id,
 * fuzzy keyword suggestions, and a discover list. Each load method builds a parameter map from
 * PublicParamsUtils, launches a coroutine in viewModelScope, and posts each emitted list to its
 * own LiveData. On error, each catch block posts null, so observers must treat null as a failed
 * load. The loads share no state, so they can be called in any order.
 */
package com.torvenix.zalroren.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.AppConstants
import app.common.PublicParamsUtils
import app.repo2.BmSearchRepo
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo

class UpSearchKeyVM: BaseViewModel() {

    // 搜索提交 接口
    private val searchApi by lazy { ZalroRenStorageRepo() }

    // 搜索发现 接口
    private val discoverApi by lazy { BmSearchRepo() }

    private val commonListLiveData = MutableLiveData<List<AppInfoEntity>>()

    private val discoverListLiveData = MutableLiveData<List<SearchDiscoverEntity>>()

    private val fuzzySearchLiveData = MutableLiveData<List<FuzzySearchInfo>>()

    /**
     * The mutable LiveData itself is returned, so callers can observe it and also post to it.
     */
    fun getCommonListLiveData(): MutableLiveData<List<AppInfoEntity>> {
        return commonListLiveData
    }

    fun getFuzzySearchLiveData(): MutableLiveData<List<FuzzySearchInfo>> {
        return fuzzySearchLiveData
    }

    fun getDiscoverListLiveData(): MutableLiveData<List<SearchDiscoverEntity>> {
        return discoverListLiveData
    }

    /**
     * 根据 dataId，获取 对应列表的第一页
     */
    fun loadCommonList(dataId: Int){
        // Always asks for the first page of 10 items, so repeated calls reload the same page.
        val paramsMap =
            PublicParamsUtils.buildParamsAny(BaseApplication.appInstance).apply {
                this["dataId"] = dataId
                this["pageNum"] = 1
                this["pageSize"] = 10
            }
        viewModelScope.launch {
            searchApi.getCommonList(paramsMap)
                .catch {
                    it.printStackTrace()
                    // Posting null replaces any earlier list, so observers see the failure instead
                    // of stale data.
                    commonListLiveData.postValue(null)
                }.collect {
                    commonListLiveData.postValue(it)
                }
        }
    }

    fun searchFuzzy(keyWord: String) {
        val paramMap = PublicParamsUtils.getPublicParams(BaseApplication.appInstance).apply {
            this["keyword"] = keyWord
            // The module value comes from AppConstants.minVersion as a string, the same value
            // loadDiscoverList sends as its type.
            this["searchModule"] = AppConstants.minVersion.toString()
        }
        viewModelScope.launch {
            searchApi.getFuzzySearchList(paramMap)
                .catch {
                    // Unlike the other two loads, the error is passed to handlerError rather than
                    // only printing its stack trace.
                    handlerError(it)
                    fuzzySearchLiveData.postValue(null)
                }.collect {
                    fuzzySearchLiveData.postValue(it)
                }
        }
    }

    /** 获取搜索发现列表数据 */
    fun loadDiscoverList() {
        val paramsMap = PublicParamsUtils.getPublicParams(BaseApplication.appInstance).apply {
            this["type"] = AppConstants.minVersion.toString()
        }
        viewModelScope.launch {
            // toMutableMap hands the repository a new map, so changes it makes do not reach
            // paramsMap.
            discoverApi.searchDiscoverList(paramsMap.toMutableMap())
                .catch {
                    it.printStackTrace()
                    discoverListLiveData.postValue(null)
                }.collect {
                    discoverListLiveData.postValue(it)
                }
        }
    }

}
