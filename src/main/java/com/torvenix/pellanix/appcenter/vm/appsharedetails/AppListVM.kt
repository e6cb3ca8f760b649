/*
 * Submits an app share request with caller-supplied parameters and reports the outcome through two
 * LiveData fields. A successful emission posts Unit to shareSuccess and ignores the returned
 * string, while a failure posts to shareMessage instead.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppListVM : BaseViewModel() {

    val apiService by lazy { AppRepo() }

    val shareMessage = MutableLiveData<String>()
    val shareSuccess = MutableLiveData<Unit>()

    fun shareApp(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService.fetchStringByMap(map)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty errorMsg passes its text on; any other
                    // error posts an empty string, so observers must handle that case.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        shareMessage.postValue(it.errorMsg)
                    } else {
                        shareMessage.postValue("")
                    }
                }
                .collect {
                    shareSuccess.postValue(Unit)
                }
        }
    }
}
