/*
 * Fetches category indicator data for a page code and stores whether the current user has an exam
 * flag set. categoryList hands back a fresh LiveData on each call and fills it asynchronously, so
 * each caller observes only its own result. isExam posts nothing to the UI and only writes through
 * AppConfigHolder. Errors from both flows go to handlerError.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import usercenter.repo.GameClassifyRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GameClassifyVM : BaseViewModel() {
    private val apiService: GameClassifyRepo by lazy {
        GameClassifyRepo()
    }

    fun categoryList(pageCode: String): MutableLiveData<BmIndicatorEntity?> {
        // Created per call, so repeated calls share no state; it holds no value until the flow
        // emits or fails.
        val liveData = MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            apiService.categoryList(pageCode)
                .catch { e ->
                    handlerError(e)
                    // null tells the observer the request failed.
                    liveData.postValue(null)
                }
                .collect { data ->
                    liveData.postValue(data)
                }
        }
        return liveData
    }

    /**
     * Nothing is returned here; the outcome is visible only through the stored preference that
     * saveExamStatus writes.
     */
    fun isExam(params: Map<String, Any>) {
        viewModelScope.launch {
            apiService.isExam(params)
                .catch { handlerError(it) }
                .collect { saveExamStatus(it) }
        }
    }

    // Stores the exam flag keyed by the current user's id
    private fun saveExamStatus(dataObject: GVDataObject<Any>) {
        val state = dataObject.state
        // Only a state of "1" is saved; any other state leaves an earlier stored flag in place,
        // because nothing here clears it.
        if (state.equals("1")) {
            // With no current user, the template renders the id as the text "null", so the key
            // ends in "null".
            AppConfigHolder
                .getEditor(BaseApplication.appInstance)
                .save("vow_is_exam${SystemUserCache.getCurrentInstance()?.userId}", "1")
        }
    }
}
