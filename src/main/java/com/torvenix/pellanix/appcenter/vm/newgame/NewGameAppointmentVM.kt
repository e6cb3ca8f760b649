/*
 * Pages through the new-game appointment list and runs the related appointment requests.
 * loadPageData adds dataId and the base class's pageIndex to the common request parameters and
 * asks for ten items per page. Each of the other calls collects a repository flow in
 * viewModelScope and posts results to LiveData.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewGameAppointmentVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val service by lazy { AppRepo() }

    var dataId: String? = "0"

    //微信/公众号是否打开     true：都是打开状态    false：未都开启或获取失败
    val appointmentStatus = MutableLiveData<Boolean>()

    // 请求数据
    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val map = PublicParamsUtils.requestParams(getContext()).also {
            // A null dataId is sent as an empty string.
            it["dataId"] = dataId.orEmpty()
            it["pageNum"] = pageIndex.toString()
            it["pageSize"] = 10.toString()
            it["pageLocation"] = "newGameAppointment"
        }
        return service.getNewTourBookingList(map.toMutableMap())
    }

    /**
     * 新游预约 取消预约接口
     */
    fun cancelNewGameAppointment(map: Map<String, String>): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            service.getRebateString(map)
                .catch { handlerError(it) }
                .collect { data.postValue(it) }
        }
        // The LiveData is returned before the request finishes, and on an error it receives no
        // value.
        return data
    }

    fun getNewGameAppointment(map: Map<String, Any>): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            service.getSharedUrl(map)
                .catch { handlerError(it) }
                .collect { data.postValue(it) }
        }
        return data
    }

    fun getWechatOfficial(map: Map<String,Any>) {
        viewModelScope.launch {
            service.getWechatOfficial(map)
                .catch {
                    it.printStackTrace()
                    appointmentStatus.postValue(false)
                }.collect {
                    // The status is true only when both wechatState and officialState are 1; a
                    // null result, any other state or a thrown error posts false, so observers
                    // always receive a value.
                    when {
                        it == null -> appointmentStatus.postValue(false)
                        it.wechatState == 1  && it.officialState == 1 -> appointmentStatus.postValue(true)
                        else -> appointmentStatus.postValue(false)
                    }
                }
        }
    }

}
