/*
 * Fetches app column lists and claims gift bags through MainRepo; each call returns a new LiveData
 * that a viewModelScope coroutine fills from the repository flow, with flow errors sent to
 * handlerError.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo3.MainRepo

class GameFreeVM : BaseViewModel() {
    /**
     * MainRepo is built on first use of api, not when the ViewModel is created.
     */
    private val apiLazy = lazy { MainRepo() }
    val api get() = apiLazy.value

    fun getAppColumnList(map: Map<String, String>): MutableLiveData<List<AppInfoEntity>> {
        // New per call, so observers of an earlier call never see later results; it stays empty
        // until the flow emits.
        val data = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            api.getAppColumnList(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    // postValue works from any thread, but if several values arrive before the
                    // main thread runs, only the last is delivered.
                    data.postValue(it)
                }
        }
        return data
    }

    fun receiveGiftBag(map: Map<String, String>): MutableLiveData<GiftInfoEntity> {
        val data = MutableLiveData<GiftInfoEntity>()
        viewModelScope.launch {
            api.receiveGiftBag(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    data.postValue(it)
                }
        }
        return data
    }

}
