package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.RecentPlayBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 交易选游戏：可交易的游戏列表（按首字母）与最近玩过的游戏
 */
class GameSearchViewModel : AtBaseViewModel() {

    /** 可搜索的全部游戏；失败时为 null */
    val searchGames = MutableLiveData<List<AtSearchEntity>?>()

    /** 最近玩过的游戏；失败时为 null */
    val recentPlayGames = MutableLiveData<List<RecentPlayBean>?>()

    fun requestSearchGames() {
        viewModelScope.launch {
            repository.getFuzzySearchList(PublicParamsUtils.buildBaseParams(context))
                .catch {
                    handlerErrorNoMsg(it)
                    searchGames.postValue(null)
                }
                .collect {
                    searchGames.postValue(it)
                }
        }
    }

    fun requestRecentPlayGames() {
        viewModelScope.launch {
            repository.recentPlay(PublicParamsUtils.buildBaseParams(context))
                .catch {
                    handlerErrorNoMsg(it)
                    recentPlayGames.postValue(null)
                }
                .collect {
                    recentPlayGames.postValue(it)
                }
        }
    }
}
