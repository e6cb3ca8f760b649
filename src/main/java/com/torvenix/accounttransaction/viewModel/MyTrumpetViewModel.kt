package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.AppConstants
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.TrumpetList

/**
 * Trumpet list screen state: the list selected for a row, the bind-request state and the removal
 * result.
 */
class MyTrumpetViewModel :AddGameViewModel(){

    val trumpetLiveData = MutableLiveData<TrumpetList?>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val bindResultLiveData = MutableLiveData<Unit?>()

    /**
     * Copies only non-null games whose bindGameId is 1; others are dropped, so an empty or
     * all-null input gives an empty list.
     */
    fun toTrumpetOneEntities(gameList: MutableList<GameEntity?>): MutableList<TrumpetOneEntity> {
        val list = mutableListOf<TrumpetOneEntity>()
        gameList.forEach {
            it?.let {
                val oneEntity = TrumpetOneEntity(mutableListOf())
                oneEntity.icon =  it.icon
                oneEntity.gameId = it.gameId
                oneEntity.gameName = it.gameName
                oneEntity.numberOfChildUser = it.numberOfChildUser
                // showHide and state are carried over as sysFlag and status.
                oneEntity.sysFlag = it.showHide
                oneEntity.status = it.state
                if (it.bindGameId == 1){
                    list.add(oneEntity)
                }
            }
        }
        return list
    }



   fun gameBindChild(childId: String) {
       viewModelScope.launch {
            val map = PublicParamsUtils.getPublicParams(context)
           // Uses the selected trumpet's token when one is set, otherwise the current user's
           // token, falling back to an empty string.
           map["token"] = if (TextUtils.isEmpty(SdkConfig.TransactionConstants.selectedTrumpet)) SystemUserCache.getCurrentInstance()?.token?:"" else SdkConfig.TransactionConstants.selectedTrumpet?:""
           map["childUserId"] = childId
           repo.gameBindChild(map).catch {
               handlerError(it)
               // Loading is posted as false on failure and true for each emitted result.
               loadingLiveData.postValue(false)
           }.collect {
               loadingLiveData.postValue(true)

           }
       }
    }

    fun removeTrumpet(childUserIds:String){
        // The request parameters are built when the call is made, not when the coroutine runs
        val map = PublicParamsUtils.getPublicParams(context)
        map["token"] = if (TextUtils.isEmpty(SdkConfig.TransactionConstants.selectedTrumpet)) SystemUserCache.getCurrentInstance()?.token?:"" else SdkConfig.TransactionConstants.selectedTrumpet?:""
        map["childUserIds"] = childUserIds
        viewModelScope.launch {
            repo.latestFlow(map).catch {
                handlerError(it)
            }.collect {
                // Each emitted result posts Unit, whatever the response holds.
                bindResultLiveData.postValue(Unit)
            }
        }
    }

    fun selectTrumpet(taurusGameId: Int,pos:Int) {
        viewModelScope.launch {
            val map = PublicParamsUtils.getPublicParams(context)
            map += "taurusGameId" to taurusGameId
            map += "type" to AppConstants.bindAccountMode
            repo.selectTrumpet(map).catch {
                handlerError(it)
                // Null tells observers the selection failed.
                trumpetLiveData.postValue(null)
            }.collect {
                it?.apply {
                    // The position is kept with the result so the matching row can be updated; a
                    // null result posts nothing.
                    trumpetLiveData.postValue(TrumpetList(it,pos))
                }
            }

        }
    }


}
