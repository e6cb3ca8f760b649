/*
 * Runs two repository requests in viewModelScope coroutines and sends failures to handlerError.
 * The comment load returns its own LiveData, which gets each emitted list or null on failure. The
 * praise request's results are dropped.
 */
package com.torvenix.pellanix.appcenter.vm.thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThematicCommentVM : BaseViewModel() {
    private val repository by lazy { AppRepo() }
    fun specialComments(map: Map<String, String>): MutableLiveData<List<CommentListInfo>> {
        // Each call makes a new LiveData and a separate request, so observers must watch the
        // instance returned here.
        val data = MutableLiveData<List<CommentListInfo>>()
        viewModelScope.launch {
            repository.specialComments(map)
                .catch {
                    handlerError(it)
                    // Posting null tells observers the load ended with no list.
                    data.postValue(null)
                }
                .collect { postValue ->
                    data.postValue(postValue)
                }
        }
        return data
    }
    fun specialPraise(map: Map<String, String>)  {
        viewModelScope.launch {
            repository.fetchStringByPosition(map)
                .catch {
                    handlerError(it)
                }
                // The result is not used; collecting only runs the request.
                .collect {
                }
        }
    }
}
