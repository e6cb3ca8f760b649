/*
 * Loads a hot-classify list from the repository flow inside viewModelScope and publishes it to
 * classifyList for observers. A failed load posts null instead of throwing.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeHotClassifyVM : BaseViewModel() {

    private val repository by lazy {
        HomeBaseRepo()
    }

    var classifyList = MutableLiveData<List<BmHomeAppInfoEntity>?>()

    fun getHotClassifyList(classifyId: String?, params: Map<String, String>) {
        viewModelScope.launch {
            repository.getHotClassifyList(
                pageCode = classifyId,
                param = params,
            )
                .catch {
                    it.printStackTrace()
                    classifyList.postValue(null)
                }
                .collect {
                    // Only the data of the first template is kept. If the response, its templates
                    // or that first entry is null, null is posted.
                    classifyList.postValue(it?.templates?.getOrNull(0)?.data)
                }
        }
    }
}
