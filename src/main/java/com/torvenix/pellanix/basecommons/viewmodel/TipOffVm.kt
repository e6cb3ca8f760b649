/*
 * Loads report reasons and submits a report through flows from the repository, posting each
 * emitted value into LiveData for observers. Each call launches in viewModelScope, so unfinished
 * work stops when the view model is cleared.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.TipOffRepo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TipOffVm : BaseViewModel() {

    private val repository = TipOffRepo.getInstance()
    val reasonList = MutableLiveData<List<ReportReasonEntity>>()
    val tipOffResult = MutableLiveData<Any>()

    fun fetchReasons(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.reasonList(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // postValue works off the main thread, but values posted in quick succession
                    // may reach observers only as the latest one.
                    reasonList.postValue(it)
                }
        }
    }

    fun reportTipOff(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.reportTipOff(map)
                .catch {
                    it.printStackTrace()
                    // Unlike fetchReasons, a failed report is handed to handlerError so the base
                    // view model can surface it; tipOffResult is not posted.
                    handlerError(it)
                }
                .collect {
                    tipOffResult.postValue(it)
                }
        }
    }
}
