/*
 * Loads home page content from a repository flow into one shared LiveData, and saves template
 * lists to preferences under a key the caller picks. Both calls run in viewModelScope, so their
 * work stops when the view model is cleared.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util3.PreferenceEditor
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.Serializable

class HomeNewTourVM : BaseViewModel() {
    private val repository: HomeBaseRepo by lazy {
        HomeBaseRepo()
    }

    /**
     * This one field is shared by every getHomeData call, so observers see whatever the last
     * request posted. A null value marks a failed load.
     */
    val homeContentLiveData = MutableLiveData<DataHomeContentBean?>()


    fun getHomeData(type: String, params: Map<String, String>) {
        viewModelScope.launch {
            repository.getPageData(type,params)
                .catch {
                    handlerError(it)
                    homeContentLiveData.postValue(null)
                }
                .collect {
                    homeContentLiveData.postValue(it)
                }
        }
    }

    fun saveCacheData(
        context: Context,
        gameLibraryCache: String,
        data: List<BmHomeNewTemplates?>
    ) {
        viewModelScope.launch {
            val sharedPreferences =
                PreferenceEditor.get(context)
            // The list is cast to Serializable and handed to the preference editor under the
            // gameLibraryCache key.
            sharedPreferences.put(gameLibraryCache, data as Serializable)
        }
    }



}
