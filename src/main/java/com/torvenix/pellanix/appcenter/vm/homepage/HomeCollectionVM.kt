/*
 * Fetches special-topic content from HomeBaseRepo in viewModelScope, so the request is cancelled
 * when the view model is cleared, and exposes it through a LiveData returned to the caller.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeCollectionVM : HomeBaseVM(){

    private val apiService by lazy {
        HomeBaseRepo()
    }

    fun getInfiniteTopicsList(params: Map<String, String>): MutableLiveData<DataHomeContentBean> {
        val liveData = MutableLiveData<DataHomeContentBean>()
        viewModelScope.launch {
            apiService.getSpecialTopicList(params).catch {
                handlerError(it)
                // Observers still receive a result on failure
                liveData.postValue(null)
            }.collect {
                // Each flow emission is posted, and values posted in quick succession may coalesce
                // so observers see only the latest.
                liveData.postValue(it)
            }
        }
        return liveData
    }
}
