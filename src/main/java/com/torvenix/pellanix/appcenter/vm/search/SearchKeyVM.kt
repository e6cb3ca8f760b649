/*
 * Loads search-page data for the UI. Each public method starts a coroutine in viewModelScope,
 * collects a flow from one of two repositories and posts every emitted value to its own LiveData
 * field. If a flow fails, that field gets null, so observers must treat null as no data. The
 * methods share only the lazily built repositories and need no call order.
 */
package com.torvenix.pellanix.appcenter.vm.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.BmSearchRepo
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchKeyVM : BaseViewModel() {
    /**
     * Observed by the UI; null means the fuzzy search failed.
     */
    val fuzzySearchInfo = MutableLiveData<FuzzySearchInfo?>()
    val discoverList = MutableLiveData<List<SearchDiscoverEntity>>()
    val compilationList = MutableLiveData<List<SearchDiscoverEntity>>()
    val homeContent = MutableLiveData<DataHomeContentBean?>()
    val commonSingleConfigData = MutableLiveData<CommonSingleConfig?>()

    /**
     * Built on first use, then reused by every later call.
     */
    private val searchRepo by lazy { BmSearchRepo() }
    private val homeBaseRepo by lazy { HomeBaseRepo() }

    //获取搜索页热搜数据
    fun getHotSearchData(type:String, params: Map<String,String>) {
        viewModelScope.launch {
            // The catch handler sees only upstream failures: it reports them through handlerError
            // and then posts null.
            homeBaseRepo.getPageData(type,params).catch {
                handlerError(it)
                homeContent.postValue(null)
            }.collect {
                homeContent.postValue(it)
            }
        }
    }

    fun getCommonSingleConfig() {
        viewModelScope.launch {
            searchRepo.getCommonSingleConfig("search_title").catch {
                // The failure is only printed here, unlike getHotSearchData and
                // getFuzzySearchList, which call handlerError.
                it.printStackTrace()
                commonSingleConfigData.postValue(null)
            }.collect {
                commonSingleConfigData.postValue(it)
            }
        }

    }

    fun getFuzzySearchList(params: Map<String, String>) {
        viewModelScope.launch {
            searchRepo.getFuzzySearchList(params).catch {
                handlerError(it)
                fuzzySearchInfo.postValue(null)
            }.collect {
                fuzzySearchInfo.postValue(it)
            }
        }
    }

    fun searchCompilationList() {
        // The public parameters are built on the calling thread from the application instance,
        // before the coroutine starts, and not from any argument.
        val params = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            searchRepo.searchCompilationList(params).catch {
                it.printStackTrace()
                compilationList.postValue(null)
            }.collect {
                compilationList.postValue(it)
            }
        }
    }

    fun searchDiscoverList() {
        val params = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            searchRepo.searchDiscoverList(params).catch {
                it.printStackTrace()
                discoverList.postValue(null)
            }.collect {
                discoverList.postValue(it)
            }
        }

    }

}
