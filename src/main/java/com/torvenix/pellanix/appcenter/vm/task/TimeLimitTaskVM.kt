/*
 * Fetches the time-limited task list from AppRepo on the view model's coroutine scope and
 * publishes either the list or the failure message through the two LiveData fields for observers
 * to watch.
 */
package com.torvenix.pellanix.appcenter.vm.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TimeLimitTaskVM : BaseViewModel() {

    val limitTasks = MutableLiveData<List<LimitTaskInfo>>()
    val errorMessage = MutableLiveData<String?>()

    private val service by lazy { AppRepo() }

    /**
     * 限时任务
     */
    fun limitTask(map: Map<String, Any>) {
        viewModelScope.launch {

            service.getLimitTaskList(map)
                .catch {
                    it.printStackTrace()
                    // A failed flow posts only its message, which may be null, and leaves
                    // limitTasks holding whatever value it had before.
                    errorMessage.postValue(it.message)
                }.collect {
                    limitTasks.postValue(it)
                }
        }
    }
}
