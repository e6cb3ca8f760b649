/*
 * Fetches one page of bills for the given query map and hands it out through a new LiveData for
 * each call.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo

class MyBillVM : BaseViewModel() {
    private val api by lazy { AppRepo() }

    fun billList(map: Map<String, Any>) = MutableLiveData<ModelPageInfo<BillBean>?>().apply {
        viewModelScope.launch {
            api.getBillPage(map).catch {
                it.printStackTrace()
                // Posting null lets observers tell a failed load apart from one still pending.
                postValue(null)
            }.collect {
                postValue(it)
            }
        }
    }
}
