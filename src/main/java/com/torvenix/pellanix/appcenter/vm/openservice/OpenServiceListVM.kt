/*
 * Loads open-service date tabs and the matching app list for the UI. Each call builds a new
 * MutableLiveData, launches a viewModelScope coroutine that collects the repository flow, and
 * returns at once. Results arrive later through postValue, so callers must observe the instance
 * they got back.
 */
package com.torvenix.pellanix.appcenter.vm.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OpenServiceListVM : BaseViewModel() {

    /**
     * AppRepo is built on first use of service, not when the view model is created.
     */
    private val serviceLazy: Lazy<AppRepo> = lazy { AppRepo() }

    private val service: AppRepo by serviceLazy

    fun getOpenServiceDateTab(map: Map<String, Any>): MutableLiveData<List<OpenServiceTimeEntity>> {
        val data = MutableLiveData<List<OpenServiceTimeEntity>>()
        viewModelScope.launch {
            service.getOpenServiceDateTab(map).catch {
                handlerError(it)
                // On error the failure goes to handlerError and null is posted, so observers get a
                // value on failure as well as on success.
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    fun getOpenServiceList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>?> {
        val data = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            service.getOpenServiceList(map).catch {
                handlerError(it)
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }
}
