/*
 * Bridges repository flows to LiveData: each call creates a new holder, collects the flow in the
 * view model scope, posts each value, and on error calls handlerError then posts null.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo

class ActivityCenterVM : BaseViewModel() {

    /**
     * Built on first use; both fetches share it.
     */
    private val service by lazy { AppRepo() }
    /**
     * Observers must watch the returned instance, since each call makes a fresh one.
     */
    fun fetchActivityList(map: Map<String, String>)  =
        MutableLiveData<List<ActivityEntity>?>().apply {
            viewModelScope.launch {
            service.getActivityList(map).catch {
                handlerError(it)
                this@apply.postValue(null)
            }.collect {
                this@apply.postValue(it)
            }
        }
    }
    /**
     * 移除通知红点
     */
    fun cancelRedPoint(map: Map<String, String>) = MutableLiveData<String>().apply {
        viewModelScope.launch {
            service.getEvaluateString(map).catch {
                handlerError(it)
                this@apply.postValue(null)
            }.collect {
                this@apply.postValue(it)
            }
        }
    }
}
