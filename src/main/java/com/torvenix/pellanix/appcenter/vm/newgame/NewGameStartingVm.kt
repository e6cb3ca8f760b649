/*
 * NewGameStartingVm loads two independent parts of a screen: detail content from HomeBaseRepo into
 * detailLiveData, and a paged app column from AppRepo into appListLiveData. Each repository is
 * created only on first use. Each loader launches in viewModelScope and posts every emission. It
 * reports a failure to a base-class handler and then posts null.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewGameStartingVm : BaseViewModel() {
    private val apiServiceLazy = lazy {
        AppRepo()
    }
    private fun requireApi() = apiServiceLazy.value

    private val startingServiceLazy = lazy {
        HomeBaseRepo()
    }
    private fun startingService() = startingServiceLazy.value

    /**
     * In either LiveData, null marks a failed request, not empty data.
     */
    val detailLiveData = MutableLiveData<DataHomeContentBean>()
    val appListLiveData = MutableLiveData<List<AppInfoEntity>>()


    fun getNewGameStarting(pageCode: String, params: Map<String, String>) {
        viewModelScope.launch {
            // The caller's params map is sent as given; no public parameters are added here.
            startingService().getNewGameStarting(pageCode, params).catch {
                handlerError(it)
                detailLiveData.postValue(null)
            }
                    .collect {
                        detailLiveData.postValue(it)
                    }
        }
    }

    /**
     * 获取应用 列表数据集合 根据id
     */
    fun getAppColumnList(pageNumAppList: String, dataId: String, context: Context) {
        // Parameters are built on the caller's thread before launching. pageNum and dataId come
        // from the caller, since this class keeps no paging state.
        val params = PublicParamsUtils.getPublicParams(context)
                .apply {
                    put("pageNum", pageNumAppList)
                    put("pageSize", "10")
                    put("dataId", dataId)
                }
        viewModelScope.launch {
            requireApi().getAppColumnList(params).catch {
                // Unlike getNewGameStarting, errors here go to handlerErrorNoMsg.
                handlerErrorNoMsg(it)
                appListLiveData.postValue(null)
            }.collect {
                appListLiveData.postValue(it)
            }
        }
    }
}
