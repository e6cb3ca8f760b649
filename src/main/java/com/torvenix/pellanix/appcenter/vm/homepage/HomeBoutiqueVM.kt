/*
 * Fetches an advert list from HomeBaseRepo in viewModelScope and delivers it through a LiveData
 * returned to the caller. Any flow error goes to the inherited handlerError first.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeBoutiqueVM : HomeBaseVM() {
    private val apiService by lazy {
        HomeBaseRepo()
    }

    fun getInfiniteAdvList(params: Map<String, String>): MutableLiveData<AdvListEntity> {
        // Each call makes a new LiveData, so callers must observe the returned instance rather
        // than a shared field.
        val liveData = MutableLiveData<AdvListEntity>()
        viewModelScope.launch {
            apiService.getInfiniteAdvList(params).catch {
                handlerError(it)
                // Observers still receive a result on failure
                liveData.postValue(null)
            }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }
}
