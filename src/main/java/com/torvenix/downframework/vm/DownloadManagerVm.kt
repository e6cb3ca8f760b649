/*
 * Requests AppCircleInfoEntity records for an ids string through a lazily created
 * DownloadManagerRepo and publishes them in extInfoLiveData. fetchExtInfos adds the ids to the
 * shared public request parameters and collects the repository flow in viewModelScope, so the
 * request is cancelled when the ViewModel is cleared. A failure is only logged and leaves the
 * LiveData unchanged.
 */
package com.torvenix.downframework.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import app.common.PublicParamsUtils
import app.download3.DownloadManagerRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DownloadManagerVm : ViewModel() {

    private val repositoryLazy = lazy { DownloadManagerRepo() }

    private val repository get() = repositoryLazy.value

    val extInfoLiveData = MutableLiveData<List<AppCircleInfoEntity>>()

    fun fetchExtInfos(ids: String) {
        val netParams = PublicParamsUtils.buildParams(BaseApplication.appInstance)
        netParams["ids"] = ids
        viewModelScope.launch {
            val flow = repository.getExtByIds(netParams)
            flow.catch {
                Log.i("Alex.Rowe", "getExtInfos failed")
                it.printStackTrace()
            }.collect {
                Log.i("Alex.Rowe", "getExtInfos finished")
                // postValue hands the list to the main thread, so this works on whatever
                // dispatcher the flow emits on; if several values arrive before dispatch,
                // observers see only the last.
                extInfoLiveData.postValue(it)
            }
        }
    }
}
