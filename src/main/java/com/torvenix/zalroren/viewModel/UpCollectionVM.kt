/*
 * Loads the current user's collection list through the storage repository and publishes it to
 * observers as LiveData. getCollectionList builds the request parameters from the application
 * instance, collects the repository flow in viewModelScope and posts each emitted list. A failure
 * posts null instead, so observers must treat null as a failed load.
 */
package com.torvenix.zalroren.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.zalroren.bean.UpCollectionEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo

class UpCollectionVM : BaseViewModel() {

    /**
     * 收藏列表livedata
     */
    private val collectionLiveData = MutableLiveData<List<UpCollectionEntity>>()

    /**
     * 业务仓库层
     */
    private val service by lazy { ZalroRenStorageRepo() }

    /**
     * Exposes the mutable instance itself, so callers can observe it and could also post to it.
     */
    fun getCollectionLiveData(): MutableLiveData<List<UpCollectionEntity>> {
        return collectionLiveData
    }

    /**
     * 请求我的收藏
     */
    fun getCollectionList() {
        val requestParams = PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        // The collection is cancelled when the ViewModel is cleared, so nothing is posted after
        // that.
        viewModelScope.launch {
            service.getCollectionList(requestParams)
                .catch {
                    it.printStackTrace()
                    //加载失败
                    collectionLiveData.postValue(null)
                }
                .collect {
                    // postValue works from any thread, but several quick posts may merge so that
                    // only the last one is delivered.
                    collectionLiveData.postValue(it)
                }
        }
    }


}
