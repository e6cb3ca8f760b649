/*
 * Fetches amway wall apps for a wall id and extra query parameters, exposing only the first
 * template's app list. Observers receive null on failure and also when the response has no
 * templates.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.HomeBaseRepo
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeAmwayWallVM : BaseViewModel(){
    private val service by lazy {
        HomeBaseRepo()
    }
    /**
     * 安利墙应用列表
     */
    var amwayWallData = MutableLiveData<List<BmHomeAppInfoEntity>?>()


    /**
     * 获取安利墙列表
     */
    fun loadAmwayWallData(wallId: String?,map:Map<String, String> ) {
        viewModelScope.launch {
            // Each call launches a new collection, so overlapping calls may post results in any
            // order.
            service.getAmwayWallList(wallId,map).catch {
                it.printStackTrace()
                // Posting null lets observers treat a failed load like an empty result.
                amwayWallData.postValue(null)
            }.collect {
                // 取第一个模板的数据
                amwayWallData.postValue(it?.templates?.firstOrNull()?.data)
            }
        }
    }

}
