/*
 * Loads a topic by page code from AppRepo and returns a new LiveData on each call, which is filled
 * asynchronously once the repository flow emits.
 */
package com.torvenix.pellanix.appcenter.vm.thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AllTopicsVM : BaseViewModel() {

    private val service by lazy { AppRepo() }

    /**
     * 根据专题code获取专题数据
     */
    fun allTopic(pageCode: String, map: MutableMap<String, String>): MutableLiveData<TopicEntity?> {
        val data = MutableLiveData<TopicEntity?>()
        viewModelScope.launch {
            service.allTopic(pageCode, map)
                .catch {
                    handlerError(it)
                    // After handlerError runs, null is posted so that observers still receive a
                    // value, and can tell a failed load from one that has not finished.
                    data.postValue(null)
                }
                .collect {
                    data.postValue(it)
                }
        }
        return data
    }
}
