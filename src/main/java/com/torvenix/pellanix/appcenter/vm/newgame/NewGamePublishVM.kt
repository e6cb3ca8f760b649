/*
 * NewGamePublishVM fetches one page of a single-app list and publishes the outcome through
 * publishResult. loadRequest adds paging to the shared public parameters through StringMapHelper,
 * using the current page. It then collects the repository flow in viewModelScope.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.NewGamePublishEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.StringMapHelper

class NewGamePublishVM:BaseViewModel() {
    private val api by lazy { AppRepo() }
    var publishResult: MutableLiveData<NewGamePublishEntity> = MutableLiveData()
    /**
     * page is read only when loadRequest runs, so set it before calling to request a different
     * page.
     */
    var page: Int = 1

    fun loadRequest(context: Context?) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(context)
                    .apply {
                        StringMapHelper.putIntAndString(page, this, "pageNum", "pageSize", "20")
                    }
            api.getSingleAppList(params).catch {
                // On failure, observers receive null rather than an exception, so they must treat
                // null as a failed load.
                publishResult.postValue(null)
                it.printStackTrace()
            }
                    .collect {
                        publishResult.postValue(it)
                    }
        }
    }
}
