/*
 * Loads the web disk count through the storage repository and publishes non-null results to
 * observers. getWebDiskNumber builds the parameters from the given context and collects the flow
 * in viewModelScope. Errors are only printed and null emissions are skipped, so after a failure
 * observers get no new value and keep any earlier one.
 */
package com.torvenix.zalroren.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.zalroren.bean.WebDiskTypeNumberBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo

/**
 * 网盘UP云
 */
class UpCommonVM : BaseViewModel() {


    private val webDiskLiveData = MutableLiveData<WebDiskTypeNumberBean>()


    /**
     * 业务仓库层
     */
    private val service by lazy { ZalroRenStorageRepo() }


    /**
     * Returns the mutable instance, so callers observe and could also post to it.
     */
    fun getWebDiskLiveData(): MutableLiveData<WebDiskTypeNumberBean> {
        return webDiskLiveData
    }



    /**
     * 加载网盘数量
     */
    fun getWebDiskNumber(context: Context) {
        val requestParams = PublicParamsUtils.webDiskParams(context)
        viewModelScope.launch {
            service.getMyWebDiskCount(requestParams)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // A null result is skipped rather than posted, so no empty bean ever reaches
                    // observers.
                    if (it == null) {
                        return@collect
                    }
                    webDiskLiveData.postValue(it)
                }
        }
    }

}
