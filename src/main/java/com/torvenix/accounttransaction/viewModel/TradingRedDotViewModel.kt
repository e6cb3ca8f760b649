/*
 * Fetches red-dot badge data for a logged-in user and delivers it two ways: the common tab list
 * goes to LiveData, while the game-introduction tab result is posted on the default EventBus. Each
 * request runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import accounttransaction.http.AccountTransactionRepo
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *
 * @Description:交易账号-游戏介绍tab小红点+总体tab小红点列表
 */
class TradingRedDotViewModel : BaseViewModel() {

    /**
     * Observers get the latest list; postValue lets the collect block publish from any thread.
     */
    val commonTabRedDots: MutableLiveData<List<TradingComTabRedDotBean>> = MutableLiveData()

    fun getCommonTabBadgeRed() {
        // If the cache is null or the user is logged out, nothing is launched and observers keep
        // their previous value.
        if (SystemUserCache.getSystemUserCache()?.loginStatus == true) viewModelScope.launch {
            val params = PublicParamsUtils.buildParams(BaseApplication.appInstance)
            AccountTransactionRepo.getInstance()
                .getCommonTabBadgeRed(params)
                .catch { it.printStackTrace() }.collect {
                    commonTabRedDots.postValue(it)
                }
        }
    }

    /**
     * 游戏介绍Tab小红点
     */
    fun getTradingRedDot() {
        if (SystemUserCache.getSystemUserCache()?.loginStatus == true) viewModelScope.launch {
            val params = PublicParamsUtils.buildParams(BaseApplication.appInstance)
            AccountTransactionRepo.getInstance()
                .getTradingRedDot(params)
                .catch { it.printStackTrace() }.collect {
                    // Null results are dropped, so EventBus subscribers only receive non-null
                    // objects.
                    if (it != null) {
                        EventBus.getDefault().post(it)
                    }
                }
        }
    }

}
