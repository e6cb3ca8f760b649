/*
 * Fetches the hot search term list and publishes it through the hotSearchTerms LiveData for
 * observers to read.
 */
package com.torvenix.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.community.bean.SearchDiscoverEntity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PostSearchKeyVM : BaseViewModel() {


    private val apiLazy: CommunityRepo by lazy {
        CommunityRepo()
    }

    //热搜词条列表
    val hotSearchTerms = MutableLiveData<List<SearchDiscoverEntity>?>()

    fun getHotSearchTerm() {
        viewModelScope.launch {
            // Builds the common request parameters from the application instance and passes them
            // straight to the search-discover request.
            PublicParamsUtils
                .buildParams(BaseApplication.getAppInstance())
                .let {
                    apiLazy.getSearchDiscoverList(it)
                        .catch { e ->
                            e.printStackTrace()
                            // The error is only printed and not rethrown, so observers receive
                            // null instead.
                            hotSearchTerms.postValue(null)
                        }
                        .collect {
                            hotSearchTerms.postValue(it)
                        }
                }
        }
    }
}
