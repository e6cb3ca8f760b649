/*
 * Drives a paged list of games with their trumpet accounts, and the bind, remove and lookup
 * requests on them. refresh and loadMore set pageIndex, then fetchGames copies the filter and sort
 * into the inherited request fields and collects loadPageData. Each page is routed to the list,
 * empty, end or failure LiveData. Bind and remove send the token from trumpetToken, and every
 * request passes failures to handlerError.
 */
package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.AppConstants
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.TrumpetList
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Trumpet list screen state: the games page by page, the list selected for a row, the
 * bind-request state and the removal result.
 */
class MyTrumpetViewModel :AddGameViewModel(){

    /** One page of games; the screen turns it into parent rows with toNodeList. */
    val gameListLiveData = MutableLiveData<List<GameEntity>?>()
    /**
     * Posted when a page after the first comes back null or empty.
     */
    val loadMoreEndLiveData = MutableLiveData<Unit>()
    val loadMoreFailLiveData = MutableLiveData<Unit>()
    val emptyLiveData = MutableLiveData<Unit>()
    /**
     * First-page failure text: an ApiException's errorMsg if present, otherwise the throwable's
     * message.
     */
    val errorLiveData = MutableLiveData<String?>()

    /**
     * Set by selectTrumpet with the row position attached; null after a failed lookup.
     */
    val trumpetLiveData = MutableLiveData<TrumpetList?>()

    /**
     * Posted true when the bind request emits and false when it fails.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Posted once the removal request emits.
     */
    val bindResultLiveData = MutableLiveData<Unit?>()

    /** True while the first page is being (re)loaded. */
    var isRefresh = false

    /** Role status filter sent as gameStatus. */
    var filterType = 2

    /** 1 sorts by total recharge, anything else by last login. */
    var sortType = 2

    override fun refresh() {
        pageIndex = 1
        isRefresh = true
        fetchGames()
    }

    fun loadMore() {
        pageIndex += 1
        isRefresh = false
        fetchGames()
    }

    /**
     * sortType 1 becomes "tgu.total_recharge", and any other value such as the default 2 becomes
     * "tgu.last_login_time"; both fields are set before loadPageData is collected.
     */
    private fun fetchGames() {
        gameStatus = filterType
        sortField = if (sortType == 1) "tgu.total_recharge" else "tgu.last_login_time"
        viewModelScope.launch {
            loadPageData().catch {
                if (pageIndex == 1) {
                    errorLiveData.postValue((it as? ApiException)?.errorMsg ?: it.message)
                } else {
                    // The failed page is asked for again on the next load-more.
                    pageIndex -= 1
                    loadMoreFailLiveData.postValue(Unit)
                }
            }.collect { list ->
                when {
                    // First page empty shows the empty state, while a later empty page only ends
                    // loading more.
                    pageIndex == 1 && list.isNullOrEmpty() -> emptyLiveData.postValue(Unit)
                    list.isNullOrEmpty() -> loadMoreEndLiveData.postValue(Unit)
                    else -> gameListLiveData.postValue(list)
                }
            }
        }
    }

    /** Parent rows for one page of games. */
    fun toNodeList(gameList: List<GameEntity>?): List<BaseNode> =
        toTrumpetOneEntities(gameList?.toMutableList<GameEntity?>() ?: mutableListOf())

    /**
     * Null entries are skipped and only games with bindGameId equal to 1 are kept; each row starts
     * with an empty child list, with showHide copied into sysFlag and state into status.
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
                oneEntity.sysFlag = it.showHide
                oneEntity.status = it.state
                if (it.bindGameId == 1){
                    list.add(oneEntity)
                }
            }
        }
        return list
    }

    /**
     * Uses the selected trumpet value when it is non-empty, otherwise the current user's token,
     * and an empty string if neither exists.
     */
    private fun trumpetToken(): String =
        if (TextUtils.isEmpty(SdkConfig.TransactionConstants.fetchSelectedTrumpet()))
            SystemUserCache.getCurrentInstance()?.token ?: ""
        else SdkConfig.TransactionConstants.fetchSelectedTrumpet() ?: ""

    /**
     * Same request as gameBindChild.
     */
    fun bindTrumpet(childId: String) = gameBindChild(childId)

    fun gameBindChild(childId: String) {
       viewModelScope.launch {
           val map = PublicParamsUtils.getPublicParamsObject(getContext())
           map["token"] = trumpetToken()
           map["childUserId"] = childId
           repo.gameBindChild(map).catch {
               handlerError(it)
               loadingLiveData.postValue(false)
           }.collect {
               loadingLiveData.postValue(true)
           }
       }
    }

    fun removeTrumpet(childUserIds:String){
        // The request parameters are built when the call is made, not when the coroutine runs
        val map = PublicParamsUtils.getPublicParamsObject(getContext())
        map["token"] = trumpetToken()
        map["childUserIds"] = childUserIds
        viewModelScope.launch {
            repo.removeChildUsers(map).catch {
                handlerError(it)
            }.collect {
                bindResultLiveData.postValue(Unit)
            }
        }
    }

    /**
     * Same request as selectTrumpet.
     */
    fun getTrumpetList(taurusGameId: Int, pos: Int) = selectTrumpet(taurusGameId, pos)

    /**
     * pos travels with the result so the screen can attach the list to the row that asked; a null
     * emission posts nothing.
     */
    fun selectTrumpet(taurusGameId: Int,pos:Int) {
        viewModelScope.launch {
            val map = PublicParamsUtils.getPublicParamsObject(getContext())
            map["taurusGameId"] = taurusGameId
            map["type"] = AppConstants.bindAccountMode
            repo.selectTrumpet(map).catch {
                handlerError(it)
                trumpetLiveData.postValue(null)
            }.collect {
                it?.apply {
                    trumpetLiveData.postValue(TrumpetList(it,pos))
                }
            }

        }
    }


}
