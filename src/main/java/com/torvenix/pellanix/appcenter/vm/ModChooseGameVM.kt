/*
 * Each call starts a load in viewModelScope and returns a new LiveData. That LiveData gets each
 * value the flow emits, or null once an error reaches handlerError.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeContentRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ModChooseGameVM : BaseViewModel() {

    fun getModChooseGameData(params: Map<String, String>): MutableLiveData<DataHomeContentBean?> {
        val liveData = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            HomeContentRepo.loadModChooseGame(params)
                .catch {
                    handlerError(it)
                    liveData.postValue(null)
                }.collect { v ->
                    liveData.postValue(v)
                }
        }
        // This is returned before the load finishes, so it starts empty. Callers must observe this
        // instance, because each later call returns a separate one.
        return liveData
    }
}
