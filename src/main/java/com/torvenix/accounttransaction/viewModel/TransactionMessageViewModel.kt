/*
 * Tells the server which expected messages a buyer has read, and loads price-drop info that it
 * publishes through LiveData. Both methods build the shared login parameters and run the
 * repository's flow in viewModelScope. The read report ignores both its result and its errors. The
 * price-drop result, or null on failure, goes to observers of priceDropInfo.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LoginParamsFactory
import app.util3.SystemUserCache
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class TransactionMessageViewModel : BaseViewModel() {
    /**
     * Created on first access without locking. Here it is only written from viewModelScope
     * coroutines, which run on the main dispatcher.
     */
    private val mutablePriceDropInfo: MutableLiveData<DropGoodsWrapBean?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<DropGoodsWrapBean?>()
    }

    val priceDropInfo: LiveData<DropGoodsWrapBean?> = mutablePriceDropInfo

    fun buyerReadExpectMsg(ids: List<Long>) {
        viewModelScope.launch {
            val params = LoginParamsFactory.buildCommonParams(
                BaseApplication.appInstance
            )
            // The ids are sent as one comma-joined value, so [3, 7] becomes "3,7".
            params["ids"] = ids.joinToString(",")
            BmLog.d(
                "ljx",
                "buyerReadExpectMsg:${params}"
            )
            AccountTransactionRepo.getInstance().expectMsgRead(
                params,
                "buyer-read"
            ).flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
            }.collect(
                object : FlowCollector<String?> {
                    override suspend fun emit(value: String?) {
                        // The server response is not used.
                    }
                }
            )
        }
    }


    fun getPriceDropInfo() {
        // A null current user also fails this check, so nothing is fetched and priceDropInfo keeps
        // its last value.
        if (SystemUserCache.getCurrent()?.loginStatus != true) {
            return
        }
        viewModelScope.launch {
            AccountTransactionRepo.getInstance().cheaperList(
                LoginParamsFactory.buildCommonParams(
                    BaseApplication.appInstance
                )
            )
                .catch {
                    it.printStackTrace()
                    BmLog.d("ljx", "获取降价消息失败")
                    // Clearing to null lets observers drop any stale price-drop info after a
                    // failure.
                    mutablePriceDropInfo.value = null
                }
                .collect {
                    BmLog.d("ljx", "获取降价消息成功,降价消息：${it?.totalCheaper}")
                    mutablePriceDropInfo.value = it
                }
        }

    }
}
