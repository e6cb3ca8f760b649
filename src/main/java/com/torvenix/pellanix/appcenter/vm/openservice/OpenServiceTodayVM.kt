/*
 * Fetches today's open-service data as one nullable entity. The call returns a new MutableLiveData
 * at once and fills it from a viewModelScope coroutine that collects the repository flow.
 */
package com.torvenix.pellanix.appcenter.vm.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OpenServiceTodayVM : BaseViewModel() {

    /**
     * The repository is created only when service is first read.
     */
    private val serviceLazy: Lazy<AppRepo> = lazy { AppRepo() }

    private val service: AppRepo by serviceLazy


    fun getOpenServiceTodayList(map: Map<String, Any>): MutableLiveData<OpenServiceTodayEntity?> {
        val data = MutableLiveData<OpenServiceTodayEntity?>()
        viewModelScope.launch {
            service.getOpenServiceTodayList(map).catch {
                handlerError(it)
                // A failure goes to handlerError and is posted as null, so a null value here can
                // mean the request failed.
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

}
