/*
 * Loads home content and a common app list for the online-play recommend screen. Each call builds
 * a new LiveData, collects a repository flow in viewModelScope and posts either the result or null
 * on failure, so the caller must observe the returned instance.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeContentRepo
import app.repo2.PlayOnlineRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class PlayOnlineRecommendVM : BaseViewModel() {
    /**
     * Lazy, so the repository is built on the first getCommonList call.
     */
    private val repoService by lazy { PlayOnlineRepo() }

    fun getHomeData(params: Map<String, String>): MutableLiveData<DataHomeContentBean> {
        val data = MutableLiveData<DataHomeContentBean>()
        viewModelScope.launch {
            HomeContentRepo
                .getHomeContent("appH5gameHome", params).catch {
                    handlerError(it)
                    // Observers get null on failure, after handlerError has run.
                    data.postValue(null)
                }.collect { data.postValue(it) }
        }
        return data
    }

    fun getCommonList(params: Map<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        val data = MutableLiveData<MutableList<AppInfoEntity>?>()
        viewModelScope.launch {
            repoService
                .getCommonList(params).catch {
                    // Failure only posts null here; handlerError is not called.
                    data.postValue(null)
                }.collect {
                    data.postValue(it)
                }
        }
        return data
    }
}
