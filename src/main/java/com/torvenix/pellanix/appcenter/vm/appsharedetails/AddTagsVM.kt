/*
 * Fetches the game tag list from the repository and publishes it through the gameTags LiveData.
 * loadGameTags builds the shared request parameters, adds an id, and collects the repository flow
 * in viewModelScope, so the request is cancelled when the view model is cleared.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.AppConstants
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AddTagsVM : BaseViewModel() {

    val apiService by lazy { AppRepo() }

    val gameTags = MutableLiveData<List<GameTagsInfo>>()

    fun loadGameTags() {
        val map: MutableMap<String, Any> =
            PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
        map["id"] = AppConstants.minVersion
        viewModelScope.launch {
            apiService.getGameTags(map)
                // On failure the observers receive null
                .catch { gameTags.postValue(null) }
                .collect {
                    // postValue works from any thread; each emitted list replaces the previous
                    // value seen by observers.
                    gameTags.postValue(it)
                }
        }
    }
}
