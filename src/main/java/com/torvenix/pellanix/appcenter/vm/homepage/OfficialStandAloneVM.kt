/*
 * Fetches other-app lists and stand-alone page content from a lazily built repository. Each call
 * creates and returns its own MutableLiveData, filled by collecting a flow in viewModelScope, so a
 * caller must observe the object returned by its own request.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.OfficialStandAloneRepo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OfficialStandAloneVM : BaseViewModel() {

    private val dataSource: OfficialStandAloneRepo by lazy {
        OfficialStandAloneRepo()
    }

    /**
     * 获取其他应用列表
     */
    fun getAnotherAppDataList(position: Int, params: Map<String, String>): MutableLiveData<List<AppInfoEntity>> {
        return MutableLiveData<List<AppInfoEntity>>().apply {
            viewModelScope.launch {
                dataSource.getAnotherAppDataList(params)
                    .catch {
                        handlerError(it)
                        // A failure posts null, so observers must handle a null list even though
                        // the declared type is non-null.
                        postValue(null)
                    }
                    .collect {
                        postValue(it)
                    }
            }
        }
    }

    /**
     * Every value the flow emits is posted, so a flow that emits more than once updates the
     * returned LiveData several times.
     */
    fun getStandAloneData(pageCode: String, params: Map<String, String>): MutableLiveData<DataHomeContentBean> {
        return MutableLiveData<DataHomeContentBean>().apply {
            viewModelScope.launch {
                dataSource.getHomeContent(pageCode, params)
                    .catch {
                        handlerError(it)
                        postValue(null)
                    }
                    .collect {
                        postValue(it)
                    }
            }
        }
    }

}
