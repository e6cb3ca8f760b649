/*
 * Loads a themed collection's details, game list, comment score and share info from AppRepo and
 * hands each result to the UI as LiveData. Every method builds a new LiveData, launches a
 * coroutine in viewModelScope, collects the repository flow and posts each value. On error it
 * calls handlerError and posts null. Each call starts a new request, so callers must observe the
 * instance that call returns.
 */
package com.torvenix.pellanix.appcenter.vm.thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThematicDetailsVM : BaseViewModel() {
    /**
     * Created on first use and shared by all four requests.
     */
    private val apiService: AppRepo by lazy { AppRepo() }
    fun specialDetails(map: Map<String, String>): MutableLiveData<ThematicDetailsInfo> =
        MutableLiveData<ThematicDetailsInfo>().apply {
            // The LiveData is returned before the request finishes; viewModelScope cancels the
            // collection when the view model is cleared.
            viewModelScope.launch {
                apiService.specialDetails(map)
                    .catch {
                        handlerError(it)
                        // catch only sees failures from the repository flow; the flow then ends,
                        // so null is the final value and observers should read it as a failed
                        // load.
                        postValue(null)
                    }
                    .collect {
                        postValue(it)
                    }
            }
        }

    fun specialGame(map: Map<String, String>): MutableLiveData<MutableList<AppInfoEntity>> =
        MutableLiveData<MutableList<AppInfoEntity>>().apply {
            viewModelScope.launch {
                apiService.specialGame(map)
                    .catch {
                        handlerError(it)
                        postValue(null)
                    }
                    .collect {
                        postValue(it)
                    }
            }
        }

    fun specialTopic(map: Map<String, String>): MutableLiveData<CommentScore> =
        MutableLiveData<CommentScore>().apply {
            viewModelScope.launch {
                apiService.specialTopic(map)
                    .catch {
                        handlerError(it)
                        postValue(null)
                    }
                    .collect {
                        postValue(it)
                    }
            }
        }

    fun getSandboxShareInfo(map: Map<String, String>): MutableLiveData<BmShareInfo> =
        MutableLiveData<BmShareInfo>().apply {
            viewModelScope.launch {
                apiService.getSandboxShareInfo(map)
                    .catch {
                        handlerError(it)
                        postValue(null)
                    }
                    .collect {
                        // postValue can merge values posted in quick succession, so an observer
                        // may see only the latest of several emissions.
                        postValue(it)
                    }
            }
        }
}
