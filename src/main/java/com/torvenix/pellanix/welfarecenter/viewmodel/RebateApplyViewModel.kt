/*
 * Loads and submits rebate applications for the UI through LiveData. Each public method launches a
 * coroutine in viewModelScope, collects a flow from the repository and posts what it emits to one
 * LiveData field. On failure every method calls handlerError, and all but ignoreRemind also post
 * null or false so observers can tell a failed request from one still running. The calls share no
 * state, so they can run in any order.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.torvenix.pellanix.welfarecenter.bean.RebateAvailableListInfo
import app.common.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.rebate.RebateApiRepo

class RebateApplyViewModel : BaseViewModel() {

    private val repository = RebateApiRepo.getLazyInstance()

    /**
     * Used only to build the common request parameters in getRebateApplyOldData and ignoreRemind.
     */
    val context: Application = BaseApplication.getAppInstance()

    val rebateAvailableList = MutableLiveData<RebateAvailableListInfo?>()

    val gameCharacter = MutableLiveData<GameCharacterInformationBean?>()

    /**
     * Holds the batchApplyReward outcome: true for each emitted result and false when the flow
     * fails; it is never set when the request starts.
     */
    val loading = MutableLiveData<Boolean>()

    val rebateApplyList = MutableLiveData<List<RebateApplyBean>?>()

    /**
     * 获取可申请返利信息
     */
    fun groupApplication(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.groupApplication(map)
                .catch {
                    it.printStackTrace()
                    handlerError(it)
                    // Posting null clears any earlier list, so observers stop showing stale data
                    // after a failure.
                    rebateAvailableList.postValue(null)
                }.collect {
                    rebateAvailableList.postValue(it)
                }
        }
    }

    /**
     * 获取账号下游戏角色信息
     */
    fun getApplyGameRole(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.getApplyGameRole(map)
                .catch {
                    it.printStackTrace()
                    handlerError(it)
                    gameCharacter.postValue(null)
                }.collect {
                    gameCharacter.postValue(it)
                }
        }
    }

    /**
     * 批量申请返利
     */
    fun batchApplyReward(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.batchApplyReward(map)
                .catch {
                    it.printStackTrace()
                    handlerError(it)
                    loading.postValue(false)
                }.collect {
                    // True is posted for every emission, whatever the response contains.
                    loading.postValue(true)
                }
        }
    }

    /**
     * 获取申请返利列表
     */
    fun getRebateApplyOldData() {
        viewModelScope.launch {
            repository.getRebateApplyData(PublicParamsUtils.getNewPublicParams(context))
                .catch {
                    rebateApplyList.postValue(null)
                    handlerError(it)
                }.collect {
                    // Null entries are dropped from the list; a null response stays null through
                    // the safe call.
                    rebateApplyList.postValue(it?.filterNotNull())
                }
        }
    }

    /**
     * 不再提醒
     */
    fun ignoreRemind() {
        // The parameters are built on the calling thread before the coroutine starts.
        val map = PublicParamsUtils.getNewPublicParams(context)
        viewModelScope.launch {
            repository.ignoreRemind(map)
                .catch {
                    it.printStackTrace()
                    handlerError(it)
                }.collect {
                    // the result is not used
                }
        }
    }
}
