/*
 * Pages a list: subclasses implement fetchPage, which can read the public page counter; refresh
 * resets it to 1 and loadMore advances it, and both then call load to collect the flow in
 * viewModelScope. Page 1 results go to firstPage, later non-empty pages to nextPage, and hasMore
 * reflects whether the page was full. A failure rolls page back and posts the message to
 * errorMessage.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class BaseListViewModel<T> : AtBaseViewModel() {
    private var loading = false
    val resources: Resources = context.resources
    val firstPage = MutableLiveData<List<T>>()

    val nextPage = MutableLiveData<List<T>>()
    val errorMessage = MutableLiveData<String>()
    val hasMore = MutableLiveData<Boolean>()
    var page = 1
    private var pageSize = 10

    abstract suspend fun fetchPage(): Flow<List<T>?>
    private fun load() {
        viewModelScope.launch {
            fetchPage()
                .catch {
                    it.printStackTrace()
                    loading = false
                    // Undo the increment from loadMore so the next call asks for the same page
                    // again; page 1 is never lowered.
                    if (page > 1) page--
                    errorMessage.postValue(it.message)
                }
                .collect {
                    loading = false
                    // A null emission only clears loading; no LiveData is updated.
                    if (null != it) {
                        if (page == 1) {
                            loading = false
                            firstPage.postValue(it)
                        } else {
                            loading = false
                            if (it.isNotEmpty()) {
                                nextPage.postValue(it)
                            }
                        }
                        // With pageSize 10, a page of 10 items leaves hasMore true and a page of 7
                        // sets it false.
                        hasMore.value = (it.size >= pageSize)
                    }
                }
        }
    }

    open fun refresh() {
        page = 1
        load()
    }

    open fun loadMore() {
        // The page only advances while no request is pending.
        if (loading) return
        loading = true
        ++page
        load()
    }

}
